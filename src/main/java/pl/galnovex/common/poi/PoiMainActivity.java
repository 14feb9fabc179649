/*
 * Runs the point-of-interest search screen: a filter field, a categories widget, a POIs widget and
 * three lookup modes (near route, near an address, near a navigation point). Text from the filter,
 * mode changes and range picks all end in search(), which records the prefix and starts a PoiItem
 * task with a POIQuery built from the current showAction and lookupRange. onPoiSelected and
 * onItemClicked track those tasks in runningTasks, swapping the real click listeners for reset
 * listeners and disabling controls while any task runs. onResult fills the widgets and summary,
 * and applyInitConfig enables or disables the lookup modes. Lifecycle methods save and restore the
 * query, mode, range, config and last result, so a recreated screen can redraw without searching
 * again.
 */
package pl.galnovex.common.poi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.address.activity.AddressListSelectionActivity;
import pl.galnovex.common.component.DoubleTextWidgetView;
import pl.galnovex.common.component.POIConfigView;
import pl.galnovex.common.jni.AmAddressSearch;
import pl.galnovex.common.jni.NativeCallback;
import pl.galnovex.common.jni.poi.InitPOIMainWindowConfig;
import pl.galnovex.common.jni.poi.POILookupRange;
import pl.galnovex.common.jni.poi.POIQuery;
import pl.galnovex.common.jni.poi.POIQueryResult;
import pl.galnovex.common.jni.poi.POISearchInterface;
import pl.galnovex.common.jni.poi.POIShowAction;
import pl.galnovex.common.poi.activity.PoiListSelectionActivity;
import pl.galnovex.common.poi.dialog.NearLocationPOIConfigView;
import pl.galnovex.common.poi.dialog.NearNavigationPointPOIConfigView;
import pl.galnovex.common.poi.dialog.NearRoutePOIConfigView;
import pl.galnovex.common.route.routeselection.model.RoutePointItemElements;
import pl.galnovex.common.searchwindow.SearchButtonsLegacyActivity;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.core.theme.Theme;

import unnamed.AbstractNativeTask;
import unnamed.AnalyticsSearchModel;
import unnamed.AsyncRunner;
import unnamed.Debouncer;
import unnamed.DialogLauncher;
import unnamed.EdgeToEdgeHelper;
import unnamed.EventBus2;
import unnamed.KeyboardUtil;
import unnamed.DataBindingUtil;
import unnamed.MessageCallback;
import unnamed.NavigationCallbacks;
import unnamed.ObserverCallback;
import unnamed.PoiConfigBinding;
import unnamed.PoiInitializer;
import unnamed.PoiItem;
import unnamed.ConnectionTask;
import unnamed.PoiQueryCallback;
import unnamed.PoiSearchAction;
import unnamed.PoiSearchTask;
import unnamed.PoiSearchTask2;
import unnamed.RoutePointItem;
import unnamed.ScreenCallbacks;
import unnamed.SearchTextWatcher;
import unnamed.SingletonHolder;

/**
 * Besides being a screen, the activity is the callback target for text messages from its
 * SearchTextWatcher, for POI query results and for task start and finish events; the static
 * helpers below give the anonymous listeners and inner classes access to its fields.
 */
public class PoiMainActivity extends SearchButtonsLegacyActivity implements MessageCallback, PoiQueryCallback, ScreenCallbacks, NavigationCallbacks {
   public static final String TAG = PrefKeys.classTag(PoiMainActivity.class);
   /**
    * Only written by onResult when the filter is non-empty, so it always describes a real query;
    * enableControls and onCategoriesClicked read it, and it is saved in the instance state so
    * onStart can replay it.
    */
   public POIQueryResult lastQueryResult;
   public SearchTextWatcher filterController;
   public RoutePointItem requestPlaceDescribe;
   public ProgressBar progressBar;
   /**
    * Gates disableControls in onPoiSelected and enableControls in onItemClicked; it becomes true
    * after the first result or in onStart when no saved state is being replayed.
    */
   public boolean hasResults;
   public DoubleTextWidgetView poisWidget;
   public NearLocationPOIConfigView nearLocationConfig;
   public NearNavigationPointPOIConfigView nearNavigationConfig;
   public View backArrow;
   public DoubleTextWidgetView categoriesWidget;
   public POILookupRange lookupRange;
   public ScrollView mainLayout;
   public NearRoutePOIConfigView nearRouteConfig;
   public PoiConfigBinding binding;
   public EditText filterInput;
   public String filterPrefix;
   public POIShowAction showAction;
   public ActivityResultLauncher<Intent> resultLauncher;
   public String action;
   public TextView filteredSummary;
   /**
    * Tasks added in onPoiSelected and removed in onItemClicked; both run inside a lock on
    * PoiMainActivity.class, and an empty set means no search is in progress.
    */
   public final Set<PoiItem> runningTasks = new HashSet<>();
   public boolean actionChanged = false;
   /**
    * -1 means no country code has been read yet; CountryCodeTask fills it after the address list
    * returns, and startSearch only pushes it to the native search when it is not -1.
    */
   public int countryCode = -1;
   /**
    * Set in onCreate when saved state is restored without forceInit; onStart consumes it once to
    * replay the saved config and result instead of starting a new initialization.
    */
   public boolean restoreOnStart = false;
   /**
    * Set by the address button before the address list opens and saved with the instance state; if
    * the screen is recreated with it true, onCreate leaves restoreOnStart false so a fresh
    * initialization runs.
    */
   public boolean forceInit = false;
   /**
    * Written through setAfterInitResult and saved; a true value on recreation makes onCreate skip
    * the restore branch and post a new PoiSearchTask.
    */
   public boolean afterInitResult = false;
   /**
    * Reset on every text message in onMessage; each event it emits sends one analytics search
    * event through reportPoiSearch.
    */
   public final Debouncer debouncer = new Debouncer(TimeUnit.SECONDS.toMillis(2L));
   /**
    * True while PoiListSelectionActivity is open so the onStart that follows its return does not
    * run PoiInitializer; onLauncherResult clears it when that screen returns without RESULT_OK.
    */
   public boolean dontSearchOnStart = false;
   public InitPOIMainWindowConfig initConfig = null;
   public final View.OnClickListener onCategoriesClick;
   public final View.OnClickListener onPoisClick;
   public View.OnClickListener onLocationClick;
   public View.OnClickListener onAddressClick;
   public View.OnClickListener onResetClick;
   public View.OnClickListener onRouteClick;
   public POIConfigView.OnPoiRangeListener routeConfigListener;
   public View.OnClickListener onNavPointClick;
   public POIConfigView.OnPoiRangeListener navPointConfigListener;
   public View.OnTouchListener onTouchHideKeyboard;

   /**
    * All listeners are built here, before onCreate binds views, so bindViews and
    * bindClickListeners can attach them directly.
    */
   public PoiMainActivity() {
      this.onCategoriesClick = (view) -> this.onCategoriesClicked(view);
      this.onPoisClick = (view) -> this.onPoisClicked(view);
      this.onLocationClick = new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            DialogLauncher.INSTANCE.onNearLocationClicked();
            PoiMainActivity.startAddressSearch(PoiMainActivity.this, false);
         }
      };
      this.onAddressClick = new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            DialogLauncher.INSTANCE.onChangeAddressClicked();
            // Marks the pending address choice as a forced initialization so a recreated screen
            // does not replay stale saved state.
            PoiMainActivity.setForceInit(PoiMainActivity.this, true);
            Intent intent = new Intent(PoiMainActivity.this, AddressListSelectionActivity.class);
            intent.putExtra("POI", true);
            intent.putExtra("SHOW_CHANGE_COUNTRY_BUTTON", true);
            // Request code 10 is the one onActivityResult checks before reading the new country
            // code.
            PoiMainActivity.this.startActivityForResult(intent, 10);
         }
      };
      // Installed on every control by resetClickListeners while a search runs, so a click only
      // reselects the current lookup mode view and starts nothing new.
      this.onResetClick = new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            PoiMainActivity.refreshConfigViews(PoiMainActivity.this);
         }
      };
      this.onRouteClick = new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            DialogLauncher.INSTANCE.onNearRouteClicked();
            // changeShowAction sets actionChanged when the mode really changes, which later stops
            // search() from treating an identical prefix as a repeat.
            PoiMainActivity.changeShowAction(PoiMainActivity.this, POIShowAction.ON_ROUTE_LOOKUP_SELECTED);
            PoiMainActivity.setLookupRange(
               PoiMainActivity.this, PoiMainActivity.getNearRouteConfig(PoiMainActivity.this).getSelectedRange()
            );
            PoiMainActivity.refreshConfigViews(PoiMainActivity.this);
            // Puts the stored prefix back into the field through setQueryQuietly after switching
            // mode.
            PoiMainActivity.getFilterController(PoiMainActivity.this).setQueryQuietly(PoiMainActivity.getFilterPrefix(PoiMainActivity.this));
         }
      };
      // Range picks only search when route lookup is the active mode, so changing the range of an
      // inactive mode is stored by its view but starts no query.
      this.routeConfigListener = new POIConfigView.OnPoiRangeListener() {
         @Override
         public void onRangeSelected(POILookupRange range) {
            if (PoiMainActivity.getShowAction(PoiMainActivity.this) == POIShowAction.ON_ROUTE_LOOKUP_SELECTED) {
               PoiMainActivity.setLookupRange(PoiMainActivity.this, range);
               PoiMainActivity.runSearch(PoiMainActivity.this, PoiMainActivity.getFilterPrefix(PoiMainActivity.this), true);
            }
         }
      };
      this.onNavPointClick = new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            DialogLauncher.INSTANCE.onNearNavigationPointClicked();
            PoiMainActivity.changeShowAction(PoiMainActivity.this, POIShowAction.NEAR_NAVIGATION_POINT_LOOKUP_SELECTED);
            PoiMainActivity.setLookupRange(
               PoiMainActivity.this, PoiMainActivity.getNearNavigationConfig(PoiMainActivity.this).getSelectedRange()
            );
            PoiMainActivity.refreshConfigViews(PoiMainActivity.this);
            PoiMainActivity.getFilterController(PoiMainActivity.this).setQueryQuietly(PoiMainActivity.getFilterPrefix(PoiMainActivity.this));
         }
      };
      // Same rule as the route listener: the search is forced so an unchanged prefix still runs
      // with the new range.
      this.navPointConfigListener = new POIConfigView.OnPoiRangeListener() {
         @Override
         public void onRangeSelected(POILookupRange range) {
            if (PoiMainActivity.getShowAction(PoiMainActivity.this) == POIShowAction.NEAR_NAVIGATION_POINT_LOOKUP_SELECTED) {
               PoiMainActivity.setLookupRange(PoiMainActivity.this, range);
               PoiMainActivity.runSearch(PoiMainActivity.this, PoiMainActivity.getFilterPrefix(PoiMainActivity.this), true);
            }
         }
      };
      // The InputMethodManager is fetched once from the application context when the listener is
      // created and reused for every touch.
      this.onTouchHideKeyboard = new View.OnTouchListener() {
         public InputMethodManager inputMethodManager = (InputMethodManager)AppBase.getAppCtx().getSystemService("input_method");

         @Override
         public boolean onTouch(View view, MotionEvent event) {
            // Action 0 is MotionEvent.ACTION_DOWN, so the keyboard is hidden at the start of a
            // touch, and only when the filter field currently owns the input method.
            if (event.getAction() == 0 && this.inputMethodManager.isActive(PoiMainActivity.getFilterInput(PoiMainActivity.this))) {
               this.inputMethodManager.hideSoftInputFromWindow(PoiMainActivity.getFilterInput(PoiMainActivity.this).getWindowToken(), 2);
            }

            // Returning false leaves the touch unconsumed, so the touched view still scrolls or
            // handles its click.
            return false;
         }
      };
   }

   /**
    * The static helpers from here on each forward one field read, field write or method call on
    * the given activity; the inner listeners and classes go through them.
    */
   public static void changeShowAction(PoiMainActivity activity, POIShowAction showAction) {
      activity.updateShowAction(showAction);
   }

   public static int getCountryCode(PoiMainActivity activity) {
      return activity.countryCode;
   }

   public static SearchTextWatcher getFilterController(PoiMainActivity activity) {
      return activity.filterController;
   }

   public static String getFilterPrefix(PoiMainActivity activity) {
      return activity.filterPrefix;
   }

   private void initEditorListener() {
      this.filterInput.setOnEditorActionListener((view, actionId, event) -> this.onEditorAction(view, actionId, event));
   }

   public static void setCountryCode(PoiMainActivity activity, int countryCode) {
      activity.countryCode = countryCode;
   }

   public static void setLookupRange(PoiMainActivity activity, POILookupRange lookupRange) {
      activity.lookupRange = lookupRange;
   }

   public static void setFilterPrefix(PoiMainActivity activity, String filterPrefix) {
      activity.filterPrefix = filterPrefix;
   }

   public static POIShowAction getShowAction(PoiMainActivity activity) {
      return activity.showAction;
   }

   public static void refreshConfigViews(PoiMainActivity activity) {
      activity.updateConfigViews();
   }

   public static NearNavigationPointPOIConfigView getNearNavigationConfig(PoiMainActivity activity) {
      return activity.nearNavigationConfig;
   }

   /**
    * Requires bindViews to have run, because the watcher is built around filterInput and
    * progressBar; it also must run before enableControls, which calls the watcher.
    */
   private void initSearchField() {
      this.filterController = new SearchTextWatcher(this, this.filterInput, this.progressBar);
      this.filterController.setHintResource(R.string.s_name);
      this.filterController.addImeOptions(805306371);
      this.filterController.addInputType(1);
      this.initEditorListener();
   }

   public static void reportPoiSearch(PoiMainActivity activity) {
      activity.sendPoiSearchEvent();
   }

   public static void startAddressSearch(PoiMainActivity activity, boolean force) {
      activity.startSearch(force);
   }

   /**
    * Looks up every view from the poi_main layout and sets the default widget texts; the POIs
    * widget and summary start hidden until onResult shows them, and the screen starts with reset
    * click listeners, so real handlers arrive only through bindClickListeners.
    */
   private void bindViews() {
      this.backArrow = this.findViewById(R.id.back_arrow);
      this.mainLayout = (ScrollView)this.findViewById(R.id.poi_main_layout);
      this.filterInput = (EditText)this.findViewById(R.id.filter_input);
      this.filteredSummary = (TextView)this.findViewById(R.id.filtered_summary);
      this.filteredSummary.setVisibility(8);
      this.categoriesWidget = (DoubleTextWidgetView)this.findViewById(R.id.filtered_category);
      this.categoriesWidget.setLabel(this.getString(R.string.s_poi_mf_categories));
      this.categoriesWidget.setValue(this.getString(R.string.s_poi_mf_categories_browse));
      this.poisWidget = (DoubleTextWidgetView)this.findViewById(R.id.filtered_poi_point);
      this.poisWidget.setLabel(this.getString(R.string.s_poi_mf_pois));
      this.poisWidget.setValue(this.getString(R.string.s_poi_show_category_all));
      this.poisWidget.setVisibility(8);
      this.nearRouteConfig = (NearRoutePOIConfigView)this.findViewById(R.id.near_route_poi_config);
      this.nearRouteConfig.setOnPoiRangeListener(this.routeConfigListener);
      this.nearLocationConfig = (NearLocationPOIConfigView)this.findViewById(R.id.near_location_poi_config);
      this.nearNavigationConfig = (NearNavigationPointPOIConfigView)this.findViewById(R.id.near_navigation_point_poi_config);
      this.nearNavigationConfig.setOnPoiRangeListener(this.navPointConfigListener);
      this.resetClickListeners();
      this.bindTouchListeners();
   }

   public static void runSearch(PoiMainActivity activity, String query, boolean force) {
      activity.search(query, force);
   }

   public static void setForceInit(PoiMainActivity activity, boolean forceInit) {
      activity.forceInit = forceInit;
   }

   public static EditText getFilterInput(PoiMainActivity activity) {
      return activity.filterInput;
   }

   public static POILookupRange getLookupRange(PoiMainActivity activity) {
      return activity.lookupRange;
   }

   public static boolean isActionChanged(PoiMainActivity activity) {
      return activity.actionChanged;
   }

   public static NearRoutePOIConfigView getNearRouteConfig(PoiMainActivity activity) {
      return activity.nearRouteConfig;
   }

   /**
    * Reports the raw filter text, not the normalized query, under the "SEARCH_POI" tag.
    */
   private void sendPoiSearchEvent() {
      AppBase.getAppComponent().getAnalyticsWrapper().search(AnalyticsSearchModel.Companion.createSearch(this.filterController.getText(), "SEARCH_POI"));
   }

   /**
    * Applies a window config from the native side: labels are refreshed, a selected mode that the
    * config disallows is moved to another mode, and only then is each mode's enabled state, label
    * and value set. Example: with route lookup selected and isEnabledOnRoute false, showAction
    * becomes NEAR_NAVIGATION_POINT_LOOKUP_SELECTED and that view is selected before the route view
    * is disabled.
    */
   public void applyInitConfig(InitPOIMainWindowConfig config, boolean search) {
      this.initConfig = config;
      if (config != null) {
         this.nearNavigationConfig.refreshLabel();
         this.nearNavigationConfig.setCanBeEnabled(true);
         this.nearRouteConfig.refreshLabel();
         // Route lookup is no longer possible, fall back to the navigation point
         if (this.nearRouteConfig.isSelected() && !config.isEnabledOnRoute()) {
            // Assigned directly rather than through updateShowAction, so actionChanged keeps its
            // previous value.
            this.showAction = POIShowAction.NEAR_NAVIGATION_POINT_LOOKUP_SELECTED;
            this.updateConfigViews();
         }

         this.nearRouteConfig.setCanBeEnabled(config.isEnabledOnRoute());
         this.nearRouteConfig.setLabel(config.getOnRouteControlLabelValue());
         this.nearRouteConfig.setValue(config.getOnRouteControlValue());
         this.nearLocationConfig.initLabel();
         // A selected address mode stays selected only if the config allows address lookup;
         // otherwise the navigation point mode takes over.
         if (this.nearLocationConfig.isSelected()) {
            if (config.isEnabledAddress()) {
               this.showAction = POIShowAction.NEAR_ADDRESS_LOOKUP_SELECTED;
            } else {
               this.showAction = POIShowAction.NEAR_NAVIGATION_POINT_LOOKUP_SELECTED;
            }

            this.updateConfigViews();
         }

         this.nearLocationConfig.setCanBeEnabled(config.isEnabledAddress());
         this.nearLocationConfig.setLabel(config.getInAddressSearchControlLabelValue());
         this.nearLocationConfig.setValue(config.getInAddressSearchControlValue());
      }

      // onStart passes false when replaying saved state so the restored result is shown without a
      // new native query.
      if (!search) {
         return;
      }

      // Forced so the stored prefix is searched even when it equals the last one.
      this.search(this.filterPrefix, true);
      this.filterController.moveCursorToEnd();
   }

   @Override
   public View getRootView() {
      return this.findViewById(R.id.poi_main_layout);
   }

   @Override
   public String getSearchTag() {
      return this.action;
   }

   /**
    * An empty filter returns early, so no progress is shown and no control is disabled for a blank
    * query.
    */
   public void disableControls() {
      if (TextUtils.isEmpty(this.filterInput.getText().toString())) {
         return;
      }

      this.filterController.showProgress();
      this.categoriesWidget.setEnabled(false);
      this.poisWidget.setEnabled(false);
      this.nearRouteConfig.setEnabled(false);
      this.nearLocationConfig.setEnabled(false);
      this.nearNavigationConfig.setEnabled(false);
   }

   public final boolean isFilterEmpty() {
      return TextUtils.isEmpty(this.filterPrefix);
   }

   @Override
   public void onInitConfig(InitPOIMainWindowConfig config) {
      this.applyInitConfig(config, true);
   }

   /**
    * RESULT_OK (-1) from the list screen closes this screen as well; any other result allows
    * searching on the next onStart again.
    */
   public final void onLauncherResult(ActivityResult result) {
      if (result.getResultCode() == -1) {
         this.finish();
         return;
      }

      this.dontSearchOnStart = false;
   }

   /**
    * actionChanged holds the outcome of the latest call only: a repeat call with the same mode
    * clears it to false.
    */
   public final void updateShowAction(POIShowAction showAction) {
      boolean same = showAction.equals(this.showAction);
      this.actionChanged = !same;
      if (!same) {
         this.showAction = showAction;
      }
   }

   /**
    * Keeps exactly one of the three lookup views selected to match showAction; any other value
    * leaves the selection as it is.
    */
   public final void updateConfigViews() {
      switch (this.showAction) {
         case ON_ROUTE_LOOKUP_SELECTED:
            this.nearRouteConfig.select();
            this.nearLocationConfig.deselect();
            this.nearNavigationConfig.deselect();
            return;
         case NEAR_ADDRESS_LOOKUP_SELECTED:
            this.nearRouteConfig.deselect();
            this.nearLocationConfig.select();
            this.nearNavigationConfig.deselect();
            return;
         case NEAR_NAVIGATION_POINT_LOOKUP_SELECTED:
            this.nearRouteConfig.deselect();
            this.nearLocationConfig.deselect();
            this.nearNavigationConfig.select();
            return;
         default:
            return;
      }
   }

   @Override
   public void onClear() {
      this.resetClickListeners();
   }

   /**
    * Installs the real handlers; it is called when no task remains running, on reset and after
    * state restoration, and undone by resetClickListeners.
    */
   public final void bindClickListeners() {
      this.categoriesWidget.setOnClickListener(this.onCategoriesClick);
      this.poisWidget.setOnClickListener(this.onPoisClick);
      this.nearLocationConfig.setClickListener(this.onLocationClick);
      this.nearLocationConfig.setButtonClickListener(this.onAddressClick);
      this.nearRouteConfig.setClickListener(this.onRouteClick);
      this.nearRouteConfig.setCorrectConfClicked();
      this.nearNavigationConfig.setClickListener(this.onNavPointClick);
      this.nearNavigationConfig.setCorrectConfClicked();
      this.backArrow.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            PoiMainActivity.this.onBackPressed();
         }
      });
   }

   /**
    * Categories browsing follows the last result only for a non-empty filter; with an empty filter
    * or no result yet the widget is simply enabled.
    */
   public void enableControls() {
      this.filterController.hideProgress();
      POIQueryResult result;
      if (!this.isFilterEmpty() && (result = this.lastQueryResult) != null) {
         this.categoriesWidget.setEnabled(result.isCategoriesBrowsingEnabled());
      } else {
         this.categoriesWidget.setEnabled(true);
      }

      this.poisWidget.setEnabled(true);
      this.nearRouteConfig.setEnabled(true);
      this.nearLocationConfig.setEnabled(true);
      this.nearNavigationConfig.setEnabled(true);
   }

   /**
    * Chooses the flags for the category list from the last result. Example: with 3 categories
    * found, the prefix is passed and the minimum input length is not applied; with 1, 0 or no
    * result yet it is the reverse.
    */
   public final void onCategoriesClicked(View view) {
      DialogLauncher.INSTANCE.onCategoriesClicked();
      POIQueryResult result = this.lastQueryResult;
      boolean useMinInputChars;
      boolean withPrefix;
      if (result != null && result.getCategoriesFound() > 1) {
         useMinInputChars = false;
         withPrefix = true;
      } else {
         withPrefix = false;
         useMinInputChars = true;
      }

      PoiSearchTask2 searchAction = new PoiSearchTask2();
      // The third argument is true here and false in onPoisClicked.
      new ConnectionTask(this, searchAction, withPrefix, useMinInputChars, true).resubmit();
   }

   public final void flushCaches() {
      AppBase.getAppComponent().getPoiCache().flush();
   }

   /**
    * Starting mode and range, applied before readIntent and restoreState so those can override
    * them.
    */
   public final void setDefaultState() {
      this.showAction = POIShowAction.NEAR_NAVIGATION_POINT_LOOKUP_SELECTED;
      this.lookupRange = POILookupRange.NEAR_NAVIGATION_POINT_CLOSE;
   }

   /**
    * Every main control hides the keyboard when touched.
    */
   public final void bindTouchListeners() {
      this.mainLayout.setOnTouchListener(this.onTouchHideKeyboard);
      this.filteredSummary.setOnTouchListener(this.onTouchHideKeyboard);
      this.categoriesWidget.setOnTouchListener(this.onTouchHideKeyboard);
      this.poisWidget.setOnTouchListener(this.onTouchHideKeyboard);
      this.nearRouteConfig.setOnTouchListener(this.onTouchHideKeyboard);
      this.nearLocationConfig.setOnTouchListener(this.onTouchHideKeyboard);
      this.nearNavigationConfig.setOnTouchListener(this.onTouchHideKeyboard);
      this.backArrow.setOnTouchListener(this.onTouchHideKeyboard);
   }

   @Override
   public void onToggle(boolean withPrefix, boolean useMinInputChars, boolean categorySearchMode) {
      // Opens PoiListSelectionActivity with the current action, the place being described and the
      // list flags; the prefix is added only when withPrefix is true, and it is the live field
      // text, not filterPrefix.
      Intent intent = new Intent(this, PoiListSelectionActivity.class);
      intent.setAction(this.action);
      intent.putExtra("REQUEST_ITEM_PLACE_DESCRIBE", this.requestPlaceDescribe);
      intent.putExtra("USE_MIN_INPUT_CHARS_INTENT_EXTRA", useMinInputChars);
      intent.putExtra("FILTERING_CATEGORY_SEARCH_MODE", categorySearchMode);
      if (withPrefix) {
         intent.putExtra("FILTERING_PREFIX_EXTRA", this.getFilterText());
      }

      // Set before launching so returning to this screen does not start PoiInitializer;
      // onLauncherResult decides what happens next.
      this.dontSearchOnStart = true;
      this.resultLauncher.launch(intent);
   }

   /**
    * Overrides the defaults and the intent prefix with the saved values; a null bundle keeps them.
    * The prefix is trimmed, and null or empty becomes "".
    */
   public final void restoreState(Bundle bundle) {
      if (bundle == null) {
         return;
      }

      this.filterPrefix = bundle.getString("FILTERING_PREFIX_EXTRA");
      if (TextUtils.isEmpty(this.filterPrefix)) {
         this.filterPrefix = "";
      } else {
         this.filterPrefix = this.filterPrefix.trim();
      }

      // These keys match the ones written in onSaveInstanceState.
      this.showAction = (POIShowAction)bundle.getSerializable("POI_SHOW_ACTION");
      this.lookupRange = (POILookupRange)bundle.getSerializable("POI_LOOKUP_RANGE");
      this.initConfig = (InitPOIMainWindowConfig)bundle.getSerializable("POI_INIT_VALUE");
      this.lastQueryResult = (POIQueryResult)bundle.getSerializable("POI_LAST_POI_QUERY_RESULT");
   }

   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      // 3 is the IME "search" action
      if (actionId == 3) {
         KeyboardUtil.hideKeyboard(this);
         return true;
      }

      return false;
   }

   public final void onPoisClicked(View view) {
      DialogLauncher.INSTANCE.onPoisClicked();
      PoiSearchAction searchAction = new PoiSearchAction();
      new ConnectionTask(this, searchAction, true, true, false).resubmit();
   }

   /**
    * Normalizes the launch intent: the place is always stored as a RoutePointItem, never null, so
    * getSearchParams and onToggle can pass it on unchecked.
    */
   public final void readIntent(Intent intent) {
      Object place = intent.getSerializableExtra("REQUEST_ITEM_PLACE_DESCRIBE");
      // The search buttons send the place as RoutePointItemElements (SearchButtonsObject), the
      // offline search as RoutePointItem (OfflineSearchParams).
      if (place instanceof RoutePointItemElements) {
         RoutePointItemElements elements = (RoutePointItemElements)place;
         place = new RoutePointItem(elements.getPosition(), elements.getPlaceType(), elements.isNotEmpty());
      }

      // A missing extra gives an empty RoutePointItem.
      this.requestPlaceDescribe = (RoutePointItem)place;
      if (this.requestPlaceDescribe == null) {
         this.requestPlaceDescribe = new RoutePointItem();
      }

      this.action = intent.getAction();
      // Example: "  cafe " is stored as "cafe"; a null or empty extra becomes "".
      this.filterPrefix = intent.getStringExtra("FILTERING_PREFIX_EXTRA");
      if (TextUtils.isEmpty(this.filterPrefix)) {
         this.filterPrefix = "";
         return;
      }

      this.filterPrefix = this.filterPrefix.trim();
   }

   @Override
   public String getPrimaryText() {
      return null;
   }

   /**
    * Returns the field text after the watcher's normalization, unlike getFilterText which returns
    * it raw.
    */
   @Override
   public String getQuery() {
      String text = this.filterController.getText();
      return this.filterController.normalizeQuery(text);
   }

   @Override
   public String getSecondaryText() {
      return "POI Main";
   }

   public String getFilterText() {
      return this.filterController.getText();
   }

   /**
    * Posted to the main looper, so the repeat check, the prefix update and the task start happen
    * on the UI thread whichever thread called it, and in call order.
    */
   public final void search(final String query, final boolean force) {
      new Handler(this.getMainLooper()).post(new Runnable() {
         @Override
         public void run() {
            // Nothing changed since the last query, so no new search is started
            if (!force && !PoiMainActivity.isActionChanged(PoiMainActivity.this)
                  && query.equals(PoiMainActivity.getFilterPrefix(PoiMainActivity.this))) {
               // With a null task nothing is removed from runningTasks, but if none are running
               // the real listeners are rebound, controls re-enabled when results exist and caches
               // flushed, as if a search had just finished.
               PoiMainActivity.this.onItemClicked(null);
               return;
            }

            // filterPrefix is updated before the task starts, so the next non-forced call with the
            // same text counts as a repeat.
            PoiMainActivity.setFilterPrefix(PoiMainActivity.this, query);
            // The query copies the mode and range at this moment; later mode changes need a new
            // search.
            POIQuery poiQuery = new POIQuery(query, PoiMainActivity.getShowAction(PoiMainActivity.this),
                  PoiMainActivity.getLookupRange(PoiMainActivity.this));
            // Each query runs as a separate PoiItem on the shared AsyncTask thread pool.
            new PoiItem(PoiMainActivity.this, poiQuery).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
         }
      });
   }

   @Override
   public boolean isWindowEdgeToEdge() {
      return Build.VERSION.SDK_INT >= 35;
   }

   /**
    * Points every control, the back arrow included, at the reset listener while work is pending.
    */
   public final void resetClickListeners() {
      this.categoriesWidget.setOnClickListener(this.onResetClick);
      this.poisWidget.setOnClickListener(this.onResetClick);
      this.nearLocationConfig.setClickListener(this.onResetClick);
      this.nearLocationConfig.setButtonClickListener(this.onResetClick);
      this.nearRouteConfig.setClickListener(this.onResetClick);
      this.nearRouteConfig.setButtonClickListener(this.onResetClick);
      this.nearNavigationConfig.setClickListener(this.onResetClick);
      this.nearNavigationConfig.setButtonClickListener(this.onResetClick);
      this.backArrow.setOnClickListener(this.onResetClick);
   }

   @Override
   public void onReset() {
      this.bindClickListeners();
   }

   /**
    * Switches to address lookup with the NEAR_ADDRESS range. With a known country code, the code
    * is first pushed to the native address search and the search then always runs forced from
    * CountryCodeCallback; otherwise it runs at once with the caller's force flag.
    */
   public final void startSearch(boolean force) {
      this.updateShowAction(POIShowAction.NEAR_ADDRESS_LOOKUP_SELECTED);
      this.lookupRange = POILookupRange.NEAR_ADDRESS;
      this.updateConfigViews();
      if (this.countryCode != -1) {
         CountryCodeCallback callback = new CountryCodeCallback();
         new AsyncRunner(callback).execute();
         return;
      }

      this.search(this.filterPrefix, force);
   }

   /**
    * Called with a finished task, or with null from the repeat path of search(); the lock is
    * shared with onPoiSelected.
    */
   @Override
   public void onItemClicked(PoiItem task) {
      synchronized (PoiMainActivity.class) {
         this.runningTasks.remove(task);
         // Listeners and controls return only when the last running task is gone, so overlapping
         // searches keep the screen locked until all end.
         if (this.runningTasks.size() == 0) {
            this.bindClickListeners();
            if (this.hasResults) {
               this.enableControls();
            }
         }

         // Caches are flushed on every call, even while other tasks are still running.
         this.flushCaches();
      }
   }

   /**
    * Redraws the widgets from a result. An empty filter restores the default texts and hides the
    * POIs widget and summary whatever the result holds.
    */
   @Override
   public void onResult(POIQueryResult result) {
      boolean filterEmpty = this.isFilterEmpty();
      if (!filterEmpty) {
         this.lastQueryResult = result;
      }

      int categoriesFound = result.getCategoriesFound();
      if (filterEmpty) {
         this.categoriesWidget.setLabel(this.getString(R.string.s_poi_mf_categories));
         this.categoriesWidget.setValue(this.getString(R.string.s_poi_mf_categories_browse));
         this.categoriesWidget.setEnabled(true);
      } else {
         this.categoriesWidget.setLabel(result.getCategoriesLabel());
         this.categoriesWidget.setValue(result.getCategoriesSummary());
         this.categoriesWidget.setEnabled(result.isCategoriesBrowsingEnabled());
      }

      int poisFound = result.getPoisFound();
      // Example: for filter "bar" with 5 POIs the label reads the POIs string followed by " (5)";
      // with 0 POIs the widget is hidden.
      if (poisFound > 0 && !filterEmpty) {
         this.poisWidget.setLabel(this.getString(R.string.s_poi_mf_pois) + " (" + poisFound + ")");
         this.poisWidget.setValue(result.getPoiSummary());
         this.poisWidget.setVisibility(0);
      } else {
         this.poisWidget.setLabel(this.getString(R.string.s_poi_mf_pois));
         this.poisWidget.setValue(this.getString(R.string.s_poi_show_category_all));
         this.poisWidget.setVisibility(8);
      }

      // Example: 2 categories and 5 POIs give the found string, then " 7, " and the lookup range
      // text.
      int found = categoriesFound + poisFound;
      if (found > 0 && !filterEmpty) {
         String foundText = this.getString(R.string.s_poi_mf_found);
         String poiLookupRange = result.getPoiLookupRange();
         this.filteredSummary.setText(foundText + " " + found + ", " + poiLookupRange);
         this.filteredSummary.setVisibility(0);
      } else {
         this.filteredSummary.setVisibility(8);
      }

      // Set even for an empty filter, so later task events can disable and enable controls.
      this.hasResults = true;
   }

   /**
    * Any result other than RESULT_CANCELED (0) for request 10 from the address button queues
    * CountryCodeTask to read the chosen country code.
    */
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode == 10 && resultCode != 0) {
         EventBus2.getInstance().execute(new CountryCodeTask());
      }
   }

   /**
    * The base setup is called through setupActivityWithFlag instead of super.onCreate.
    */
   @Override
   @SuppressLint({"MissingSuperCall"})
   public void onCreate(Bundle savedInstanceState) {
      super.setupActivityWithFlag(savedInstanceState, false);
      Theme theme = AppBase.getAppComponent().getThemeProvider().getTheme();
      if (theme != null) {
         EdgeToEdgeHelper edgeToEdgeHelper = EdgeToEdgeHelper.INSTANCE;
         edgeToEdgeHelper.applyStatusBarColor(this, theme.getColors().getStatusBarColor());
         edgeToEdgeHelper.applyNavigationBarColor(this, theme.getColors().getNavigationColor());
         this.getWindow().setBackgroundDrawable(new ColorDrawable(theme.getColors().getStatusBarColor()));
      }

      // Registered here in onCreate, since the Activity Result API accepts registration only
      // before the activity is started.
      this.resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> this.onLauncherResult(result));
      this.actionChanged = false;
      this.binding = (PoiConfigBinding)DataBindingUtil.setContentView(this, R.layout.poi_main);
      this.binding.bindModel(AppBase.getAppComponent().getThemeViewModel());
      // The order matters: defaults first, then intent values, then views, then the search field,
      // then controls, and finally saved state, which overrides the earlier values.
      this.setDefaultState();
      this.readIntent(this.getIntent());
      this.bindViews();
      this.initSearch();
      this.clearSearch();
      this.restoreSearch();
      this.initSearchField();
      this.enableControls();
      this.restoreState(savedInstanceState);
      // With saved state not marked as after an init result, the saved flags decide between
      // replaying in onStart and forcing initialization; otherwise a new PoiSearchTask is posted.
      if (savedInstanceState != null && !savedInstanceState.getBoolean("POI_AFTER_ON_INIT_RESULT", false)) {
         this.forceInit = savedInstanceState.getBoolean("POI_FORCE_INIT_MAIN_ACTIVITY");
         if (!this.forceInit) {
            this.restoreOnStart = true;
         }

         this.dontSearchOnStart = savedInstanceState.getBoolean("POI_DONT_SEARCH_IN_ON_START");
      } else {
         EventBus2.getInstance().execute(new PoiSearchTask(this));
      }

      // Cleared after use so a later save writes false unless the address button sets it again.
      this.forceInit = false;
      this.debouncer.events().subscribe(new ObserverCallback<SingletonHolder>() {
         @Override
         public void onNext(SingletonHolder event) {
            PoiMainActivity.reportPoiSearch(PoiMainActivity.this);
         }

         @Override
         public void onError(Throwable error) {
         }
      });
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Stops native POI processing and cancels every running task with interruption before the
      // set is emptied.
      POISearchInterface.poiProcessingMustStop(0);
      this.nearNavigationConfig.resetRange();
      for (PoiItem task : this.runningTasks) {
         task.cancel(true);
      }

      this.runningTasks.clear();
   }

   /**
    * Puts the saved prefix back into the field and installs the real click listeners.
    */
   @Override
   public void onRestoreInstanceState(Bundle savedInstanceState) {
      this.filterController.setTextValue(savedInstanceState.getString("FILTERING_PREFIX_EXTRA"));
      this.bindClickListeners();
   }

   /**
    * Each key written here is read back either in restoreState or in onCreate.
    */
   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putString("FILTERING_PREFIX_EXTRA", this.filterPrefix);
      outState.putSerializable("POI_SHOW_ACTION", this.showAction);
      outState.putSerializable("POI_LOOKUP_RANGE", this.lookupRange);
      outState.putBoolean("POI_AFTER_ON_INIT_RESULT", this.afterInitResult);
      outState.putSerializable("POI_INIT_VALUE", this.initConfig);
      outState.putSerializable("POI_LAST_POI_QUERY_RESULT", this.lastQueryResult);
      outState.putBoolean("POI_FORCE_INIT_MAIN_ACTIVITY", this.forceInit);
      outState.putBoolean("POI_DONT_SEARCH_IN_ON_START", this.dontSearchOnStart);
   }

   /**
    * Selection is redrawn on every start. A pending restore replays the saved config and last
    * result once; otherwise, unless the list screen was just shown, PoiInitializer starts a fresh
    * initialization.
    */
   @Override
   public void onStart() {
      super.onStart();
      this.updateConfigViews();
      if (this.restoreOnStart) {
         this.restoreOnStart = false;
         InitPOIMainWindowConfig config = this.initConfig;
         if (config != null) {
            this.applyInitConfig(config, false);
         }

         POIQueryResult result = this.lastQueryResult;
         if (result != null) {
            this.onResult(result);
         }
      } else {
         this.hasResults = true;
         if (!this.dontSearchOnStart) {
            new PoiInitializer(this).initialize();
         }
      }
   }

   /**
    * Each text message runs a non-forced search, so an unchanged prefix and mode takes the repeat
    * path.
    */
   @Override
   public void onMessage(SearchTextWatcher watcher, String text) {
      this.search(text, false);
      this.debouncer.reset();
   }

   /**
    * A new task cancels the running ones without interruption and joins the set; the screen is
    * locked by reset listeners, and controls are disabled once results exist.
    */
   @Override
   public void onPoiSelected(PoiItem task) {
      synchronized (PoiMainActivity.class) {
         this.resetClickListeners();
         for (PoiItem runningTask : this.runningTasks) {
            runningTask.cancel(false);
         }

         this.runningTasks.add(task);
         if (this.hasResults) {
            this.disableControls();
         }
      }
   }

   @Override
   public void selectAddress(View view) {
      DialogLauncher.INSTANCE.onSelectAddressClicked();
      super.selectAddress(view);
   }

   @Override
   public void selectGpsCoords(View view) {
      DialogLauncher.INSTANCE.onSelectGpsCoordsClicked();
      super.selectGpsCoords(view);
   }

   /**
    * Never null, because readIntent replaces a missing place with an empty one.
    */
   @Override
   public RoutePointItem getSearchParams() {
      return this.requestPlaceDescribe;
   }

   @Override
   public void setAfterInitResult(boolean afterInitResult) {
      this.afterInitResult = afterInitResult;
   }

   /**
    * Passes the stored country code to the native address search in run(), and in onNativeCallback
    * reruns a forced search with the current prefix.
    */
   public class CountryCodeCallback implements NativeCallback {
      public CountryCodeCallback() {
      }

      @Override
      public void onNativeCallback() {
         PoiMainActivity.runSearch(PoiMainActivity.this, PoiMainActivity.getFilterPrefix(PoiMainActivity.this), true);
      }

      @Override
      public void run() {
         AmAddressSearch.setCountryCode(PoiMainActivity.getCountryCode(PoiMainActivity.this));
      }
   }

   /**
    * Reads the country code in runInNativeThread and copies it to the activity in onEnd; until the
    * read is done the field holds -1, the same value the activity uses for no code.
    */
   public class CountryCodeTask extends AbstractNativeTask {
      public int countryCode = -1;

      public CountryCodeTask() {
      }

      @Override
      public void onEnd() {
         PoiMainActivity.setCountryCode(PoiMainActivity.this, this.countryCode);
      }

      @Override
      public void runInNativeThread() {
         this.countryCode = AmAddressSearch.getCountryCode();
      }
   }
}
