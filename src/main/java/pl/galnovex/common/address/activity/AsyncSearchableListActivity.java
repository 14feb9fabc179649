/*
 * Base activity for a filter-as-you-type search list whose chosen item is returned to the caller.
 * initActivity builds the screen in a fixed order: recycler setup, content layout, view lookup,
 * then a SearchTextWatcher bound to the input and progress bar. Filter configuration and the
 * optional initial query follow. Subclasses supply the hint id and may override the filter setup
 * and whether the initial filter is applied. Tapping a row puts that row's item into the launching
 * intent under INTENT_KEY_SEARCH_RESULT and finishes with RESULT_OK.
 */
package pl.galnovex.common.address.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.component.NoResultsTextView;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.activity.RecyclerViewAppCompatActivity;

import unnamed.FilterableListAdapter;
import unnamed.KeyboardUtil;
import unnamed.MessageCallback;
import unnamed.SearchTextWatcher;

public abstract class AsyncSearchableListActivity
        extends RecyclerViewAppCompatActivity
        implements MessageCallback {

    /**
     * Both labels are looked up once when the class loads, so AppBase string resources must be
     * available before any subclass is first used.
     */
    public static final String cityCenterLabel;
    public static final String wholeStreetLabel;

    static {
        cityCenterLabel = AppBase.getStringByResId(R.string.s_m_s_city_center);
        wholeStreetLabel = AppBase.getStringByResId(R.string.s_m_s_whole_street);
    }

    public NoResultsTextView noResultsView;

    public EditText filterInput;

    public ProgressBar progressBar;
    public SearchTextWatcher filterController;

    public String initialFilter;
    public String subtitle = PrefKeys.objectTag(this);

    public Intent callerIntent;

    public boolean editingContext = false;

    /**
     * Returns false when the text begins with either label, for example the city-center label
     * followed by a name. A null text throws NullPointerException.
     */
    public static boolean isNotPlaceholderText(
            String encodedText) {
        return !encodedText.startsWith(cityCenterLabel)
                && !encodedText.startsWith(wholeStreetLabel);
    }

    public String getNavigationInfo() {
        return getFilterController().getText();
    }

    public void initActivity(
            Bundle savedInstanceState,
            boolean showLogo,
            int layoutId) {

        super.setupRecyclerView(savedInstanceState, false, showLogo, R.layout.action_bar_with_logo, true, 1);
        // The layout must be set before initViews, because findViewById returns null for views not
        // yet inflated and the watcher would then get null views.
        setContentView(R.layout.filterable_list);

        // Init subviews
        initViews();

        // Init filter field
        setFilterController(new SearchTextWatcher(this, filterInput, this.progressBar, true));

        // Configure the filter
        configureFilter(getFilterController());
        // Defaults to false when the launching intent lacks the EDITING_CONTEXT extra.
        editingContext = this.getIntent().getBooleanExtra("EDITING_CONTEXT", false);

        // The launching intent is kept so that onItemClicked can send the result back in it.
        callerIntent = this.getIntent();

        if (shouldApplyInitialFilter()) {
            // Applied last so the query reaches a fully configured watcher; initialFilter holds
            // whatever a subclass set before this call.
            getFilterController().setQueryQuietly(initialFilter);
        }
    }

    public boolean shouldApplyInitialFilter() {
        return true;
    }

    private void initViews() {
        noResultsView = new NoResultsTextView(this);
        progressBar = findViewById(R.id.progress_bar);
        filterInput = findViewById(R.id.filter_input);
        setupCloseButton();
    }

    public View getDefaultListView() {
        return findViewById(R.id.list_default);
    }

    public void setupList(Bundle savedInstanceState, int contentViewId) {
        initActivity(savedInstanceState, false, contentViewId);
    }


    public abstract int getContentLayoutId();

    public final void setupCloseButton() {
        ImageView closeButton = findViewById(R.id.buttonClose);
        // The close button is optional in the layout, so a missing one is skipped rather than
        // causing a failure.
        if (closeButton != null) closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public View getFilteringPanel() {
        return findViewById(R.id.filtering_panel);
    }

    public SearchTextWatcher getFilterController() {
        return filterController;
    }

    public void setFilterController(SearchTextWatcher filterController) {
        this.filterController = filterController;
    }

    public final void refreshNoResultsFooter() {
        try {
            // Removing first keeps at most one footer. It is attached again only for a non-empty
            // message, so an empty or null text hides it.
            getListView().removeFooterView(noResultsView);
            if (!TextUtils.isEmpty(noResultsView.getText())) {
                getListView().attachFooter(noResultsView, null, false);
            }
        } catch (ClassCastException e) {
            // Ignore; the no-results footer is optional
        }
    }

    public void showNoResultsMessage(String message) {
        noResultsView.setText(message);
        refreshNoResultsFooter();
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, View view, int position, long id) {
        // The adapter must be a FilterableListAdapter and its item Serializable, otherwise these
        // casts throw ClassCastException.
        FilterableListAdapter adapter = (FilterableListAdapter) recyclerView.getAdapter();
        Serializable result = (Serializable) adapter.getItem(position);
        callerIntent.putExtra("INTENT_KEY_SEARCH_RESULT", result);
        setResult(Activity.RESULT_OK, callerIntent);
        finish();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME search action received: hide the keyboard
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtil.hideKeyboard(this);
            return true;
        }
        return false;
    }

    public void configureFilter(SearchTextWatcher filterWatcher) {
        // Hint and field appearance setup
        filterWatcher.setHintResource(getContentLayoutId());
        filterWatcher.addImeOptions(805306371);
        filterWatcher.addInputType(524464);

        // Overrides should call super, or the IME search listener is never attached.
        setupFilterInputListener();
    }

    private void setupFilterInputListener() {
        filterInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    public LinearLayout createProgressBar() {
        LayoutInflater inflater = this.getLayoutInflater();
        // Inflating with a null parent gives the root no parent layout params; the loading bar
        // inside it is what gets returned.
        View layout = inflater.inflate(R.layout.traffic_events_progress_bar, null);
        return layout.findViewById(R.id.traffic_events_loading_progress_bar);
    }
}
