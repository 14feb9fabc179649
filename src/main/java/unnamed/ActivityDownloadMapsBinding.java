/*
 * Binds the download-maps screen to four variables set through typed setters: a ThemeViewModel, a
 * click listener, a RunDownloadViewModel and a DownloadMapsViewModel. Each setter ORs in its bit
 * and requests a rebind. Three LiveData values read from the view models are registered, so their
 * changes request one too. executeBindings clears the flags and then redraws the background, back
 * button, running notice and progress bar from the current values, whichever bits were set.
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
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.galnovex.automapa.R;

/**
 * Binding of layout activity_download_maps (DownloadMapsActivity): background from the theme, the
 * bar's back button (item click listener), the notice of a running download (RunDownloadViewModel),
 * a progress bar until the countries are loaded (DownloadMapsViewModel) and the countries' list.
 * Dirty bits: 1 background, 2 running, 4 countries (watched LiveData), 8 theme, 16 listener,
 * 32 run view model, 64 maps view model.
 */
public class ActivityDownloadMapsBinding extends ViewDataBinding {

    /**
     * Views that mapBindings finds by id rather than by binding tag; the only one is the list, at
     * index 4.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.download_maps, 4);
    }

    public final LinearLayout rootLayout;
    public final Button back;
    public final TextView runningNotice;
    public final ProgressBar progress;
    public final RecyclerView downloadMaps;
    private ThemeViewModel themeViewModel;
    private View.OnClickListener itemClickListener;
    private RunDownloadViewModel runDownloadViewModel;
    private DownloadMapsViewModel downloadMapsViewModel;
    private long dirtyFlags = -1L;

    public ActivityDownloadMapsBinding(DataBindingComponent component, View root) {
        // mapBindings reads 5 views: root 0, back 1, running notice 2, progress bar 3 and list 4.
        this(component, root, mapBindings(component, root, 5, null, VIEW_IDS));
    }

    private ActivityDownloadMapsBinding(DataBindingComponent component, View root, Object[] views) {
        // Three observed LiveData slots: 0 background, 1 running, 2 countries.
        super(component, root, 3);
        rootLayout = (LinearLayout) views[0];
        back = (Button) views[1];
        runningNotice = (TextView) views[2];
        progress = (ProgressBar) views[3];
        downloadMaps = (RecyclerView) views[4];
        rootLayout.setTag(null);
        back.setTag(null);
        runningNotice.setTag(null);
        // Only the four tagged views have their tags cleared; the list was found through VIEW_IDS.
        progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setThemeViewModel(ThemeViewModel themeViewModel) {
        this.themeViewModel = themeViewModel;
        markDirty(8);
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        markDirty(16);
    }

    public void setRunDownloadViewModel(RunDownloadViewModel runDownloadViewModel) {
        this.runDownloadViewModel = runDownloadViewModel;
        markDirty(32);
    }

    public void setDownloadMapsViewModel(DownloadMapsViewModel downloadMapsViewModel) {
        this.downloadMapsViewModel = downloadMapsViewModel;
        markDirty(64);
    }

    private void markDirty(long flag) {
        synchronized (this) {
            dirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        LiveData<Integer> background = themeViewModel != null ? themeViewModel.getBackgroundColor() : null;
        LiveData<Boolean> running = runDownloadViewModel != null ? runDownloadViewModel.getRunning() : null;
        // Each value is null when its view model is not set, and registering null below drops that
        // slot's earlier registration.
        LiveData<List<pl.galnovex.common.jni.CountryDownloadStatusReport>> maps = downloadMapsViewModel != null ? downloadMapsViewModel.getMaps() : null;
        updateLiveDataRegistration(0, background);
        updateLiveDataRegistration(1, running);
        updateLiveDataRegistration(2, maps);
        // A missing or null colour leaves the last background in place.
        if (background != null && background.getValue() != null) {
            rootLayout.setBackgroundColor(background.getValue());
        }
        back.setOnClickListener(itemClickListener);
        // safeUnbox turns a missing or null value into false, so the notice shows only while
        // running holds true.
        runningNotice.setVisibility(safeUnbox(running != null ? running.getValue() : null) ? View.VISIBLE : View.GONE);
        // Shown only while the countries' LiveData exists and has no value yet. With no view
        // model, or once a list has arrived (even an empty one), it is hidden. The list's items
        // are not bound here.
        progress.setVisibility(maps != null && maps.getValue() == null ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Slots 0, 1 and 2 set bits 1, 2 and 4, the background, running and countries bits.
            // Returning true has the base class request a rebind.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is set by id; the typed setters are the only way in.
        return false;
    }

    @Override
    public void invalidateAll() {
        // 127 is the seven bits 1 through 64 together.
        markDirty(127);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
