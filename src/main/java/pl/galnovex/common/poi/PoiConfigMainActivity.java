/*
 * Shows a scrollable list of POI categories with a search filter, and loads its rows through a
 * CategoriesWarningsPresenter that reports back through onWarningResult. onCreate, restoreState
 * and onActivityResult only set the flags needsReload, filterChanged, restoredFromState and
 * ignoreStart; onStart reads them to pick one load request and then clears them all. Results
 * either replace the shared categories list or are appended to it, and the adapter is refreshed
 * from that same list. Scrolling calls onEvent to page in 15 more rows, typing calls onMessage to
 * filter, and tapping a row either opens a config screen or moves into that category.
 */
package pl.galnovex.common.poi;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.poi.CategoryWarningDialogState;
import pl.galnovex.common.jni.poi.CategoryWarningViewModel;
import pl.galnovex.common.poi.activity.CategoriesWarningsListActivity;
import pl.galnovex.common.poi.activity.CategoryWarningConfigActivity;
import pl.galnovex.common.util.activity.RecyclerViewActivity;
import pl.galnovex.common.util.activity.RecyclerViewEx;
import pl.galnovex.common.util.PrefKeys;

import unnamed.CategoriesWarningsPresenter;
import unnamed.CategoryListAdapter;
import unnamed.CategoryWarningListener;
import unnamed.DialogLauncher;
import unnamed.EndlessScrollListener;
import unnamed.EventCallback;
import unnamed.FilterableListAdapter;
import unnamed.KeyboardUtil;
import pl.galnovex.common.poi.repository.CategoriesWarningsActions;
import unnamed.MessageCallback;
import unnamed.SearchTextWatcher;

public class PoiConfigMainActivity extends RecyclerViewActivity
    implements CategoryWarningListener, MessageCallback, EventCallback {
  public String title;
  /**
   * Both request codes are checked in onActivityResult. onWarningsClick also uses
   * displayRequestCode, so both list screens lead to the same reload on return.
   */
  public int displayRequestCode;
  public int warningRequestCode;
  /**
   * Current filter text. An empty string means no filter, and every check goes through
   * TextUtils.isEmpty.
   */
  public String filterPrefix;
  public boolean filterChanged;
  public boolean categoriesNeedReinit;
  /**
   * The adapter reads this list directly and row positions index into it, so it must only change
   * inside onWarningResult, followed by adapter.refreshData.
   */
  public final List<CategoryWarningViewModel> categories;
  /**
   * needsReload, filterChanged, ignoreStart and restoredFromState are one-shot inputs to onStart,
   * which resets them after each start.
   */
  public boolean needsReload;
  public boolean ignoreStart;
  public FilterableListAdapter<CategoryWarningViewModel> adapter;
  public boolean restoredFromState;
  /**
   * The page size of 15 matches the count passed to sendAction in onEvent and onStart.
   */
  public final EndlessScrollListener scrollListener;
  public SearchTextWatcher searchBar;
  public EditText filterInput;
  public ProgressBar progressBar;
  public CategoriesWarningsPresenter dataLoader;
  public CategoryWarningDialogState dialogState;  //holding state, in case of need to reload dialog

  /**
   * Shown when a request is sent and hidden again in onWarningResult, so it marks a load in
   * progress.
   */
  public LinearLayout footerView;

  /**
   * Needs filterInput to be set, so it must run after findViews.
   */
  private void setupFilterInput() {
    filterInput
        .setOnEditorActionListener(
            (v, actionId, event) -> onFilterEditorAction(v, actionId, event));
  }

  /**
   * The activity passes itself as the first argument, and onMessage is where the search text
   * arrives. Called last in onCreate, so clearFilter must not run before this point.
   */
  private void setupSearchBar() {
    searchBar = new SearchTextWatcher(this, filterInput, progressBar);
    searchBar.setHintResource(R.string.s_category_name);
    searchBar.addImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_ACCESSORY_ACTION
        | EditorInfo.IME_ACTION_SEARCH);
    searchBar.addInputType(InputType.TYPE_CLASS_TEXT);
    setupFilterInput();
  }

  public PoiConfigMainActivity() {
    title = PrefKeys.objectTag(this);
    displayRequestCode = 1;
    warningRequestCode = 2;
    filterPrefix = "";
    categoriesNeedReinit = false;
    categories = new LinkedList<>();
    dialogState = new CategoryWarningDialogState();
    scrollListener = new EndlessScrollListener(this, 15);
  }

  public final void setupActionBar() {
    super.getDisplayState().setTitle(R.string.s_m_poi_search);
  }

  public static EditText getFilterInput(PoiConfigMainActivity activity) {
    return activity.filterInput;
  }

  private void findViews() {
    filterInput = (EditText) findViewById(R.id.filter_input);
    progressBar = (ProgressBar) findViewById(R.id.progress_bar);
  }

  /**
   * Consumes only the search action, by hiding the keyboard. Any other action returns false so the
   * default handling still runs.
   */
  private boolean onFilterEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      KeyboardUtil.hideKeyboard(this);
      return true;
    }
    return false;
  }

  /**
   * Text with a space may wrap. If the button is shorter than two lines need and one line of text
   * is wider than the inner width, both this button and its opposite are shrunk so the pair stays
   * alike. Example: text size 20, padding 5+5 and font spacing 23 give 73; a 60 px tall button
   * whose text measures 150 against an inner width of 130 is shrunk.
   */
  public final void adjustButtonText(int id, int idOpposite) {
    Button button = (Button) findViewById(id);
    if (button.getText().toString().contains(" ")) {
      button.setSingleLine(false);
      Paint paint = new Paint();
      paint.setTextSize(button.getTextSize());
      float twoLinesHeight =
          button.getTextSize() * 2 + button.getPaddingTop() + button.getPaddingBottom()
              + paint.getFontSpacing();
      if (button.getHeight() < twoLinesHeight) {
        if (paint.measureText(button.getText().toString())
            >= button.getWidth() - button.getPaddingLeft() - button.getPaddingRight()) {
          shrinkButtonText(button);
          shrinkButtonText((Button) findViewById(idOpposite));
        }
      }
    } else {
      button.setSingleLine(true);
    }
  }

  /**
   * isAllCategory is true only for row 0 when that row is not on top and no filter is set. Leaf
   * rows and that first row open the config screen unless the model is the all-category; for the
   * first row the filter is cleared first. Every other row clears the filter and asks the
   * presenter to select the row, expanding it when it is not a leaf.
   */
  @Override
  public void onItemClicked(RecyclerView parent, View view, int position, long id) {
    super.onItemClicked(parent, view, position, id);
    DialogLauncher.INSTANCE.showPoiConfigMain();
    CategoryWarningViewModel model = this.categories.get(position);
    boolean isAllCategory = position == 0 && !model.isOnTop() && TextUtils.isEmpty(this.filterPrefix);
    if ((model.isLeaf() || isAllCategory) && !model.isCategoryAll()) {
      if (!model.isLeaf() && isAllCategory) {
        clearFilter();
      }
      openCategoryConfig(position);
      return;
    }
    clearFilter();
    this.dataLoader.selectListItem(position, !model.isLeaf(), true, false);
  }

  @Override
  public void finish() {
    // The presenter is notified before the activity closes. The null check covers finish being
    // called before onCreate created it.
    if (this.dataLoader != null) {
      this.dataLoader.onBackPressed();
    }
    super.finish();
  }

  @Override
  public String getPrimaryText() {
    return null;
  }

  @Override
  public String getSecondaryText() {
    return "POI Config Main";
  }

  /**
   * Vertical padding drops to 1 px to make room for the taller, wrapped text.
   */
  public final void shrinkButtonText(Button button) {
    button.setTextSize(getResources().getDimension(R.dimen.higher_than_normal_text_size));
    button.setPadding(button.getPaddingLeft(), 1, button.getPaddingRight(), 1);
  }

  @Override
  public void onWarningConfirmed(CategoriesWarningsActions requestType) {
    // Only a confirmed initial-list request clears the pending reload; other request types change
    // nothing.
    if (CategoriesWarningsActions.INITIALIZE_LIST.equals(requestType)) {
      needsReload = false;
    }
  }

  @Override
  public void onWarningResult(
      CategoriesWarningsActions requestType, Object o, CategoryWarningDialogState dialog, final int position) {
    // Only list actions update the rows. A non-null dialog replaces the stored state so the next
    // reload or save uses it.
    if (requestType.isListAction()) {
      if (dialog != null) {
        dialogState = dialog;
      }

      footerView.setVisibility(View.GONE);

      List<CategoryWarningViewModel> rows = (List<CategoryWarningViewModel>) o;
      // Per-item results replace the list and reset paging. The scroll is posted so it runs after
      // the refresh below, and -1 maps to the top.
      if (requestType.isPerItem()) {
        categories.clear();
        scrollListener.reset();
        getListView().postDelayed(new Runnable() {
          @Override
          public void run() {
            getListView()
                .setSelectionFromTop(position == -1 ? 0 : position);
          }
        }, 0);
      }

      // Non-per-item results such as paging are appended after the existing rows.
      categories.addAll(rows);
      adapter.refreshData();
    }
  }

  /**
   * Goes back to the root (parent 0) only when inside a subcategory or filtering; at the
   * unfiltered root it does nothing.
   */
  @Override
  public void moveToPrevious() {
    if (dialogState != null) {
      if (dialogState.getParentCategoryID() != 0 || !TextUtils.isEmpty(filterPrefix)) {
        clearFilter();
        dialogState = new CategoryWarningDialogState(0);
        dataLoader.initializeList(true, false, dialogState);
      }
    }
  }

  @Override
  public void moveToNext() {
  }

  /**
   * Clears the text field and filterPrefix together so the two stay in step.
   */
  public final void clearFilter() {
    searchBar.setTextSilently("");
    filterPrefix = "";
  }

  public LinearLayout createProgressFooter() {
    final View footer =
        getLayoutInflater().inflate(R.layout.traffic_events_progress_bar, null);
    // Inflated without a parent; only the inner LinearLayout is returned, and that is what becomes
    // the footer.
    return  (LinearLayout) footer.findViewById(R.id.traffic_events_loading_progress_bar);
  }

  /**
   * dataLoader must exist first because the adapter is given it; onCreate creates it just before
   * this call.
   */
  public final void setupList() {
    adapter = new CategoryListAdapter(categories, dataLoader, false, false);
    footerView = createProgressFooter();
    RecyclerViewEx lv = getListView();
    lv.setAdapter(adapter);
    lv.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
    lv.addFooterView(footerView);
    lv.setOnScrollListener(scrollListener);
    //Hide keyboard when list item touched
    lv.setOnTouchListener(new View.OnTouchListener() {
      public InputMethodManager inputMethodManager;

      {
        inputMethodManager = (InputMethodManager) (PoiConfigMainActivity.this).getSystemService(
            INPUT_METHOD_SERVICE);
      }

      // Returns false so the touch still reaches the list for scrolling and clicks. The keyboard
      // is hidden on the first finger-down.
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          inputMethodManager.hideSoftInputFromWindow(
              getFilterInput(PoiConfigMainActivity.this).getWindowToken(), 2);
        }
        return false;
      }
    });

    registerForContextMenu(lv);
  }

  /**
   * Passes the row position and its first line as the title. The result arrives under
   * warningRequestCode, which only clears ignoreStart.
   */
  public final void openCategoryConfig(int position) {
    DialogLauncher.INSTANCE.showPoiConfigMain3();
    Intent intent = new Intent(this, CategoryWarningConfigActivity.class);
    intent.putExtra("WINDOW_MODE", CategoriesWarningsListActivity.WindowMode.DISPLAY);
    intent.putExtra("CATEGORY_POSITION", position);
    intent.putExtra("CATEGORY_TITLE", categories.get(position).firstLine());
    startActivityForResult(intent, warningRequestCode);
  }

  /**
   * A null bundle means a fresh start, so the list is fully loaded. When restoring, a reload
   * happens only if a list screen was opened before the save; that flag is read in onCreate and
   * consumed here.
   */
  public final void restoreState(Bundle state) {
    if (state == null) {
      needsReload = true;
      restoredFromState = false;
    } else {
      restoredFromState = true;
      if (categoriesNeedReinit) {
        needsReload = true;
      } else {
        needsReload = false;
      }

      categoriesNeedReinit = false;
      String filteringJSON = state.getString("FILTERING_PREFIX_EXTRA");
      // A saved filter is trimmed and marked as changed, so onStart filters again instead of
      // paging.
      if (!TextUtils.isEmpty(filteringJSON)) {
        filterPrefix = filteringJSON.trim();
        filterChanged = true;
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Returning from either list screen forces a reload; with a filter active, filterChanged makes
    // onStart re-run the filter with the stored dialog state.
    if (requestCode == displayRequestCode) {
      if (!TextUtils.isEmpty(filterPrefix)) {
        ignoreStart = false;
        needsReload = true;
        filterChanged = true;
      } else {
        needsReload = true;
      }
    } else if (requestCode == warningRequestCode) {
      ignoreStart = false;
    }
  }

  @Override
  public void onBackPressed() {
    // With a filter active, Back removes it and reloads unfiltered; otherwise it moves to the
    // parent category. super is not called, so Back does not close the screen here.
    if (!TextUtils.isEmpty(filterPrefix)) {
      clearFilter();
      filterPrefix = "";
      dataLoader.filterCategories("", true, dialogState);
    } else {
      dataLoader.goToParentCategory(true, false);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.initDelegate(savedInstanceState, true, true, R.layout.action_bar);
    // Dialog state is restored before the presenter and list are built. Malformed JSON falls back
    // to a fresh default state.
    if (savedInstanceState != null) {
      categoriesNeedReinit =
          savedInstanceState.getBoolean("SHOULD_CATEGORIES_BE_REINITIALIZED");
      String dialogJSON = savedInstanceState.getString("DIALOG_STATE_EXTRA");
      if (dialogJSON != null) {
        try {
          dialogState.fromJSON(dialogJSON);
        } catch (JSONException ex) {
          dialogState = new CategoryWarningDialogState();
        }
      }
    }
    setContentView(R.layout.poi_config_main);
    setupActionBar();
    this.dataLoader = new CategoriesWarningsPresenter(this);
    setupList();
    restoreState(savedInstanceState);
    findViews();
    setupSearchBar();
  }

  public void onDisplaysClick(View view) {
    DialogLauncher.INSTANCE.trackPoiConfigMain();
    // Marks that the categories must be reloaded if this activity is recreated while the list
    // screen is open.
    this.categoriesNeedReinit = true;
    Intent intent = new Intent(this, CategoriesWarningsListActivity.class);
    intent.putExtra("WINDOW_MODE", CategoriesWarningsListActivity.WindowMode.DISPLAY);
    this.startActivityForResult(intent, this.displayRequestCode);
  }

  @Override
  public void onRestoreInstanceState(Bundle inState) {
    // Puts the saved text back into the field without going through onMessage's filtering, and
    // moves the cursor to its end.
    searchBar.setTextSilently(inState.getString("FILTERING_PREFIX_EXTRA"));
    searchBar.moveCursorToEnd();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("FILTERING_PREFIX_EXTRA", filterPrefix);
    outState.putBoolean("SHOULD_CATEGORIES_BE_REINITIALIZED", categoriesNeedReinit);
    // Saved as JSON so onCreate can rebuild it with fromJSON.
    if (dialogState != null) {
      outState.putString("DIALOG_STATE_EXTRA", dialogState.toJSON());
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (!ignoreStart) {
      // Example: back from a list screen with filter "caf", so needsReload and filterChanged are
      // both true and the call is filterCategories("caf", true, dialogState). A filter change
      // alone passes false and no dialog state. A reload alone rebuilds the list from dialogState.
      if (needsReload && filterChanged) {
        footerView.setVisibility(View.VISIBLE);
        dataLoader.filterCategories(filterPrefix, true, dialogState);
      } else if (filterChanged) {
        footerView.setVisibility(View.VISIBLE);
        dataLoader.filterCategories(filterPrefix, false, null);
      } else if (needsReload) {
        dataLoader.initializeList(true, false, dialogState);
      } else {
        //We navigate through main categories
        if (restoredFromState){
          dataLoader.sendAction(
              categories.size(),
              15,
              true,
              false,
              CategoriesWarningsActions.GET_LIST);
        } else {
          dataLoader.sendAction(0, categories.size(), true, false, CategoriesWarningsActions.GET_LIST);
        }
      }
    }
    // All flags are cleared even when ignoreStart skipped the load, so each flag affects only one
    // start.
    restoredFromState = false;
    ignoreStart = false;
    filterChanged = false;
    needsReload = false;
  }

  @Override
  public void onWarningDismissed(CategoriesWarningsActions requestType) {
  }

  public void onWarningsClick(View view) {
    DialogLauncher.INSTANCE.trackPoiConfigMainSecondary();
    this.categoriesNeedReinit = true;
    Intent intent = new Intent(this, CategoriesWarningsListActivity.class);
    intent.putExtra("WINDOW_MODE", CategoriesWarningsListActivity.WindowMode.WARNING);
    this.startActivityForResult(intent, this.displayRequestCode);
  }

  /**
   * Runs on every focus change, once the buttons have a height and width to measure. Each button
   * is checked against the other so either one can shrink both.
   */
  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    this.adjustButtonText(R.id.displays, R.id.warnings);
    this.adjustButtonText(R.id.warnings, R.id.displays);
    super.onWindowFocusChanged(hasFocus);
  }

  @Override
  public void onMessage(SearchTextWatcher caller, String lastInputMessage){
    DialogLauncher.INSTANCE.showPoiConfigMain2();
    // Each new search text replaces the prefix and runs a filter with false and no dialog state,
    // which is the same call onStart uses when only the filter changed.
    this.filterPrefix = lastInputMessage;
    footerView.setVisibility(View.VISIBLE);
    dataLoader.filterCategories(filterPrefix, false, null);
  }

  @Override
  public void onEvent() {
    // Asks for the next 15 rows, starting at the current count, as a paging request;
    // onWarningResult adds them to the end of the list.
    dataLoader.sendAction(
        categories.size(),
        15,
        true,
        false,
        CategoriesWarningsActions.LIST_PAGING);
    footerView.setVisibility(View.VISIBLE);
  }
}
