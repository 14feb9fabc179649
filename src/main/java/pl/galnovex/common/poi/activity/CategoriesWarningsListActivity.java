/*
 * Shows a paged list of POI categories in either display or sound-warning mode and lets the user
 * toggle categories, pick a category scale and open a per-category config screen. onCreate builds
 * an adapter over the shared items list, and onStart calls loadCategories, which asks the
 * presenter either for the initial dialog state or for a page of rows, plus the scale list. The
 * listener callbacks split the work: onWarningDismissed disables the select buttons and may show a
 * progress dialog. onWarningResult merges returned rows into items and reads scales, and
 * onWarningConfirmed re-enables the buttons. Scrolling to the end calls onEvent, which fetches the
 * next MAX_ITEMS rows.
 */
package pl.galnovex.common.poi.activity;

import pl.galnovex.common.util.PrefKeys;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.poi.CategoryScale;
import pl.galnovex.common.jni.poi.CategoryWarningDialogState;
import pl.galnovex.common.jni.poi.CategoryWarningViewModel;
import pl.galnovex.common.util.activity.RecyclerViewActivity;
import pl.galnovex.common.util.activity.RecyclerViewEx;

import unnamed.Analytics;
import unnamed.CategoryWarningListener;
import pl.galnovex.common.poi.repository.CategoriesWarningsActions;
import unnamed.CategoryListAdapter;
import unnamed.EventCallback;
import unnamed.CategoriesWarningsPresenter;
import unnamed.ActionBarHelper;
import unnamed.EndlessScrollListener;

public class CategoriesWarningsListActivity extends RecyclerViewActivity implements CategoryWarningListener,
        EventCallback {
    /**
     * Page size, used both as the count for each load and as the scroll listener's threshold.
     */
    private static final int MAX_ITEMS = 15;
    /**
     * Index into scales and scaleNames of the checked scale. It is -1 until handleScales finds a
     * selected entry, so the choice dialog then shows nothing checked.
     */
    public int selectedScaleIndex;
    /**
     * Parallel to scales. Filled by handleScales and empty until the first GET_SCALES result.
     */
    public CharSequence[] scaleNames;
    public CategoryScale[] scales;
    public ActionBarHelper actionBar;
    public WindowMode windowMode;
    public LinearLayout loadingFooter;
    public CategoriesWarningsPresenter presenter;
    /**
     * The same list is handed to the adapter, so changes here appear on screen once refreshData is
     * called.
     */
    public LinkedList<CategoryWarningViewModel> items;
    public CategoryListAdapter adapter;
    /**
     * A non-zero parent category id means a subcategory is shown. moveToPrevious relies on this.
     */
    public CategoryWarningDialogState dialogState;
    /**
     * True only on a fresh create. It makes the first loadCategories call initializeList instead
     * of sendAction.
     */
    public boolean isFirstLaunch;
    public ProgressDialog loadingIndicator;
    public Button selectAllButton;
    public Button deselectAllButton;

    {
        PrefKeys.objectTag(this);
    }

    /**
     * Request code for the config screen. onActivityResult only forwards to super, so no result is
     * read back.
     */
    public int requestCode = 2;
    /**
     * Opens the single-choice scale dialog. Picking an entry stores its index and sends that
     * scale's native id to the presenter. The action bar button gets this listener only after
     * scales arrive.
     */
    public View.OnClickListener scaleClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            if (windowMode.equals(WindowMode.DISPLAY)) {
                Analytics.INSTANCE.trackScaleDialogDisplay();
            } else {
                Analytics.INSTANCE.trackScaleDialogWarning();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    CategoriesWarningsListActivity.this);
            builder.setTitle(R.string.s_category_scale);
            builder.setSingleChoiceItems(scaleNames, selectedScaleIndex,
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            selectedScaleIndex = which;
                            int scale = scales[selectedScaleIndex].scaleNativeId;
                            presenter.setScale(scale);
                            dialog.dismiss();
                        }
                    });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    };

    public View.OnClickListener deselectAllListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            if (windowMode.equals(WindowMode.DISPLAY)) {
                Analytics.INSTANCE.trackDeselectAllDisplay();
            } else {
                Analytics.INSTANCE.trackDeselectAllWarning();
            }
            // Counts a header row when one is shown. For example, 10 items with the header visible
            // send 11.
            int size = adapter.hasHeader() ? items.size() + 1
                    : items.size();
            presenter.deselectAll(size, windowMode);
        }
    };

    public View.OnClickListener selectAllListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            if (windowMode.equals(WindowMode.DISPLAY)) {
                Analytics.INSTANCE.trackSelectAllDisplay();
            } else {
                Analytics.INSTANCE.trackSelectAllWarning();
            }
            // Same count as in deselectAllListener, so select and deselect cover the same rows.
            int size = adapter.hasHeader() ? items.size() + 1
                    : items.size();
            presenter.selectAll(size, windowMode);
        }
    };

    // Inactive listener, used while a request is running
    public View.OnClickListener emptyListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
        }
    };

    /**
     * This activity is the scroll listener's EventCallback, so onEvent is its route to load the
     * next page.
     */
    public final EndlessScrollListener scrollListener = new EndlessScrollListener(this, MAX_ITEMS);

    /**
     * Inflates the progress layout without a parent and returns only its inner LinearLayout for
     * use as the list footer.
     */
    public LinearLayout createLoadingFooter() {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.traffic_events_progress_bar, null);
        return (LinearLayout) view.findViewById(R.id.traffic_events_loading_progress_bar);
    }

    public final void loadCategories(int offset, int count, CategoriesWarningsActions request) {
        boolean isWarning = windowMode.equals(WindowMode.WARNING);

        // The first load after a fresh create fetches the dialog state instead of a page. Any data
        // load or onEvent clears this flag.
        if (isFirstLaunch) {
            // Starts from a fresh state with parent id 0, the same value moveToPrevious uses to
            // return to the top level.
            dialogState = new CategoryWarningDialogState(0);
            presenter.initializeList(false, isWarning, dialogState);
        } else {
            presenter.sendAction(offset, count, false, isWarning, request);
        }
        // Scales are requested on every load, so the scale button is re-armed after each refresh.
        presenter.getScales();
    }

    public final void resizeButtons() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // Each button gets half the screen width minus twice the select button's left offset. For
        // example, 1080 px wide with a left offset of 20 gives 540 - 40 = 500 px. getLeft is only
        // set after layout, which is why this runs on focus and configuration changes.
        int newWidth = (width / 2) - (2 * selectAllButton.getLeft());

        ViewGroup.LayoutParams params = selectAllButton.getLayoutParams();
        params.width = newWidth;
        selectAllButton.setLayoutParams(params);

        ViewGroup.LayoutParams params2 = deselectAllButton.getLayoutParams();
        params2.width = newWidth;
        deselectAllButton.setLayoutParams(params2);
    }

    @Override public void finish() {
        // Lets the presenter react before the activity closes.
        presenter.onBackPressed();
        super.finish();
    }

    @Override
    public void onItemClicked(RecyclerView parent, View view, int position, long id) {
        super.onItemClicked(parent, view, position, id);

        if (windowMode.equals(WindowMode.DISPLAY)) {
            Analytics.INSTANCE.trackItemClickDisplay();
        } else {
            Analytics.INSTANCE.trackItemClickWarning();
        }

        // Positions outside the loaded rows, such as the footer, are ignored.
        if (0 <= position && position < items.size()) {
            CategoryWarningViewModel item = items.get(position);
            boolean isWarnings = windowMode.equals(WindowMode.WARNING);

            // Leaf rows, and a first row not marked on top, open the config screen unless they are
            // the "all" category, which is selected in place. Every other row is selected in the
            // list, passing whether it is not a leaf.
            if (item.isLeaf() || (!item.isOnTop() && position == 0)) {
                if (item.isCategoryAll()) {
                    presenter.selectListItem(item.getPositionOnNativeList(), !item.isLeaf(), false,
                            isWarnings);
                } else {
                    openCategoryConfig(position);
                }
            } else {
                presenter.selectListItem(item.getPositionOnNativeList(), !item.isLeaf(), false,
                        isWarnings);
            }
        }
    }

    @Override
    public void onEvent() {
        isFirstLaunch = false;
        // Pages from the current size. With 15 rows loaded, this asks for offset 15 and count 15.
        loadCategories(items.size(), MAX_ITEMS, CategoriesWarningsActions.LIST_PAGING);
        // Shown until onWarningResult hides it.
        loadingFooter.setVisibility(View.VISIBLE);
    }

    public final void bindButtons() {
        selectAllButton = (Button) findViewById(R.id.select_all_button);
        selectAllButton.setText(windowMode.getSelectAllLabelResId());
        selectAllButton.setOnClickListener(selectAllListener);
        deselectAllButton = (Button) findViewById(R.id.unselect_all_button);
        deselectAllButton.setText(windowMode.getDeselectAllLabelResId());
        deselectAllButton.setOnClickListener(deselectAllListener);
    }

    @Override
    public void onWarningConfirmed(CategoriesWarningsActions request) {
        // Restores the real listeners that onWarningDismissed swapped for emptyListener.
        selectAllButton.setOnClickListener(selectAllListener);
        deselectAllButton.setOnClickListener(deselectAllListener);
        loadingIndicator.hide();
    }

    /**
     * Intentionally does nothing.
     */
    @Override public void moveToNext() {
    }

    @Override public void moveToPrevious() {
        // Only acts inside a subcategory. It then resets to the top-level state and reinitializes
        // the list.
        if (dialogState != null && dialogState.getParentCategoryID() != 0) {
            dialogState = new CategoryWarningDialogState(0);
            presenter.initializeList(true, false, dialogState);
        }
    }

    /**
     * Ignores every request except GET_SCALES. When several scales are flagged selected, the last
     * one wins. A null result keeps the old names but still arms the button.
     */
    public final void handleScales(CategoriesWarningsActions request, Object result) {
        if (CategoriesWarningsActions.GET_SCALES.equals(request)) {
            scales = (CategoryScale[]) result;
            if (null != scales) {
                scaleNames = new CharSequence[scales.length];
                for (int i = 0; i < scales.length; i++) {
                    scaleNames[i] = scales[i].scaleName;
                    if (scales[i].isSelected) {
                        selectedScaleIndex = i;
                    }
                }
            }
            actionBar.showExtraButton(getString(R.string.s_category_scale), scaleClickListener);
        }
    }

    public final void openCategoryConfig(int position) {
        if (windowMode.equals(WindowMode.DISPLAY)) {
            Analytics.INSTANCE.trackConfigOpenDisplay();
        } else {
            Analytics.INSTANCE.trackConfigOpenWarning();
        }
        Intent categoryWarningConfigIntent = new Intent(this,
                CategoryWarningConfigActivity.class);
        // Passes the mode, the row's native position and its first line as the title.
        categoryWarningConfigIntent.putExtra("WINDOW_MODE", windowMode);
        categoryWarningConfigIntent.putExtra("CATEGORY_POSITION",
                items.get(position).getPositionOnNativeList());
        categoryWarningConfigIntent.putExtra("CATEGORY_TITLE",
                items.get(position).firstLine());
        startActivityForResult(categoryWarningConfigIntent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Does not call super. Back navigates to the parent category through the presenter instead
        // of closing directly.
        boolean isWarning = windowMode.equals(WindowMode.WARNING);
        presenter.goToParentCategory(false, isWarning);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resizeButtons();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The delegate is set up before setContentView so the action bar layout is in place.
        super.initDelegate(savedInstanceState, true, true, R.layout.action_bar);
        // A null bundle means a fresh start and not a restore, so only then is the dialog state
        // fetched first.
        isFirstLaunch = (savedInstanceState == null);
        setContentView(R.layout.categories_warnings_list);

        Intent intent = getIntent();
        // The caller must supply the mode. Every mode-dependent branch below dereferences it.
        windowMode = (WindowMode) intent.getSerializableExtra("WINDOW_MODE");

        actionBar = super.getDisplayState();
        actionBar.setTitle(windowMode.getTitleResId());

        // Placeholder until handleScales attaches scaleClickListener, so taps before scales load
        // do nothing.
        actionBar.showExtraButton(getString(R.string.s_category_scale), emptyListener);

        presenter = new CategoriesWarningsPresenter(this);
        items = new LinkedList<CategoryWarningViewModel>();

        adapter = new CategoryListAdapter(items, presenter, true,
                windowMode.equals(WindowMode.WARNING));

        loadingIndicator = new ProgressDialog(this);
        RecyclerViewEx listView = getRecyclerView();

        loadingFooter = createLoadingFooter();
        listView.setAdapter(adapter);
        listView.setChoiceMode(android.widget.ListView.CHOICE_MODE_SINGLE);
        // The footer is attached once and hidden. onEvent shows it and onWarningResult hides it
        // again.
        listView.addFooterView(loadingFooter);
        listView.setOnScrollListener(scrollListener);
        loadingFooter.setVisibility(View.GONE);
        registerForContextMenu(listView);
        // No scale is checked until scales arrive.
        selectedScaleIndex = -1;
        scaleNames = new CharSequence[0];
        // Must run after windowMode is read, since the labels come from it.
        bindButtons();
    }

    @Override public void onStart() {
        super.onStart();
        // An empty list loads the first page. Otherwise all loaded rows are reloaded so positions
        // are kept. For example, 45 rows gives UPDATE_LIST with offset 0 and count 45.
        if (items.isEmpty()) {
            loadCategories(0, MAX_ITEMS, CategoriesWarningsActions.GET_LIST);
        } else {
            loadCategories(0, items.size(), CategoriesWarningsActions.UPDATE_LIST);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        resizeButtons();
    }

    @Override
    public void onWarningResult(CategoriesWarningsActions request, Object result,
            CategoryWarningDialogState dialogState, int positionOfTopItem) {
        loadingFooter.setVisibility(View.GONE);

        // A null state keeps the previous one, so results without state don't lose the current
        // level.
        if (dialogState != null) {
            this.dialogState = dialogState;
        }

        isFirstLaunch = false;

        // Both handlers check the request type themselves, so each result is applied by at most
        // one of them.
        applyResult(request, result, positionOfTopItem);
        handleScales(request, result);
    }

    public final void applyResult(CategoriesWarningsActions request, Object result, final int positionOfTopItem) {
        // Select-all and deselect-all only flip the checkbox of the current mode on each loaded
        // row. The row list is kept.
        if (request.isListAction()) {
            if (request.isSelectionAction() && (request.equals(CategoriesWarningsActions.DESELECT_ALL_ITEMS)
                    || request.equals(CategoriesWarningsActions.SELECT_ALL_ITEMS))) {
                boolean value = request.equals(CategoriesWarningsActions.SELECT_ALL_ITEMS);

                for (int index = 0; index < items.size(); index++) {
                    CategoryWarningViewModel item = items.get(index);
                    if (windowMode.equals(WindowMode.WARNING)) {
                        item.setSoundWarningCheckboxState(value);
                    } else {
                        item.setDisplayCheckboxState(value);
                    }
                }
                adapter.refreshData();
            } else if (request.isListAction()) {
                // The header is hidden by default and shown again only when the traffic row below
                // is pulled out of the warning list.
                adapter.setHeaderVisible(false);
                List<CategoryWarningViewModel> list = (List<CategoryWarningViewModel>) result;

                if (windowMode.equals(WindowMode.WARNING)) {
                    int amTrafficIndex = -1;
                    for (int i = 0; i < list.size(); i++) {
                        // If several rows match, only the last matching index is removed.
                        if (list.get(i).firstLine().contains("AM'Traffic")) {
                            amTrafficIndex = i;
                        }
                    }

                    if (amTrafficIndex != -1) {
                        // Copies before removing, so the result list passed in is left as it was.
                        list = new ArrayList<CategoryWarningViewModel>(list);
                        list.remove(amTrafficIndex);
                        adapter.setHeaderVisible(true);
                    }
                }

                // Per-item requests rebuild from scratch and restart paging.
                if (request.isPerItem()) {
                    items.clear();
                    scrollListener.reset();
                }

                // Replace everything when the new list is shorter, then swap items whose
                // native position still matches.
                if (request.isSelectionAction()) {

                    if (list.size() < items.size()) {
                        items.clear();
                        items.addAll(list);
                    }

                    // Only rows whose native position is unchanged are swapped. A row that moved
                    // keeps its old model.
                    for (int index = 0; index < items.size() && index < list.size(); index++) {
                        CategoryWarningViewModel oldItem = items.get(index);
                        CategoryWarningViewModel newItem = list.get(index);

                        if (oldItem.getPositionOnNativeList() ==
                                newItem.getPositionOnNativeList()) {
                            items.set(index, newItem);
                        }
                    }
                } else {
                    // Non-selection list results are pages that are appended to what is loaded.
                    items.addAll(list);
                }

                if (!request.isSelectionAction() && positionOfTopItem != -1) {
                    // Posted so the scroll position is applied after refreshData has updated the
                    // list.
                    getRecyclerView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getRecyclerView().setSelectionFromTop(positionOfTopItem == -1 ? 0 :
                                    positionOfTopItem);
                        }
                    }, 0);
                }

                adapter.refreshData();
            }
        }
    }

    @Override
    public void onWarningDismissed(CategoriesWarningsActions request) {
        // Taps on the buttons are ignored until onWarningConfirmed restores them.
        selectAllButton.setOnClickListener(emptyListener);
        deselectAllButton.setOnClickListener(emptyListener);

        // The progress dialog appears only for lists of more than 30 rows and only for icon clicks
        // or full list updates.
        if (items != null && items.size() > 30 && (request.equals(CategoriesWarningsActions.ICON_CLICKED)
                || request.equals(CategoriesWarningsActions.UPDATE_LIST))) {
            loadingIndicator.show();
        }
    }

    @Override public String getSecondaryText() {
        // A fixed label for this screen. There is no primary text.
        return "Categories Warnings List";
    }

    @Override public String getPrimaryText() {
        return null;
    }

    /**
     * Each mode supplies its own title and labels for the select and deselect buttons.
     */
    public enum WindowMode {
        DISPLAY {
            @Override public int getTitleResId() {
                return R.string.s_m_poi_categories;
            }

            @Override public int getSelectAllLabelResId() {
                return R.string.s_category_showall;
            }

            @Override public int getDeselectAllLabelResId() {
                return R.string.s_category_hideall;
            }
        },
        WARNING {
            @Override public int getTitleResId() {
                return R.string.s_m_poi_warning;
            }

            @Override public int getSelectAllLabelResId() {
                return R.string.s_category_selectall;
            }

            @Override public int getDeselectAllLabelResId() {
                return R.string.s_category_deselectall;
            }
        };

        public abstract int getTitleResId();

        public abstract int getSelectAllLabelResId();

        public abstract int getDeselectAllLabelResId();
    }
}
