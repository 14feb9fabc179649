/*
 * Data binding for the search screen layout, which maps the root, an included filtering panel and
 * four views into six slots. The constructor wires clicks, the IME action and typed text into the
 * SearchViewModel, and each of these does nothing while no view model is set. executeBindings
 * reads four of the model's live data values and registers them under field ids 0 to 3, so a
 * change to one marks its bit in dirtyFlags. It then pushes the values into the panel and the
 * favourites button. Text flows both ways, so each direction compares before it writes, which
 * keeps an update from echoing back.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;
import pl.galnovex.common.searchwindow.viewmodel.SearchViewModel;

/**
 * Binding of activity_search: the search bar shows the view model's title and country code and
 * feeds the typed text and its IME action to the view model; the favourites, addresses and
 * microphone buttons call it, the favourites button enabled as it says.
 */
public class SearchBinding extends ViewDataBinding {
    /**
     * Six slots: 0 is the root, 1 the included panel, 2 to 5 the views listed below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, slot 1 the included search bar.
        sIncludes.setIncludes(0, new String[]{"filtering_panel_dual_flat"}, new int[]{1},
                new int[]{R.layout.filtering_panel_dual_flat});
        sViewsWithIds.put(R.id.bottomPanel, 2);
        sViewsWithIds.put(R.id.buttonFavorites, 3);
        sViewsWithIds.put(R.id.button_voicesearch, 4);
        sViewsWithIds.put(R.id.buttonAddresses, 5);
    }

    public final FilterDialogBinding filteringPanel;
    public final ConstraintLayout bottomPanel;
    public final Button buttonFavorites;
    public final ImageButton buttonVoicesearch;
    public final Button buttonAddresses;
    private SearchViewModel viewModel;
    /**
     * Starts with every bit set, so the first check reports pending bindings before invalidateAll
     * narrows the flags to 15.
     */
    public long dirtyFlags = -1L;

    public SearchBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    public SearchBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Four live data fields are observed: the title (0), the country code (1), whether
        // favourites can be opened (2) and the search text (3).
        super(component, root, 4);
        this.filteringPanel = (FilterDialogBinding) bindings[1];
        setContainedBinding(this.filteringPanel);
        this.bottomPanel = (ConstraintLayout) bindings[2];
        this.buttonFavorites = (Button) bindings[3];
        this.buttonVoicesearch = (ImageButton) bindings[4];
        this.buttonAddresses = (Button) bindings[5];
        ((View) bindings[0]).setTag(null);
        this.buttonFavorites.setOnClickListener(v -> {
            if (viewModel != null) viewModel.switchToFavorites();
        });
        this.buttonVoicesearch.setOnClickListener(v -> {
            if (viewModel != null) viewModel.startVoiceSearch();
        });
        this.buttonAddresses.setOnClickListener(v -> {
            if (viewModel != null) viewModel.validateParams();
        });
        // Without a view model the listener returns false, so the editor's default IME handling
        // runs.
        this.filteringPanel.filterInput.setOnEditorActionListener((v, actionId, event) ->
                viewModel != null && viewModel.onImeActionPerformed(actionId));
        this.filteringPanel.filterInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // executeBindings writes the model's text into this field, which calls back here;
                // the equality check stops that same value from being written back into the live
                // data.
                if (viewModel != null && !s.toString().equals(viewModel.getSearchTextInput().getValue())) {
                    viewModel.getSearchTextInput().setValue(s.toString());
                }
            }
        });
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, which also registers the live data
        // observers.
        invalidateAll();
    }

    public SearchViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 3 is also the search text field's bit; executeBindings clears every bit and
            // rebinds every value whichever bit is set.
            this.dirtyFlags |= 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables bound by id; the view model is set only through
        // setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // localFieldId is the registration slot 0 to 3, so a change to the search text sets
            // bit 8. Returning true asks for a rebind.
            this.dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        SearchViewModel model = this.viewModel;
        // The panel title shows getPreviousTextLive and the country button shows getTitleTextLive.
        LiveData<String> title = model == null ? null : model.getPreviousTextLive();
        LiveData<String> country = model == null ? null : model.getTitleTextLive();
        updateLiveDataRegistration(0, title);
        updateLiveDataRegistration(1, country);
        LiveData<Boolean> favorites = model == null ? null : model.getFavoritesEnabledLive();
        updateLiveDataRegistration(2, favorites);
        // Disabled only when the value is exactly FALSE; a missing live data or a null value
        // leaves the button enabled.
        this.buttonFavorites.setEnabled(favorites == null || !Boolean.FALSE.equals(favorites.getValue()));
        this.filteringPanel.textTitle.setText(title == null ? null : title.getValue());
        this.filteringPanel.buttonCountry.setText(country == null ? null : country.getValue());
        LiveData<String> input = model == null ? null : model.getSearchTextInput();
        updateLiveDataRegistration(3, input);
        String text = input == null ? null : input.getValue();
        // Skipping an equal value avoids resetting the field and its cursor, and avoids firing the
        // text watcher again.
        if (text != null && !text.equals(this.filteringPanel.filterInput.getText().toString())) {
            this.filteringPanel.filterInput.setText(text);
        }
        // The included panel's own pending bindings run after the values above are set.
        executeBindingsOn(this.filteringPanel);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 15L;
        }
        this.filteringPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending when this binding or the included panel still has dirty flags.
        return this.filteringPanel.hasPendingBindings();
    }
}
