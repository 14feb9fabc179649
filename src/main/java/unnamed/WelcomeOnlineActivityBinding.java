/*
 * Ties seven views of the layout to a theme model and a screen view model through LiveData. Each
 * setter and invalidateAll marks the binding dirty and asks for a rebind. executeBindings then
 * reads the current LiveData values into the views and registers each LiveData in one of nine
 * slots. A change in any registered LiveData comes back through onFieldChange, which marks the
 * binding dirty again, so the views follow the models until they are replaced.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import pl.galnovex.common.configuration.welcome.mvvm.model.WelcomeOnlineViewModel;
import pl.galnovex.common.configuration.welcome.ui.WelcomeOnlineActivity;

/**
 * Binding of the welcome_online_activity layout: the screen, its view model and the theme. The two
 * storages' names (shown when found, marked when chosen; a click chooses), a progress bar while
 * loading, retry on error, the map download request and the confirm that opens the download flow.
 */
public class WelcomeOnlineActivityBinding extends ViewDataBinding {
    public WelcomeOnlineActivity activity;
    public ThemeViewModel themeViewModel;
    public WelcomeOnlineViewModel viewModel;
    public final LinearLayout rootLayout;
    public final TextView firstMap;
    public final TextView secondMap;
    public final ProgressBar progress;
    public final Button retry;
    public final Button download;
    public final Button confirm;
    private boolean dirty = true;

    public WelcomeOnlineActivityBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 7, null, (SparseIntArray) null));
    }

    private WelcomeOnlineActivityBinding(DataBindingComponent component, View root, Object[] views) {
        // Nine slots for observed LiveData: slot 0 holds the theme background, and slots 1 to 8
        // hold the view model's values.
        super(component, root, 9);
        rootLayout = (LinearLayout) views[0];
        firstMap = (TextView) views[1];
        secondMap = (TextView) views[2];
        progress = (ProgressBar) views[3];
        retry = (Button) views[4];
        download = (Button) views[5];
        confirm = (Button) views[6];
        // Clearing the layout's tags on the mapped views and tagging the root ties the view tree
        // to this binding alone.
        for (Object view : views) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // Each listener reads viewModel or activity only at click time, so the objects set last
        // are the ones called.
        firstMap.setOnClickListener(v -> viewModel.showDownloadState());
        secondMap.setOnClickListener(v -> viewModel.showNoMapState());
        retry.setOnClickListener(v -> viewModel.retryMapScan());
        download.setOnClickListener(v -> viewModel.requestMapDownload());
        confirm.setOnClickListener(v -> viewModel.openFromContext(activity));
        // Schedules the first bind, which applies once the models are set.
        invalidateAll();
    }

    /**
     * Does not invalidate, because only the confirm click reads the activity.
     */
    public void setActivity(WelcomeOnlineActivity activity) {
        this.activity = activity;
    }

    public void setThemeViewModel(ThemeViewModel themeViewModel) {
        this.themeViewModel = themeViewModel;
        invalidateAll();
    }

    public void setViewModel(WelcomeOnlineViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Cleared before reading, so a LiveData change during the bind marks the binding dirty
        // again.
        dirty = false;
        LiveData<Integer> background = themeViewModel != null ? themeViewModel.getBackgroundColor() : null;
        updateLiveDataRegistration(0, background);
        // Until the colour has a value, the root keeps its current background.
        if (background != null && background.getValue() != null) {
            rootLayout.setBackgroundColor(background.getValue());
        }
        // Without a view model, only the background is bound, and slots 1 to 8 keep their earlier
        // registrations.
        if (viewModel == null) {
            return;
        }
        updateLiveDataRegistration(1, viewModel.getMapTitle());
        updateLiveDataRegistration(2, viewModel.getMapSubtitle());
        updateLiveDataRegistration(3, viewModel.getFirstMapFound());
        updateLiveDataRegistration(4, viewModel.getSecondMapFound());
        updateLiveDataRegistration(5, viewModel.getDownloadPanelVisible());
        updateLiveDataRegistration(6, viewModel.getNoMapPanelVisible());
        updateLiveDataRegistration(7, viewModel.getLoadingState());
        updateLiveDataRegistration(8, viewModel.getErrorState());
        firstMap.setText(viewModel.getMapTitle().getValue());
        secondMap.setText(viewModel.getMapSubtitle().getValue());
        // safeUnbox turns a null flag into false, so a value not yet posted hides the view. Unset
        // selection flags likewise leave a map unmarked.
        firstMap.setVisibility(safeUnbox(viewModel.getFirstMapFound().getValue()) ? View.VISIBLE : View.GONE);
        secondMap.setVisibility(safeUnbox(viewModel.getSecondMapFound().getValue()) ? View.VISIBLE : View.GONE);
        firstMap.setSelected(safeUnbox(viewModel.getDownloadPanelVisible().getValue()));
        secondMap.setSelected(safeUnbox(viewModel.getNoMapPanelVisible().getValue()));
        progress.setVisibility(safeUnbox(viewModel.getLoadingState().getValue()) ? View.VISIBLE : View.GONE);
        retry.setVisibility(safeUnbox(viewModel.getErrorState().getValue()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes ViewDataBinding schedule a rebind for a change in any slot.
        dirty = true;
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id, so the models reach this binding only through its typed setters.
        return false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
