/*
 * Lets the user edit a route before using it: its list of points, route type, departure time and
 * whether highways, toll roads and ferries are accepted; from here the route can be shown,
 * navigated, played as a demo or saved. Each edit of the points goes through dispatchRouteAction,
 * which wraps the action in a RouteTransaction kept in RetainedState so it survives a
 * configuration change. Results return through onRouteParametersChanged, which rebuilds the rows
 * and refreshes the buttons. Route type, departure and accept settings are written to
 * SharedPreferences in onSaveInstanceState, read and removed by loadRouteState on the next create,
 * and removed again by finish. The leaving actions enqueue native tasks on EventBus2 and then
 * mostly finish the screen.
 */
package pl.galnovex.common.route.routeselection;

import unnamed.BrandConfig;
import pl.galnovex.common.favorites.data.AddFavouritesFrom;

import unnamed.AppSettings2;

import android.preference.PreferenceManager;
import pl.galnovex.common.settings.SettingsKeys;

import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.util.PrefKeys;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Patterns;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.gson.Gson;

import eu.davidea.flexibleadapter.SelectableAdapter;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.jni.LoadRoadInfoRouteResult;
import pl.galnovex.common.jni.RoadTypeDeny;
import pl.galnovex.common.jni.route.RoutePoint;
import pl.galnovex.common.jni.route.RoutePoints;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.route.routehistory.RouteHistoryListActivity;
import pl.galnovex.common.map.task.NativeTaskExecutor;
import pl.galnovex.common.map.task.route.RouteCalculateAndShowOnMapTask;
import pl.galnovex.common.map.task.route.RouteCalculationTask;
import pl.galnovex.common.map.task.route.ShowRoadPointOnMapTasks;
import pl.galnovex.common.route.routehistory.RouteHistoryDialogs;
import pl.galnovex.common.route.routeselection.model.PlaceType;
import pl.galnovex.common.route.routeselection.model.RoutePointItemElements;
import pl.galnovex.common.route.routeselection.model.RouteDepartureWrapper;
import pl.galnovex.common.route.routeselection.model.RoutePointSelectionItem;
import pl.galnovex.common.route.routeselection.model.RouteTypeWrapper;
import pl.galnovex.common.route.routeselection.model.WaitForCurrentLocationActionType;
import pl.galnovex.common.route.routesummary.RouteSummaryListActivity;
import pl.galnovex.common.settings.route.RouteParametersPreferenceWithButtonActivity;
import pl.galnovex.common.util.activity.RecyclerViewAppCompatActivity;
import pl.galnovex.common.util.activity.RecyclerViewEx;
import pl.galnovex.core.theme.ThemeManager;

import dagger.android.AndroidInjection;
import unnamed.RouteParametersBuilder;
import unnamed.SearchNavigator;
import unnamed.EventBroadcaster;
import unnamed.NavigationStartedEvent;
import unnamed.RouteItemMovedAction;
import unnamed.RouteSaveRequest;
import unnamed.Analytics;
import unnamed.DateFormatter;
import unnamed.BidiTextFormatter;
import unnamed.ButtonIcons;
import unnamed.DepartureDialog;
import unnamed.RouteDialogFactory;
import unnamed.AddEndPointAction;
import unnamed.ReverseRouteAction;
import unnamed.RouteCalculatedTask;
import unnamed.RemoveVisitedPointAction;
import unnamed.ColorResolver;
import unnamed.CustomAlertDialogBuilder;
import unnamed.RouteSelectedEvent;
import unnamed.AutoMapaUtilsKt;
import unnamed.EmptyRouteAction;
import unnamed.EdgeToEdgeHelper;
import unnamed.MapDelegate;
import unnamed.ActivityLauncher;
import unnamed.LicenseManager;
import unnamed.RouteSaveTask;
import unnamed.LogUtils2;
import unnamed.RemoveWaypointAction;
import unnamed.TaskCallbacks;
import unnamed.RouteTransaction;
import unnamed.RouteAdapter;
import unnamed.RouteEditAction;
import unnamed.InputDialogFactory;
import unnamed.LifecycleHelper;
import unnamed.FavoriteDescription;
import unnamed.RouteListCallbacks;
import unnamed.PermissionHandler;
import unnamed.RouteActionCallbacks;
import unnamed.ActivityBinder;
import unnamed.ModeRouteTask;
import unnamed.RouteStore;
import unnamed.AbstractNativeTask;
import unnamed.ColorResolver;
import unnamed.EventBus2;
import unnamed.PreferenceStore2;
import unnamed.RouteCalculationTask2;
import unnamed.RouteLauncher;
import unnamed.RouteParametersCallback;

/**
 * Listens to its own overflow menu items. It is also the callback target for the row adapter, the
 * file save dialog, loading progress and route parameter results, so many public methods here are
 * entered from those components rather than from this class.
 */
public class RouteSelectionListActivity extends RecyclerViewAppCompatActivity implements MenuItem.OnMenuItemClickListener, RouteListCallbacks, RouteActionCallbacks, RouteHistoryDialogs.FileSaveListener, TaskCallbacks, RouteParametersCallback {
    /**
     * Text of the NONE departure type. loadDeparture uses it both as the default and as the marker
     * that no departure was saved.
     */
    public static final String noneDepartureType = RouteDepartureWrapper.Type.NONE.toString();
    /**
     * Brand-prefixed Bundle keys. Three hold the first-seen accept summary, route type text and
     * departure text, and the fourth holds the serialized RoutePointsListBuilder across
     * recreation.
     */
    public static final String KEY_STATE_ACCEPT = BrandConfig.withPackagePrefix("STATE_INIT_ACCEPT");
    public static final String KEY_STATE_ROUTE_TYPE = BrandConfig.withPackagePrefix("STATE_INIT_ROUTE_TYPE");
    public static final String KEY_STATE_DEPARTURE = BrandConfig.withPackagePrefix("STATE_INIT_DEPARTURE");
    public static final String KEY_STATE_POINTS_BUILDER = BrandConfig.withPackagePrefix("STATE_ROUTE_POINTS_LIST_BUILDER");
    public PopupMenu routeMenuPopup;
    public AppCompatButton ferriesButton;
    public RouteTypeWrapper routeType;
    public RouteStore routeStore = new RouteStore();
    public AppCompatButton routeTypeButton;
    public AppCompatButton showButton;
    public AppCompatButton startNavigationButton;
    /**
     * Parcelled state of the text field in the dialog that was open, written in
     * onSaveInstanceState and handed to the file save dialog when it is rebuilt. onResume drops it
     * while a native task is active.
     */
    public Parcelable dialogViewState;
    /**
     * The three accept values joined with "@", assigned only in loadRouteState.
     * saveAcceptPreferences writes them back to settings, so leaving by back or close returns
     * highways, tolls and ferries to the values they had when the screen loaded.
     */
    public String acceptPreferences;
    public AppCompatButton departureButton;
    public RecyclerViewEx routeListView;
    /**
     * Set when a drag onto or off the first row needs a location that is not known yet. Later
     * canMoveItem calls in the same drag then refuse without requesting the location again.
     * onItemReleased clears it.
     */
    public boolean ignoreLocation;
    public LicenseRegisteredReceiver licenseReceiver;
    /**
     * Set when route type, departure or an accept setting changes on this screen.
     * onRouteParametersChanged overwrites it. Together with the points list flag it decides
     * whether canSkipCalculation lets the existing calculated route be reused.
     */
    public boolean routeChanged;
    public RouteAdapter routeAdapter;
    public pl.galnovex.core.theme.ThemeApplier themedDelegate;
    public RoutePoints routePoints;
    public GeoPoint currentGeoPoint;
    public AppCompatButton paidButton;
    public AppCompatButton highwaysButton;
    /**
     * dragFrom and dragTo hold the first source and the latest target of the current drag. Both
     * are already reduced by the removed visited rows above them. The dragging flag tells whether
     * dragFrom has been captured yet.
     */
    public int dragTo;
    public AppCompatButton mapButton;
    public String acceptSummaryText;
    public RoadTypeDeny roadTypeDeny;
    public PopupMenu routeTypePopup;
    public String routeTypeText;
    public int dragFrom;
    public MapDelegate mapDelegate;
    /**
     * Builds the rows from RoutePoints and holds the current-location start point. It comes from
     * the Bundle on recreation, and otherwise from JSON in preferences unless the intent asks for
     * a reset.
     */
    public RoutePointsListBuilder routeCache;
    public RouteDepartureWrapper departure;
    public MaterialProgressBar progressBar;
    /**
     * Snapshot of the accept values taken just before the route parameters screen opens. On return
     * with request code 102 it is compared with the current values to detect a change.
     */
    public String savedAcceptPreferences;
    /**
     * initialAcceptSummary, like routeTypeText and initialDepartureText, keeps the first text
     * computed for its button. updateSummaryItem disables the summary entry as soon as the current
     * text differs from one of these baselines.
     */
    public String initialAcceptSummary;
    /**
     * Returned from onRetainCustomNonConfigurationInstance so that the pending transaction and
     * save task are handed to the next instance after a rotation.
     */
    public RetainedState retainedState;
    public AppCompatImageButton menuButton;
    public ThemeManager appColors;
    /**
     * Last dialog built by onCreateDialog. onSaveInstanceState reads its text field so typed input
     * survives recreation.
     */
    public Dialog currentDialog;
    /**
     * True from onLoadingStarted until onLoadingFinished. The click handlers for route type,
     * departure, accept options and the bottom buttons return early while it is set.
     */
    public boolean busy;
    public String initialDepartureText;
    public AppCompatImageButton clearLoadButton;
    public final String logTag = PrefKeys.objectTag(this);
    /**
     * Created when the activity is constructed, so it posts to that thread's looper, which is the
     * main thread for an activity. It carries the delayed loading indicator and the delayed
     * location request.
     */
    public final Handler uiHandler = new Handler();
    /**
     * The same list instance is passed to RouteAdapter. reloadPoints therefore clears and refills
     * it in place instead of assigning a new list, otherwise the adapter would keep showing the
     * old rows.
     */
    public final List<RoutePointSelectionItem> routePointItems = new LinkedList<>();
    /**
     * Set when show or navigate was queued while the license was not valid, instead of finishing.
     * LicenseRegisteredReceiver finishes the screen once a license becomes valid while this is
     * set.
     */
    public boolean routeShownPending = false;
    public boolean dragging = false;
    /**
     * Registered in onStart and unregistered in onStop, so provider changes are only handled while
     * the screen is visible.
     */
    public BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        private void onProvidersChanged() {
            callRequestLocation(RouteSelectionListActivity.this);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }

            if (action.matches("android.location.PROVIDERS_CHANGED")) {
                // Waits one second and then asks for the last GPS position.
                // requestCurrentLocationRoute only fetches when no position is known yet and GPS
                // is on or a fix exists.
                getHandler(RouteSelectionListActivity.this).postDelayed(() -> this.onProvidersChanged(), 1000L);
            }

        }
    };
    /**
     * Posted with a one-second delay by onLoadingStarted. If onLoadingFinished runs within that
     * second, the runnable is removed, and the progress bar never appears and the controls stay
     * enabled.
     */
    public Runnable loadingRunnable = new Runnable() {
        @Override
        public void run() {
            getProgressBar(RouteSelectionListActivity.this).setVisibility(View.VISIBLE);
            setControlsEnabledFromTask(RouteSelectionListActivity.this, false);
        }
    };

    /**
     * The static accessors below let the anonymous receiver and runnable and the inner classes
     * reach the activity's members through an explicit instance.
     */
    public static Handler getHandler(RouteSelectionListActivity activity) {
        return activity.uiHandler;
    }

    public static MaterialProgressBar getProgressBar(RouteSelectionListActivity activity) {
        return activity.progressBar;
    }

    public static void setControlsEnabledFromTask(RouteSelectionListActivity activity, boolean enabled) {
        activity.setControlsEnabled(enabled);
    }

    public static void callRequestLocation(RouteSelectionListActivity activity) {
        activity.requestCurrentLocationRoute();
    }

    public static void callUpdateRouteTypeText(RouteSelectionListActivity activity) {
        activity.updateRouteTypeText();
    }

    /**
     * Both setters return the value they assign so they can be used inside an expression.
     */
    public static RouteTypeWrapper setRouteType(RouteSelectionListActivity activity, RouteTypeWrapper routeType) {
        activity.routeType = routeType;
        return routeType;
    }

    public static boolean setRouteChanged(RouteSelectionListActivity activity, boolean routeChanged) {
        activity.routeChanged = routeChanged;
        return routeChanged;
    }

    public static boolean isRouteShownPending(RouteSelectionListActivity activity) {
        return activity.routeShownPending;
    }

    public static void callContinueRouteOrFinish(RouteSelectionListActivity activity) {
        activity.continueRouteOrFinish();
    }

    public static void callClearPendingTasks(RouteSelectionListActivity activity) {
        activity.clearPendingTasksNow();
    }

    /**
     * True only when both a START row and a STOP row exist and each has a valid route point or
     * stands for the current location. Most start, demo and map decisions depend on this.
     */
    @Override
    public boolean isStartAndStopSet() {
        return this.allPointsValid(this.getStartPoint(), this.getStopPoint());
    }

    /**
     * Reads the changed flag kept by RoutePoints, so it needs at least one transaction result to
     * have set routePoints.
     */
    public final boolean isRouteChanged() {
        return this.routePoints.isListWasChanged();
    }

    public final boolean hasTwoPoints() {
        return this.routePointItems.size() == 2;
    }

    public final boolean hasSinglePoint() {
        return this.routePointItems.size() == 1;
    }

    /**
     * The first row stands for the current location but routeCache holds no resolved point for it
     * yet. In that state row 0 has no point index, and drag indices are shifted down by one in
     * onItemReleased.
     */
    public final boolean isStartFixed() {
        return this.isFirstPointReached() && !this.routeCache.isCurrentLocationAvailable();
    }

    /**
     * Reached from the location warning dialog. It opens the route type selection with
     * appendCurrentRouteType set to true.
     */
    private void showPreferencesDialogClick(DialogInterface dialog, int which) {
        this.createPreferencesDialog(true).show();
    }

    /**
     * Reached from the location warning dialog. It restores the native copy of the points, opens a
     * new instance of this screen and finishes this one, and finish also clears the saved route
     * settings.
     */
    private void restoreAndRestart(DialogInterface dialog, int which) {
        AmRoute.restorePointsCopy();
        this.startActivity(new Intent(this, RouteSelectionListActivity.class));
        this.finish();
    }

    /**
     * Only a TIME departure yields a value. NOW, NONE or a null departure give 0. For example, a
     * departure at 90,500 ms gives 90,500 / 1000 = 90 seconds, and the division truncates the
     * remaining milliseconds.
     */
    public static long toUnixSeconds(RouteDepartureWrapper departure) {
        return (departure != null && departure.getDepartureType() == RouteDepartureWrapper.Type.TIME ? departure.getDepartureTime().getTimeInMillis() : 0L) / 1000L;
    }

    /**
     * Handles three request codes. 101 with RESULT_OK (-1) dispatches a plain edit so the rows
     * reload. 102 is the route parameters screen. 103 is the route history screen. Any other code
     * only reaches the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == -1) {
            this.dispatchRouteAction(new RouteEditAction(false));
        }

        String acceptPreferences;
        // The accept values were captured as savedAcceptPreferences before the parameters screen
        // opened. A different string here means the user changed a setting there, so the route is
        // marked changed and the button tints are redrawn.
        if (requestCode == 102) {
            acceptPreferences = this.buildAcceptPreferences();
            if (!acceptPreferences.equals(this.savedAcceptPreferences)) {
                this.routeChanged = true;
                this.updateAcceptButtons();
            }

            // Result codes from the parameters screen are forwarded to show, navigation or the
            // save dialog, so those actions see the settings just changed there.
            switch (resultCode) {
                case 101:
                    this.onStartClick();
                    break;
                case 102:
                    this.onNavigationClick();
                    break;
                case 103:
                    this.showRouteSaveDialog();
            }
        }

        if (requestCode == 103 && resultCode == -1) {
            // Reads the loaded route result and the geo-route flag from the returned intent. Only
            // a geo route carries its own departure and avoid flags.
            LoadRoadInfoRouteResult result = (LoadRoadInfoRouteResult) data.getSerializableExtra("keyloadresult");
            boolean forGeoRoute = data.getBooleanExtra("keyistargeoroute", false);
            if (forGeoRoute) {
                // The result holds the departure in seconds, and 0 means leave now. For example,
                // 3,600 becomes a TIME departure whose calendar is set to 3,600,000 ms.
                long serverTime = result.getDeparture();
                if (serverTime == 0L) {
                    this.departure = new RouteDepartureWrapper(RouteDepartureWrapper.Type.NOW);
                } else {
                    this.departure = new RouteDepartureWrapper(RouteDepartureWrapper.Type.TIME);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(serverTime * 1000L);
                    this.departure.setDepartureTime(calendar);
                }

                this.updateDepartureText();
            }

            // If the loaded route type has no matching wrapper, QUICK is used.
            this.routeType = RouteTypeWrapper.fromRouteType(result.getRouteType(), RouteTypeWrapper.QUICK);
            if (forGeoRoute) {
                String highways = SettingsValues.VehicleSettings.routeParametersHighwaysKey;
                String tollRoads = SettingsValues.VehicleSettings.routeParametersTollRoadsKey;
                String ferries = SettingsValues.VehicleSettings.routeParametersFerriesKey;
                PreferenceStore2 preferences = new PreferenceStore2();
                // For each of the three keys, an avoid flag of true stores the skip label and
                // false stores the accept label. After commit, buildRouteParameters and
                // updateAcceptButtons read the loaded route's choices.
                preferences.put(highways, !result.getAvoidHighways() ? AppBase.getStringByResId(R.string.settings_route_parameters_entry_accept) : AppBase.getStringByResId(R.string.settings_route_parameters_entry_skip));
                preferences.put(tollRoads, !result.getAvoidTolls() ? AppBase.getStringByResId(R.string.settings_route_parameters_entry_accept) : AppBase.getStringByResId(R.string.settings_route_parameters_entry_skip));
                preferences.put(ferries, !result.getAvoidFerries() ? AppBase.getStringByResId(R.string.settings_route_parameters_entry_accept) : AppBase.getStringByResId(R.string.settings_route_parameters_entry_skip));
                preferences.commit();
                this.updateAcceptButtons();
            }

            // Any loaded route counts as a change, and the dispatched edit rebuilds the rows from
            // the loaded points.
            this.routeChanged = true;
            this.dispatchRouteAction(new RouteEditAction(false));
        }

    }

    /**
     * The order matters. Injection provides themedDelegate. routeCache must exist before any
     * transaction result rebuilds rows. retainedState must exist before readBackupFlag, whose
     * dispatchRouteAction writes into it. The views must exist before the adapter is notified.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle bundle) {
        AndroidInjection.inject(this);
        this.themedDelegate.applyCurrentTheme();
        super.setupRecyclerView(bundle, false, false, R.layout.action_bar_route_selection_list, false, 1);
        EdgeToEdgeHelper helper = EdgeToEdgeHelper.INSTANCE;
        helper.applyStatusBarColor(this, this.themedDelegate.getThemeManager().getTheme().getColors().getStatusBarColor());
        helper.applyNavigationBarColor(this, this.themedDelegate.getThemeManager().getTheme().getColors().getNavigationColor());
        this.restoreRouteData(bundle);
        // A non-null value means this instance replaces one destroyed by a configuration change.
        // Unfinished tasks from it are attached to this activity and finished ones are dropped.
        Object nci = this.getLastCustomNonConfigurationInstance();
        if (nci != null) {
            this.retainedState = (RetainedState) nci;
            this.retainedState.reattach(this);
        } else {
            this.retainedState = new RetainedState();
        }

        this.licenseReceiver = new LicenseRegisteredReceiver();
        LifecycleHelper.onCreate();
        this.setContentView(R.layout.route_selection);
        this.initViews();
        // Loads departure, route type and accept values, either from the saved settings or fresh,
        // and dispatches the first transaction that fills the rows.
        this.readBackupFlag(bundle);
        this.routeAdapter.notifyDataChanged();
    }

    public final void initViews() {
        // The adapter gets the shared routePointItems list and this activity as its callback
        // target for clicks, moves and removals.
        this.routeAdapter = new RouteAdapter(this.getApplicationContext(), this.routePointItems, this);
        this.progressBar = (MaterialProgressBar) this.findViewById(R.id.progressBar);
        this.routeListView = this.getRecyclerView();
        this.routeListView.setAdapter(this.routeAdapter);
        // Rows can be dragged by their handle and swiped away, and at most one row can be selected
        // at a time.
        this.routeAdapter.setHandleDragEnabled(true);
        this.routeAdapter.setSwipeEnabled(true);
        this.routeAdapter.setMode(SelectableAdapter.Mode.SINGLE);
        this.routeAdapter.getItemTouchHelperCallback().setSwipeFlags(4);
        this.showButton = (AppCompatButton) this.findViewById(R.id.buttonShow);
        // Show, Start navigation and Map all go to confirm, which branches on the view id and
        // ignores clicks while busy.
        this.showButton.setOnClickListener(this::confirm);
        this.startNavigationButton = (AppCompatButton) this.findViewById(R.id.buttonStartNavigation);
        this.startNavigationButton.setOnClickListener(this::confirm);
        this.mapButton = (AppCompatButton) this.findViewById(R.id.buttonMap);
        this.mapButton.setOnClickListener(this::confirm);
        this.routeTypeButton = (AppCompatButton) this.findViewById(R.id.buttonRouteType);
        this.departureButton = (AppCompatButton) this.findViewById(R.id.buttonDeparture);
        this.highwaysButton = (AppCompatButton) this.findViewById(R.id.buttonHighways);
        this.ferriesButton = (AppCompatButton) this.findViewById(R.id.buttonFerries);
        this.paidButton = (AppCompatButton) this.findViewById(R.id.buttonPaid);
        this.menuButton = (AppCompatImageButton) this.findViewById(R.id.buttonMenu);
        this.initRouteTypeMenu();
        this.menuButton.setOnClickListener((view) -> {
            this.showOverflowMenu(view);
        });
        this.clearLoadButton = (AppCompatImageButton) this.findViewById(R.id.buttonClearLoad);
        this.clearLoadButton.setOnClickListener((view) -> {
            this.onClearLoadClick(view);
        });
        // On first creation routePoints is still null, so this hides the clear/load button until
        // the first result arrives.
        this.updateClearButton();
        this.initButtonIcons();
    }

    /**
     * Builds a new popup on each call so its items match the current road type restrictions.
     * onRouteParametersChanged calls this after every result.
     */
    public final void showRouteTypeMenu(RoadTypeDeny deny) {
        this.createRouteTypePopup();
        Menu menu = this.routeTypePopup.getMenu();
        this.forceShowMenuIcons(this.routeTypePopup);
        this.addRouteTypeItems(menu, RouteTypeWrapper.getAllowedResourceIds(deny), RouteTypeWrapper.getAllowedRouteTypes(deny));
    }

    public final void forceShowMenuIcons(PopupMenu popupMenu) {
        if (Build.VERSION.SDK_INT >= 29) {
            popupMenu.setForceShowIcon(true);
        } else {
            // Older PopupMenu has no public switch for icons, so it is set on the internal popup helper.
            try {
                // Looks for the private field named mPopup, turns on its icons by reflection and
                // stops at the first match. Any failure is only printed, and the menu then shows
                // without icons.
                for (Field field : popupMenu.getClass().getDeclaredFields()) {
                    if ("mPopup".equals(field.getName())) {
                        field.setAccessible(true);
                        Object helper = field.get(popupMenu);
                        Class.forName(helper.getClass().getName()).getMethod("setForceShowIcon", boolean.class).invoke(helper, Boolean.TRUE);
                        return;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the overflow popup anchored to the menu button and routes its save, history, reverse,
     * demo and summary items to onMenuItemClick.
     */
    public final void initRouteTypeMenu() {
        this.routeMenuPopup = new PopupMenu(this, this.menuButton);
        this.routeMenuPopup.getMenuInflater().inflate(R.menu.route_selection, this.routeMenuPopup.getMenu());
        Menu menu = this.routeMenuPopup.getMenu();
        if (menu != null) {
            this.bindMenuItems(menu);
        }

    }

    /**
     * Expects titleResIds and routeTypes to have the same length and order. Each item uses the
     * native route type as its id and the index as its order, and the click handler uses that
     * order to find the type again.
     */
    public final void addRouteTypeItems(Menu menu, Integer[] titleResIds, List<RouteType> routeTypes) {
        for (int i = 0; i < titleResIds.length; i++) {
            int titleResId = titleResIds[i];
            MenuItem item = menu.add(0, routeTypes.get(i).nativeRouteType(), i, titleResId);
            item.setIcon(AppCompatResources.getDrawable(this, (routeTypes.get(i)).iconResId()));
            Drawable icon = item.getIcon();
            // mutate gives this item its own drawable state, so the tint does not spread to other
            // users of the same icon resource.
            icon.mutate();
            icon.setColorFilter(getIconTintColor(), PorterDuff.Mode.SRC_IN);
            item.setOnMenuItemClickListener((item1) -> {
                return this.onRouteTypeItemSelected(routeTypes, item1);
            });
        }

    }

    /**
     * Falls back to OPTIMAL if the selected type has no matching wrapper. Marking the route as
     * changed makes the next start recalculate instead of reusing the old route.
     */
    private boolean onRouteTypeItemSelected(List<RouteType> routeTypes, MenuItem item) {
        this.routeType = RouteTypeWrapper.fromRouteType(routeTypes.get(item.getOrder()), RouteTypeWrapper.OPTIMAL);
        this.updateRouteTypeText();
        this.routeChanged = true;
        return true;
    }

    public final int getIconTintColor() {
        return this.appColors.getTheme().getColors().getAccentColor();
    }

    public final void bindMenuItems(Menu menu) {
        this.setClickListener(menu.findItem(R.id.menu_save));
        this.setClickListener(menu.findItem(R.id.menu_history));
        this.setClickListener(menu.findItem(R.id.menu_reverse));
        this.setClickListener(menu.findItem(R.id.menu_demo));
        this.setClickListener(menu.findItem(R.id.menu_summary));
    }

    public void setClickListener(MenuItem item) {
        if (item != null) {
            item.setOnMenuItemClickListener(this);
        }

    }

    public final int countVisibleBefore(int index) {
        // Returns -1 for row 0 when the start is fixed, and callers treat that as "not a removable
        // or openable waypoint". Otherwise it counts the point rows before index (the ADD row is
        // last): the engine's index of the row's point, start 0, so the first via is 1.
        if (index == 0 && this.isStartFixed()) {
            return -1;
        } else {
            int count = 0;

            // For example, with rows START, via, STOP and ADD and no fixed start, index 2 gives 2,
            // the STOP point's index.
            for (int i = 0; i < index; ++i) {
                RoutePointSelectionItem item = this.routePointItems.get(i);
                if (item.getDisplayType() != PlaceType.ADD) {
                    ++count;
                }
            }

            return count;
        }
    }

    /**
     * Counts the removed visited via rows above index. An index at or past the end of the list
     * gives 0. For example, with rows START, removed via, via and STOP, index 3 gives 1.
     */
    public final int countRemovedBefore(int index) {
        if (index >= this.routePointItems.size()) {
            return 0;
        } else {
            int count = 0;

            for (int i = 0; i < index; ++i) {
                RoutePoint rp = this.routePointItems.get(i).getRoutePoint();
                if (rp != null && rp.isRemovedAndVisitedVia()) {
                    ++count;
                }
            }

            return count;
        }
    }

    public final RoutePointSelectionItem getStartPoint() {
        return this.findPointByType(PlaceType.START);
    }

    public final RoutePointSelectionItem getStopPoint() {
        return this.findPointByType(PlaceType.STOP);
    }

    /**
     * Returns the first row with the given display type, or null if no row has it. Both start and
     * stop lookups rely on this.
     */
    public final RoutePointSelectionItem findPointByType(PlaceType type) {
        for (RoutePointSelectionItem item : this.routePointItems) {
            if (item.getDisplayType() == type) {
                return item;
            }
        }

        return null;
    }

    public final void createRouteTypePopup() {
        // In a right-to-left locale the route type popup opens with BOTTOM gravity, otherwise with
        // END gravity.
        int gravity = BidiTextFormatter.isRtlLocale(Locale.getDefault()) ? Gravity.BOTTOM : Gravity.END;
        this.routeTypePopup = new PopupMenu(this, this.routeTypeButton, gravity);
    }

    public void showRouteTypeDialog(View v) {
        if (!this.busy) {
            Analytics.tracker.routeTypeClicked();
            this.showRouteTypePopup();
        }
    }

    public final void updateRouteTypeIcon() {
        // Without a route type the unknown-route icon is shown. The icon is then tinted with the
        // theme accent color at full alpha.
        int resId = this.routeType != null ? this.getRouteTypeIconRes() : R.drawable.ic_routeunknown;
        if (BidiTextFormatter.isRtlLocale(Locale.getDefault())) {
            ButtonIcons.setRtl(this.routeTypeButton, resId);
        } else {
            ButtonIcons.set(this.routeTypeButton, resId);
        }

        this.tintButtonIcons(this.routeTypeButton, this.getAccentColor(), 255);
    }

    /**
     * Looks up the current type among the types allowed by roadTypeDeny. If a restriction has
     * removed the current type, the unknown-route icon is returned.
     */
    public final int getRouteTypeIconRes() {
        int nativeId = this.routeType.getRouteType().nativeRouteType();
        List<RouteType> types = RouteTypeWrapper.getAllowedRouteTypes(this.roadTypeDeny);

        for (RouteType type : types) {
            if (type.nativeRouteType() == nativeId) {
                return type.iconResId();
            }
        }

        return R.drawable.ic_routeunknown;
    }

    public final int getAccentColor() {
        return this.appColors.getTheme().getColors().getAccentColor();
    }

    public final void showRouteTypePopup() {
        this.routeTypePopup.show();
    }

    public void showDepartureDialog(View view) {
        if (!this.busy) {
            Analytics.tracker.departureClicked();
            // Dialog id 1 is the departure calendar built by createCalendarDialog.
            this.showDialog(1);
        }
    }

    /**
     * The first text shown becomes initialDepartureText, the baseline that updateSummaryItem
     * compares against. A TIME departure is shown in bold with a filled, accent-tinted icon.
     */
    public final void updateDepartureText() {
        String text;
        if (this.departure == null) {
            this.departureButton.setText("");
        } else {
            switch (this.departure.getDepartureType()) {
                case TIME:
                    Date date = this.departure.getDepartureTime().getTime();
                    if (AutoMapaUtilsKt.isTimeWithDate()) {
                        text = DateFormatter.format2("dd-MM-yyyy HH:mm", date);
                    } else {
                        Date now = new Date();
                        // Without the date setting, a departure less than 24 hours (86,400,000 ms)
                        // ahead shows only its time. For example, three hours ahead shows "HH:mm",
                        // and two days ahead shows only the date. Past times also give a negative
                        // difference and show the time.
                        text = date.getTime() - now.getTime() < 86400000L ? DateFormatter.format2("HH:mm", date) : DateFormatter.format2("dd-MM-yyyy", date);
                    }

                    this.departureButton.setText(text);
                    if (this.initialDepartureText == null) {
                        this.initialDepartureText = text;
                    }

                    this.departureButton.setTypeface(this.departureButton.getTypeface(), Typeface.BOLD);
                    this.updateTimeIcon(true);
                    break;
                case NOW:
                    this.departureButton.setText(this.getString(R.string.s_calendar_current));
                    if (this.initialDepartureText == null) {
                        this.initialDepartureText = this.getString(R.string.s_calendar_current);
                    }

                    this.departureButton.setTypeface(Typeface.create(this.departureButton.getTypeface(), Typeface.NORMAL));
                    this.updateTimeIcon(false);
                    break;
                case NONE:
                    this.departureButton.setText("");
                    this.departureButton.setTypeface(Typeface.create(this.departureButton.getTypeface(), Typeface.NORMAL));
                    this.updateTimeIcon(false);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * The filled icon marks a set TIME departure and is tinted with the theme's colorAccent
     * attribute. The outline icon is tinted with colorControlNormal.
     */
    public final void updateTimeIcon(boolean filled) {
        int resId = filled ? R.drawable.ic_time_filled : R.drawable.ic_time;
        if (BidiTextFormatter.isRtlLocale(Locale.getDefault())) {
            ButtonIcons.setRtl(this.departureButton, resId);
        } else {
            ButtonIcons.set(this.departureButton, resId);
        }

        if (filled) {
            this.tintButtonIcons(this.departureButton, this.getAccentColorId(), 255);
        } else {
            this.tintButtonIcons(this.departureButton, this.getNormalIconColor(), 255);
        }
    }

    public final int getNormalIconColor() {
        return ColorResolver.resolve(this, R.attr.colorControlNormal);
    }

    public final int getAccentColorId() {
        return ColorResolver.resolve(this, R.attr.colorAccent);
    }

    /**
     * Removing the managed dialog first makes showDialog call onCreateDialog again, so the file
     * save dialog is rebuilt with a new default file name and the current dialogViewState.
     */
    @Override
    public void showRouteSaveDialog() {
        this.removeDialog(4);
        this.showDialog(4);
    }

    private void showOverflowMenu(View v) {
        this.openOptionsMenu();
    }

    /**
     * Refreshes which items are enabled and how the demo item is labelled, then shows the popup
     * instead of the activity's own options menu.
     */
    @Override
    public void openOptionsMenu() {
        this.onPrepareOptionsMenu(this.routeMenuPopup.getMenu());
        this.routeMenuPopup.show();
    }

    /**
     * Does nothing until routePoints is set. The download icon opens route history with request
     * code 103, and the remove icon opens the map delegate's load dialog.
     */
    private void onClearLoadClick(View v) {
        if (this.routePoints != null) {
            if (this.canDownloadRoute()) {
                Analytics.tracker.historyClicked();
                this.startActivityForResult(new Intent(this, RouteHistoryListActivity.class), 103);
            } else {
                Analytics.tracker.deleteClicked();
                this.mapDelegate.showLoadDialog();
            }
        }

    }

    public final void updateClearButton() {
        if (this.routePoints == null) {
            this.clearLoadButton.setVisibility(View.GONE);
        } else {
            this.clearLoadButton.setVisibility(View.VISIBLE);
            if (this.canDownloadRoute()) {
                this.clearLoadButton.setImageResource(R.drawable.ic_download);
            } else {
                this.clearLoadButton.setImageResource(R.drawable.ic_remove);
            }
        }

    }

    /**
     * True when the first row stands for the current location and the list has at most two rows.
     * For example, a list of the current-location row and the ADD row qualifies, and the button
     * then offers to load a route.
     */
    public final boolean canDownloadRoute() {
        int size = this.routePointItems.size();
        return this.isFirstPointReached() && size <= 2;
    }

    /**
     * Reads row 0, so the list must not be empty when this is called.
     */
    public final boolean isFirstPointReached() {
        return this.routePointItems.get(0).isRepresentsCurrentLocation();
    }

    /**
     * Drops the current-location point and the saved route settings, then runs readBackupFlag with
     * no Bundle so the state is loaded as on a fresh launch, and redraws all three option buttons.
     */
    @Override
    public void resetRoute() {
        this.routeCache.clearCurrentLocationRoutePoint();
        this.routeCache.resetCurrentLocationFlags();
        this.clearDepartureSettings();
        this.clearRouteTypePreference();
        this.clearAcceptPreferences();
        this.readBackupFlag(null);
        this.updateRouteTypeText();
        this.updateAcceptButtons();
        this.updateDepartureText();
    }

    /**
     * The first title shown becomes routeTypeText, the baseline for updateSummaryItem. Each call
     * also redoes the icon and the highway, ferry and toll buttons.
     */
    public final void updateRouteTypeText() {
        if (this.routeType != null) {
            String routeTypeText = this.getString(this.routeType.getTitleRes());
            this.routeTypeButton.setText(routeTypeText);
            this.updateRouteTypeIcon();
            if (this.routeTypeText == null) {
                this.routeTypeText = routeTypeText;
            }

            this.updateAccessoryButtons();
        }
    }

    public final void updateAccessoryButtons() {
        // Compares native ids. A walking route disables and greys out the highway, ferry and toll
        // buttons because they have no effect for it.
        if (this.routeType.getRouteType().nativeRouteType() == RouteTypeWrapper.WALK.getRouteType().nativeRouteType()) {
            this.setAccessoryButtonsEnabled(false);
        } else {
            this.setAccessoryButtonsEnabled(true);
        }

    }

    public final Dialog createErrorDialog(int messageResId) {
        return RouteDialogFactory.createError(this, messageResId);
    }

    /**
     * Needs departure to be set, which loadRouteState does before any click. A null selection from
     * the calendar means leave now.
     */
    public final Dialog createCalendarDialog() {
        return RouteDialogFactory.createCalendar(this, selectedDate -> this.onDepartureSelected(selectedDate), this.departure.getDepartureTime());
    }

    private void onDepartureSelected(Object selectedDate) {
        Calendar calendar = (Calendar) selectedDate;
        if (calendar == null) {
            this.departure = new RouteDepartureWrapper(RouteDepartureWrapper.Type.NOW);
        } else {
            this.departure = new RouteDepartureWrapper(RouteDepartureWrapper.Type.TIME);
            this.departure.setDepartureTime(calendar);
        }

        this.updateDepartureText();
        this.routeChanged = true;
    }

    /**
     * Pre-fills the dialog with the stored choice for the key, or the default if none is stored.
     * The chosen value is saved and the button tints are refreshed.
     */
    public final Dialog createAcceptDialog(String key, String defaultValue, int titleRes) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplication());
        String value = preferences.getString(key, defaultValue);
        return InputDialogFactory.create(this, selection -> saveAcceptChoice(key, selection), value, titleRes);
    }

    /**
     * The selected wrapper replaces routeType and marks the route as changed.
     * appendCurrentRouteType is passed on to the factory as given.
     */
    public final Dialog createPreferencesDialog(boolean appendCurrentRouteType) {
        return RouteDialogFactory.createSelection(this, new RouteDialogFactory.SelectionCallback() {
            @Override
            public void onSelected(Object selected) {
                routeType = (RouteTypeWrapper) selected;
                updateRouteTypeText();
                routeChanged = true;
            }
        }, this.routeType, this.roadTypeDeny, appendCurrentRouteType);
    }

    public final Dialog createSaveDialog() {
        return RouteDialogFactory.createSave(this);
    }

    /**
     * Maps dialog ids to dialogs. 0 is route type selection, 1 is departure, 2 is the missing
     * start or stop error, 3 is the save dialog, 4 is the file save dialog in the routes
     * directory, and 5 to 7 are the highway, toll and ferry choices. Any other id gives null.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        Object dialog = null;

        switch (id) {
            case 0:
                dialog = this.createPreferencesDialog(false);
                break;
            case 1:
                dialog = this.createCalendarDialog();
                break;
            case 2:
                dialog = this.createErrorDialog(R.string.route_selection_option_dialog_confirm_error);
                break;
            case 3:
                dialog = this.createSaveDialog();
                break;
            case 4:
                String storageDir = AppSettings2.getRoutesDir() + File.separator;
                Dialog savedJournalView = RouteHistoryDialogs.createFileSaveDialog(this, null, this.dialogViewState, PrefKeys.AtmFileNames.atmFileName(true), storageDir, this);
                dialog = savedJournalView;
                break;
            case 5:
                dialog = this.createAcceptDialog(SettingsValues.VehicleSettings.routeParametersHighwaysKey, SettingsValues.VehicleSettings.routeParametersHighwaysDefault, R.string.route_section_parameters_highways_dialog_title);
                break;
            case 6:
                dialog = this.createAcceptDialog(SettingsValues.VehicleSettings.routeParametersTollRoadsKey, SettingsValues.VehicleSettings.routeParametersTollRoadsDefault, R.string.route_section_parameters_toll_roads_dialog_title);
                break;
            case 7:
                dialog = this.createAcceptDialog(SettingsValues.VehicleSettings.routeParametersFerriesKey, SettingsValues.VehicleSettings.routeParametersFerriesDefault, R.string.route_section_parameters_ferries_dialog_title);
        }

        // Remembered so that onSaveInstanceState can save the text typed into this dialog.
        this.currentDialog = (Dialog) dialog;
        return (Dialog) dialog;
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return this.retainedState;
    }

    /**
     * Restores the three baseline texts and the dialog field state before the superclass restores
     * the managed dialogs, so a rebuilt file save dialog can use dialogViewState.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.dialogViewState = savedInstanceState.getParcelable("keydialogviewid");
            this.routeTypeText = savedInstanceState.getString(KEY_STATE_ROUTE_TYPE);
            this.initialAcceptSummary = savedInstanceState.getString(KEY_STATE_ACCEPT);
            this.initialDepartureText = savedInstanceState.getString(KEY_STATE_DEPARTURE);
        }

        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * A managed dialog is reused between showings, so the calendar is reset here to the current
     * departure each time it opens.
     */
    @Override
    public void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        if (id == 1) {
            ((DepartureDialog) dialog).setDeparture(this.departure.getDepartureTime());
        }

    }

    /**
     * Returns false until the first result has set routePoints. Reverse and save need at least one
     * row with a route point.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (this.routePoints == null) {
            return false;
        } else if (menu == null) {
            return false;
        } else {
            boolean hasPoints = this.hasNonNullRoutePoints();
            this.setItemEnabled(menu.findItem(R.id.menu_reverse), hasPoints);
            this.setItemEnabled(menu.findItem(R.id.menu_save), hasPoints);
            this.updateDemoItem(menu);
            this.updateSummaryItem(menu);
            return true;
        }
    }

    /**
     * While a demo is playing, the same item becomes a stop entry that is always enabled.
     */
    public final void updateDemoItem(Menu menu) {
        MenuItem demoItem = menu.findItem(R.id.menu_demo);
        if (this.routePoints.isDemoPlaying()) {
            this.showDemoStopItem(demoItem);
        } else {
            this.setupDemoStart(demoItem);
        }

    }

    /**
     * The summary is offered only for a route that is already calculated and still matches the
     * screen: the same route type, accept summary and departure text as their first recorded
     * values, and an unchanged points list. For example, picking a new departure time turns it
     * off.
     */
    public final void updateSummaryItem(Menu menu) {
        MenuItem summaryItem = menu.findItem(R.id.menu_summary);
        boolean isRouteCalculated = AmRoute.isRouteCalculated();
        if (isRouteCalculated && this.routeTypeText != null && !this.routeTypeText.contentEquals(this.routeTypeButton.getText())) {
            isRouteCalculated = false;
        }

        if (isRouteCalculated && this.initialAcceptSummary != null && !this.initialAcceptSummary.equals(this.acceptSummaryText)) {
            isRouteCalculated = false;
        }

        if (isRouteCalculated && this.initialDepartureText != null && !this.initialDepartureText.contentEquals(this.departureButton.getText())) {
            isRouteCalculated = false;
        }

        if (isRouteCalculated && this.isRouteChanged()) {
            isRouteCalculated = false;
        }

        this.setItemEnabled(summaryItem, isRouteCalculated);
    }

    /**
     * Starting a demo needs both a start and a stop. The listener is replaced on every
     * preparation, which overrides the one set by bindMenuItems.
     */
    public final void setupDemoStart(MenuItem item) {
        this.setItemEnabled(item, this.isStartAndStopSet());
        this.setItemTitle(item, R.string.s_m_route_demo);
        this.setDemoListener(item, new DemoStartListener());
    }

    public final void setItemEnabled(MenuItem item, boolean enabled) {
        if (item != null) {
            item.setEnabled(enabled);
        }

    }

    public final void showDemoStopItem(MenuItem item) {
        this.setItemEnabled(item, true);
        this.setItemTitle(item, R.string.s_m_route_demo_stop);
        this.setDemoListener(item, new DemoStopListener());
    }

    public final void setItemTitle(MenuItem item, int titleResId) {
        if (item != null) {
            item.setTitle(titleResId);
        }

    }

    public final void setDemoListener(MenuItem item, MenuItem.OnMenuItemClickListener listener) {
        if (item != null) {
            item.setOnMenuItemClickListener(listener);
        }

    }

    /**
     * Looks up the dialog's text field under two possible ids and saves its state. The baselines,
     * the row builder and, through the preferences, departure, route type and accept values are
     * saved as well.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (this.currentDialog != null) {
            EditText customView = (EditText) this.currentDialog.findViewById(R.id.dialog_custom_view);
            if (customView == null) {
                customView = (EditText) this.currentDialog.findViewById(R.id.edittext_dialog_user_input);
            }

            if (customView != null) {
                outState.putParcelable("keydialogviewid", customView.onSaveInstanceState());
            }
        }

        if (this.initialDepartureText != null) {
            outState.putString(KEY_STATE_DEPARTURE, this.initialDepartureText);
        }

        if (this.initialAcceptSummary != null) {
            outState.putString(KEY_STATE_ACCEPT, this.initialAcceptSummary);
        }

        if (this.routeTypeText != null) {
            outState.putString(KEY_STATE_ROUTE_TYPE, this.routeTypeText);
        }

        if (this.routeCache != null) {
            outState.putSerializable(KEY_STATE_POINTS_BUILDER, this.routeCache);
        }

        this.saveDeparture();
        this.saveRouteType();
        this.persistAcceptPreferences();
        super.onSaveInstanceState(outState);
    }

    /**
     * Clears the keys first so that a null departure leaves nothing saved. The time value is
     * stored only for TIME, so a saved NOW has no value and loadDeparture reads 0 and turns it
     * back into NOW.
     */
    public final void saveDeparture() {
        this.clearDepartureSettings();
        if (this.departure != null) {
            PreferenceStore2 preferences = new PreferenceStore2();
            preferences.put("SAVED_DEPARTURE_TYPE", this.departure.getDepartureType().toString());
            if (this.departure.getDepartureType() == RouteDepartureWrapper.Type.TIME) {
                preferences.put("SAVED_DEPARTURE_VALUE", this.departure.getDepartureTime().getTimeInMillis());
            }

            preferences.commit();
        }

    }

    /**
     * Registers both receivers for the visible period. setAccessoryButtonsEnabled is given the
     * highway button's current state only so that the alpha and tint match it again.
     */
    @Override
    public void onStart() {
        super.onStart();
        AppBase.getGlobalReceiver().register(this.licenseReceiver);
        this.registerReceiver(this.locationReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
        this.updateRouteTypeText();
        this.updateDepartureText();
        this.setAccessoryButtonsEnabled(this.highwaysButton.isEnabled());
        this.setButtonAlpha(this.departureButton, this.departureButton.isEnabled());
    }

    /**
     * Enabling redraws the accept and skip tints. Disabling greys all three icons and dims the
     * buttons to 30% alpha.
     */
    public final void setAccessoryButtonsEnabled(boolean enabled) {
        this.highwaysButton.setEnabled(enabled);
        this.ferriesButton.setEnabled(enabled);
        this.paidButton.setEnabled(enabled);
        this.setButtonAlpha(this.highwaysButton, enabled);
        this.setButtonAlpha(this.ferriesButton, enabled);
        this.setButtonAlpha(this.paidButton, enabled);
        if (enabled) {
            this.updateAcceptButtons();
        } else {
            this.tintButtonIcons(this.highwaysButton, this.getNormalIconColor(), 255);
            this.tintButtonIcons(this.ferriesButton, this.getNormalIconColor(), 255);
            this.tintButtonIcons(this.paidButton, this.getNormalIconColor(), 255);
        }

    }

    public final void setButtonAlpha(AppCompatButton button, boolean enabled) {
        float alpha = enabled ? 1.0F : 0.3F;
        button.setAlpha(alpha);
    }

    /**
     * Mirrors onStart, so each receiver is registered once per start and stop cycle.
     */
    @Override
    public void onStop() {
        AppBase.getGlobalReceiver().unregister(this.licenseReceiver);
        this.unregisterReceiver(this.locationReceiver);
        super.onStop();
    }

    /**
     * Removes the managed dialogs 0 to 3. retainedState.destroy passes null to attach on
     * unfinished tasks and drops finished ones.
     */
    @Override
    public void onDestroy() {
        LifecycleHelper.onDestroy();
        this.removeDialog(0);
        this.removeDialog(1);
        this.removeDialog(2);
        this.removeDialog(3);
        this.retainedState.destroy();
        super.onDestroy();
    }

    /**
     * Handles save, history, reverse and summary. The demo item's own listener takes over once the
     * menu is prepared. Every click is reported as consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_save) {
            Analytics.tracker.saveClicked();
            this.showRouteSaveDialog();
        } else if (itemId == R.id.menu_history) {
            Analytics.tracker.historyClicked();
            this.startActivityForResult(new Intent(this, RouteHistoryListActivity.class), 103);
        } else if (itemId == R.id.menu_reverse) {
            Analytics.tracker.reverseClicked();
            this.reverseRoute();
        } else if (itemId == R.id.menu_summary) {
            Analytics.tracker.summaryClicked();
            ActivityLauncher.launch(this, RouteSummaryListActivity.class, false);
        }

        return true;
    }

    public final void reverseRoute() {
        this.dispatchRouteAction(new ReverseRouteAction());
    }

    /**
     * Used by the Show button and by result code 101 from parameters. It needs both ends set and
     * otherwise shows the error dialog, id 2.
     */
    @Override
    public void onStartClick() {
        if (this.isStartAndStopSet()) {
            this.startNavigationWithCheck();
        } else {
            this.showDialog(2);
        }

    }

    /**
     * Used by the Start navigation button and result code 102. The license state decides in
     * navigateRoute whether the screen closes at once.
     */
    @Override
    public void onNavigationClick() {
        boolean registered = LicenseManager.getOrCreateInstance().isLicenseValid();
        if (this.isStartAndStopSet()) {
            this.startNavigationFlow(registered);
        } else {
            this.showDialog(2);
        }

    }

    /**
     * Reuse is only possible when the engine can process the current points and neither the points
     * list nor this screen's settings have changed since.
     */
    public final boolean canSkipCalculation() {
        return this.routePoints.canBeProcessed() && !this.routePoints.isListWasChanged() && !this.routeChanged;
    }

    /**
     * Reuses the calculated route when possible. A current-location start waits for a position and
     * shows the route. Otherwise the route is calculated and the screen closes. Relies on
     * isStartAndStopSet, so getStartPoint is not null here.
     */
    public final void startNavigationWithCheck() {
        boolean isLicenseRegister = LicenseManager.getOrCreateInstance().isLicenseValid();
        EventBus2.getInstance()
                .post(new NavigationStartedEvent());
        if (this.canSkipCalculation()) {
            this.startNavigationDirect();
        } else {
            RoutePointSelectionItem item = this.getStartPoint();
            if (item.isRepresentsCurrentLocation()) {
                this.showRoute(isLicenseRegister);
            } else {
                this.calculateRoute();
            }
        }

        EventBroadcaster.backend.flush();
    }

    /**
     * With a current-location start, navigation waits for a position. Otherwise the route type and
     * departure are stored in routeStore and the screen closes.
     */
    public final void startNavigationFlow(boolean isLicenseRegister) {
        EventBus2.getInstance().post(new NavigationStartedEvent());
        if (this.getStartPoint().isRepresentsCurrentLocation()) {
            this.navigateRoute(isLicenseRegister);
        } else {
            this.saveAndFinish();
        }

        EventBroadcaster.backend.flush();
    }

    public final void calculateRoute() {
        RouteType type = this.routeType.getRouteType();
        AbstractNativeTask task = new RouteCalculationTask(type, buildRouteParameters().build(), getDepartureSeconds(), true);
        EventBus2.getInstance().enqueue(task);
        // The task is queued in EventBus2 and outlives this screen, which closes at once.
        this.finish();
    }

    public final void startNavigationDirect() {
        AbstractNativeTask task = new RouteCalculationTask2(true);
        EventBus2.getInstance().enqueue(task);
        this.finish();
    }

    /**
     * Closes at once only with a registered license. Otherwise it stays open with
     * routeShownPending set until LicenseRegisteredReceiver sees a valid license.
     */
    public final void showRoute(boolean isLicenseRegister) {
        RouteType type = this.routeType.getRouteType();
        AbstractNativeTask task = new ModeRouteTask(type, buildRouteParameters().build(), this.getDepartureSeconds(), WaitForCurrentLocationActionType.SHOW_ROUTE);
        this.executeTask(task);
        if (isLicenseRegister) {
            this.finish();
        } else {
            this.routeShownPending = true;
        }

    }

    /**
     * Same as showRoute but the queued task navigates once the location is known, and the pending
     * flag follows the same license rule.
     */
    public final void navigateRoute(boolean isLicenseRegister) {
        RouteType rowType = this.routeType.getRouteType();
        AbstractNativeTask task = new ModeRouteTask(rowType, buildRouteParameters().build(), this.getDepartureSeconds(), WaitForCurrentLocationActionType.NAVIGATE);
        this.executeTask(task);
        if (isLicenseRegister) {
            this.finish();
        } else {
            this.routeShownPending = true;
        }

    }

    public final void executeTask(AbstractNativeTask task) {
        EventBus2.getInstance().enqueue(task);
    }

    /**
     * Reached from the demo start item after both ends are checked. A current-location start plays
     * the demo, and any other start only calculates the route and closes.
     */
    public final void continueRouteOrFinish() {
        if (this.getStartPoint().isRepresentsCurrentLocation()) {
            this.startDemo();
        } else {
            this.calculateRouteAndFinish();
        }

    }

    /**
     * Closes only with a valid license. Without one the screen stays open, and routeShownPending
     * is not set.
     */
    public final void startDemo() {
        EventBroadcaster.backend.flush();
        RouteType type = this.routeType.getRouteType();
        AbstractNativeTask task = new ModeRouteTask(type, buildRouteParameters().build(), this.getDepartureSeconds(), WaitForCurrentLocationActionType.PLAY_DEMO);
        this.executeTask(task);
        if (LicenseManager.getOrCreateInstance().isLicenseValid()) {
            this.finish();
        }

    }

    public final void calculateRouteAndFinish() {
        EventBroadcaster.backend.flush();
        long departureSeconds = this.getDepartureSeconds();
        AbstractNativeTask task = new RouteCalculationTask(this.routeType.getRouteType(), buildRouteParameters().build(), departureSeconds);
        EventBus2.getInstance().enqueue(task);
        this.finish();
    }

    public long getDepartureSeconds() {
        return toUnixSeconds(this.departure);
    }

    /**
     * Each position is first reduced by the removed visited rows above it. Only the first move of
     * a drag sets dragFrom, and dragTo follows every move. For example, moves 3 to 2 and then 2 to
     * 1 leave dragFrom 3 and dragTo 1.
     */
    @Override
    public void onItemMoved(int oldPosition, int newPosition) {
        oldPosition -= this.countRemovedBefore(oldPosition);
        newPosition -= this.countRemovedBefore(newPosition);
        if (!this.dragging) {
            this.dragging = true;
            this.dragFrom = oldPosition;
        }

        this.dragTo = newPosition;
    }

    /**
     * A drag ends in a single RouteItemMovedAction. With a fixed start, row 0 has no point index,
     * so both ends drop by one. For example, rows 2 to 1 become the move (1, 0).
     */
    @Override
    public void onItemReleased(int position) {
        this.countRemovedBefore(position);
        this.ignoreLocation = false;
        if (this.dragging) {
            this.dragging = false;
            if (this.isStartFixed()) {
                --this.dragFrom;
                --this.dragTo;
            }

            this.dispatchRouteAction(new RouteItemMovedAction(this.dragFrom, this.dragTo));
        }

    }

    /**
     * A removed visited via is removed through its own action, using the count of such rows above
     * it. Any other row is removed by its position minus those rows.
     */
    public final void removePointAt(int index) {
        RoutePoint rp = this.routePointItems.get(index).getRoutePoint();
        if (rp != null && rp.isRemovedAndVisitedVia()) {
            this.removeVisitedPoint(this.countRemovedBefore(index));
            return;
        }

        this.removePoint(index - this.countRemovedBefore(index));
    }

    /**
     * The last row cannot be a drop target. Moves that touch neither row 0 nor a current-location
     * first row are allowed. Moving to or from a current-location first row needs a known
     * location, and an unknown one triggers a request and refuses the move.
     */
    @Override
    public boolean canMoveItem(int from, int to) {
        from -= this.countRemovedBefore(from);
        to -= this.countRemovedBefore(to);
        if (to >= this.routePointItems.size() - 1) {
            return false;
        } else if (from != 0 && to != 0 || !this.isFirstPointReached()) {
            return true;
        } else if (this.ignoreLocation) {
            return false;
        } else {
            return this.requestLocationIfNeeded();
        }
    }

    /**
     * Opens the point's description in a browser only when it is a non-empty web URL. Rows without
     * a point are ignored.
     */
    @Override
    public void onOpenLink(int position) {
        RoutePoint rp = this.routePointItems.get(position).getRoutePoint();
        if (rp == null) {
            return;
        }

        if (rp.getDescription().isEmpty()) {
            return;
        }

        if (!Patterns.WEB_URL.matcher(rp.getDescription()).matches()) {
            return;
        }

        this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rp.getDescription())));
    }

    /**
     * Applies a finished transaction. A forced load does not add a missing end point. The map
     * delegate, warnings, clear button and route type menu are rebuilt from the new state, and
     * routeChanged takes the transaction's own value.
     */
    @Override
    public void onRouteParametersChanged(RoutePoints points, RouteTypeWrapper routeType, RouteDepartureWrapper departure, boolean changed, RoadTypeDeny deny, boolean force) {
        this.retainedState.routeTask = null;
        this.routePoints = points;
        this.routeType = routeType;
        this.departure = departure;
        this.roadTypeDeny = deny;
        this.reloadPoints(!force);
        this.updateRouteTypeText();
        this.updateDepartureText();
        this.updateAcceptButtons();
        this.initMapDisplay();
        this.routeChanged = changed;
        this.showLocationWarning(routeType, deny);
        this.updateClearButton();
        this.showRouteTypeMenu(deny);
    }

    /**
     * Only for 4x4 or walking routes with a road restriction active. One button restores the
     * points and restarts the screen, and the other opens route type selection.
     */
    public final void showLocationWarning(RouteTypeWrapper routeType, RoadTypeDeny deny) {
        if ((routeType.equals(RouteTypeWrapper._4x4) || routeType.equals(RouteTypeWrapper.WALK)) && deny.isDeny()) {
            DialogInterface.OnClickListener chooseListener = (dialog, which) -> this.showPreferencesDialogClick(dialog, which);
            DialogInterface.OnClickListener restoreListener = (dialog, which) -> this.restoreAndRestart(dialog, which);
            String message = AppBase.getAppCtx()
                    .getString(R.string.s_road_point_too_far, AppBase.getStringByResId(routeType.getTitleRes()));
            // The message is assembled from resource strings. The road type line has ":" replaced
            // by a space, and "X" in the choose text becomes the quoted system cancel label.
            String roadTypeText = AppBase.getAppCtx().getString(R.string.s_roadpointtoofar_roadtype).replace(":", " ");
            String chooseText = AppBase.getAppCtx().getString(R.string.s_roadpointtoofar_choose_roadtype)
                    .replaceAll("X", "\"" + AppBase.getStringByResId(android.R.string.cancel) + "\"");
            new CustomAlertDialogBuilder(this, message + "\n" + roadTypeText + chooseText, restoreListener, chooseListener).create().show();
        }
    }

    /**
     * The transaction is given the current route type, departure and restriction. Storing it in
     * retainedState replaces the reference to any earlier one, and onRouteParametersChanged clears
     * it when results arrive.
     */
    public final void dispatchRouteAction(RouteEditAction action) {
        RetainedState state = this.retainedState;
        RouteTransaction transaction = new RouteTransaction(this, this.routeType, this.departure, this.roadTypeDeny);
        transaction.setAction(action);
        state.routeTask = transaction;
    }

    /**
     * With GPS on, the current-location point is saved to preferences first. After the rows are
     * swapped in place, the list scrolls to the nearest point still to visit.
     */
    public final void reloadPoints(boolean addPointIfNeeded) {
        List<RoutePointSelectionItem> items = this.routeCache.buildList(this.routePoints);
        if (GpsStateAwareApplication.isGpsDeviceTurnedOn()) {
            this.saveCurrentLocationPoint();
        }

        this.routePointItems.clear();
        this.routePointItems.addAll(items);
        this.updateCurrentLocationRoute();
        this.routeAdapter.notifyDataChanged();
        this.routeListView.scrollToPosition(this.findNearestPointIndex());
        if (addPointIfNeeded) {
            this.addEndPointIfMissing();
        }

    }

    /**
     * Picks the nearest unvisited, not removed point with a non-empty description, and falls back
     * to the last row. For example, distances 5.0 at row 1 and 2.0 at row 2 give row 2.
     */
    public final int findNearestPointIndex() {
        int nearestIndex = this.routePointItems.size() - 1;
        double distance = Double.MAX_VALUE;

        for (int i = 0; i < this.routePointItems.size(); ++i) {
            RoutePoint rp = this.routePointItems.get(i).getRoutePoint();
            if (rp != null && !rp.isRemovedAndVisitedVia() && !rp.isVisited() && !rp.getDescription().isEmpty() && rp.getDistanceToCurrentLocation() < distance) {
                distance = rp.getDistanceToCurrentLocation();
                nearestIndex = i;
            }
        }

        return nearestIndex;
    }

    /**
     * Only when the end point is invalid and at least one via exists, so that a via can become the
     * end.
     */
    public final void addEndPointIfMissing() {
        if (!this.routePoints.getEnd().isValidRoutePoint()) {
            if (this.routePoints.getByPoints().size() > 0) {
                this.dispatchRouteAction(new AddEndPointAction());
            }
        }
    }

    /**
     * Needs GPS on, a known position and no resolved current-location point. It acts only when the
     * first current-location row is shown as START.
     */
    public final void updateCurrentLocationRoute() {
        if (GpsStateAwareApplication.isGpsDeviceTurnedOn()
                && this.currentGeoPoint != null
                && !this.routeCache.isCurrentLocationAvailable()) {
            RoutePointSelectionItem start = this.findStartPoint();
            if (start != null) {
                if (start.getDisplayType().equals(PlaceType.START)) {
                    this.resolveCurrentLocation();
                }
            }
        }
    }

    /**
     * Runs the native coordinate lookup on the GUI executor. When it returns, the start is marked
     * as the current location and the rows are reloaded through a transaction.
     */
    public final void resolveCurrentLocation() {
        EventBus2
                .getInstance()
                .execute(params -> this.runGpsCoordsAction(params), EventBus2.ExecutorType.GUI, result -> this.onLocationResolved(result));
    }

    /**
     * Finds the row standing for the current location, not the row with START type. Returns null
     * if there is none.
     */
    public final RoutePointSelectionItem findStartPoint() {
        for (int i = 0; i < this.routePointItems.size(); ++i) {
            if (this.routePointItems.get(i).isRepresentsCurrentLocation()) {
                return this.routePointItems.get(i);
            }
        }

        return null;
    }

    private Integer runGpsCoordsAction(Object[] args) {
        return AmRoute
                .gpsCoordsAction(this.currentGeoPoint.getLatitude(),
                        this.currentGeoPoint.getLongitude(), 18);
    }

    private void onLocationResolved(Integer result) {
        this.routeCache.markStartPointForCurrentLocation();
        this.dispatchRouteAction(new RouteEditAction(false));
    }

    /**
     * Returns true at once when the location is resolved. Otherwise it blocks further checks in
     * this drag, asks for a position, or broadcasts a location request when neither GPS nor a fix
     * is available, and refuses the move.
     */
    public final boolean requestLocationIfNeeded() {
        if (this.routeCache.isCurrentLocationAvailable()) {
            return true;
        } else {
            this.ignoreLocation = true;
            boolean gps = GpsStateAwareApplication.isGpsDeviceTurnedOn();
            boolean location = GpsStateAwareApplication.getAutoMapa().isFixed();
            if (gps || location) {
                this.requestCurrentLocationRoute();
            } else {
                Intent intent = new Intent(PrefKeys.IntentActions.currentLocationRequestedAction);
                AppBase.getAppCtx().sendBroadcast(intent);
            }

            return false;
        }
    }

    /**
     * Runs only when no position is known and GPS is on or a fix exists. The last GPS position is
     * fetched on the EXCLUSIVE executor and delivered to setCurrentLocation.
     */
    public final void requestCurrentLocationRoute() {
        if (this.currentGeoPoint == null && (GpsStateAwareApplication.isGpsDeviceTurnedOn() || GpsStateAwareApplication.getAutoMapa().isFixed())) {
            EventBus2
                    .getInstance()
                    .execute(params -> GpsStateAwareApplication.getAutoMapa().getLastGpsPosition(), EventBus2.ExecutorType.EXCLUSIVE, gp -> this.setCurrentLocation(gp));
        }

    }

    /**
     * A null position is ignored, so a failed lookup leaves currentGeoPoint null and a later
     * provider change can try again.
     */
    public final void setCurrentLocation(GeoPoint point) {
        if (point != null) {
            this.currentGeoPoint = point;
            this.updateCurrentLocationRoute();
        }

    }

    /**
     * True as soon as one row carries a route point. Rows such as ADD have none.
     */
    @Override
    public boolean hasNonNullRoutePoints() {
        int i = 0;

        for (int n = this.routePointItems.size(); i < n; ++i) {
            RoutePointSelectionItem item = this.routePointItems.get(i);
            if (item.getRoutePoint() != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * When enabling, Show and Start navigation appear only when both ends are set, and the Map
     * button appears otherwise. When disabling, all of them and the accessory buttons are turned
     * off. Route type, departure, clear/load and menu follow the flag in both cases.
     */
    public final void setControlsEnabled(boolean enabled) {
        if (enabled) {
            boolean startAndStopSet = this.isStartAndStopSet();
            this.startNavigationButton.setEnabled(startAndStopSet);
            this.showButton.setEnabled(startAndStopSet);
            this.mapButton.setEnabled(!startAndStopSet);
            if (startAndStopSet) {
                this.startNavigationButton.setVisibility(View.VISIBLE);
                this.showButton.setVisibility(View.VISIBLE);
                this.mapButton.setVisibility(View.GONE);
            } else {
                this.startNavigationButton.setVisibility(View.GONE);
                this.showButton.setVisibility(View.GONE);
                this.mapButton.setVisibility(View.VISIBLE);
            }

            this.updateAccessoryButtons();
        } else {
            this.startNavigationButton.setEnabled(false);
            this.showButton.setEnabled(false);
            this.mapButton.setEnabled(false);
            this.setAccessoryButtonsEnabled(false);
        }

        this.routeTypeButton.setEnabled(enabled);
        this.departureButton.setEnabled(enabled);
        if (enabled) {
            this.setButtonAlpha(this.departureButton, true);
        } else {
            this.setButtonAlpha(this.departureButton, false);
        }

        this.clearLoadButton.setEnabled(enabled);
        this.menuButton.setEnabled(enabled);
    }

    /**
     * The progress bar and disabled controls appear only if loading takes longer than one second,
     * but busy blocks clicks at once.
     */
    @Override
    public void onLoadingStarted() {
        this.busy = true;
        this.uiHandler.postDelayed(this.loadingRunnable, 1000L);
    }

    /**
     * Removing the runnable first stops a delayed show from appearing after loading has ended.
     */
    @Override
    public void onLoadingFinished() {
        this.uiHandler.removeCallbacks(this.loadingRunnable);
        this.progressBar.setVisibility(View.GONE);
        this.setControlsEnabled(true);
        this.busy = false;
    }

    /**
     * Show and Start navigation both broadcast the route start and post RouteSelectedEvent before
     * branching. Start goes to navigation and Show goes to the display path.
     */
    public void confirm(View view) {
        if (!this.busy) {
            int viewId = view.getId();
            if (viewId == R.id.buttonStartNavigation) {
                this.sendBroadcast(new Intent(ActivityBinder.ActionNames.ACTION_ROUTE_START));
                Analytics.tracker.trackStartClick();
                EventBus2.getInstance().post(new RouteSelectedEvent());
                this.onNavigationClick();
            } else if (viewId == R.id.buttonShow) {
                this.sendBroadcast(new Intent(ActivityBinder.ActionNames.ACTION_ROUTE_START));
                Analytics.tracker.confirmClicked();
                EventBus2.getInstance().post(new RouteSelectedEvent());
                this.onStartClick();
            } else if (viewId == R.id.buttonMap) {
                this.onMapButtonClick();
            }

        }
    }

    /**
     * If the calculated route can be reused, only the accept values are written back. With one
     * point and no start, or with a current-location start, an empty route action is posted.
     * Otherwise the route is calculated and shown on the map.
     */
    public final void onMapButtonClick() {
        this.sendBroadcast(new Intent(ActivityBinder.ActionNames.ACTION_ROUTE_START));
        EventBus2.getInstance().post(new RouteSelectedEvent());
        if (this.canSkipCalculation()) {
            this.saveAcceptPreferences();
        } else {
            RoutePointSelectionItem start = this.getStartPoint();
            boolean noRoute = start == null && this.hasSinglePoint() || start != null && start.isRepresentsCurrentLocation();
            if (noRoute) {
                EmptyRouteAction emptyRouteAction = new EmptyRouteAction();
                EventBus2.getInstance().post(emptyRouteAction);
            } else {
                RouteType routeType = this.routeType.getRouteType();
                AbstractNativeTask task = new RouteCalculateAndShowOnMapTask(routeType, buildRouteParameters().build(), this.getDepartureSeconds(), true);
                EventBus2.getInstance().enqueue(task);
            }
        }

        // Queued map frames are dropped before finishing, so the map next draws what the posted
        // actions did.
        EventBus2.getInstance().flush();
        this.finish();
    }

    /**
     * Reads the three accept settings from the default preferences, each with its default, so
     * every task built here uses the values currently stored.
     */
    public static RouteParametersBuilder buildRouteParameters() {
        RouteParametersBuilder routeParameters = new RouteParametersBuilder();
        Context appCtx = AppBase.getAppCtx();
        routeParameters.setHighways(PreferenceManager.getDefaultSharedPreferences(appCtx).getString(SettingsValues.VehicleSettings.routeParametersHighwaysKey, SettingsValues.VehicleSettings.routeParametersHighwaysDefault));
        routeParameters.setTolls(PreferenceManager.getDefaultSharedPreferences(appCtx).getString(SettingsValues.VehicleSettings.routeParametersTollRoadsKey, SettingsValues.VehicleSettings.routeParametersTollRoadsDefault));
        routeParameters.setFerries(PreferenceManager.getDefaultSharedPreferences(appCtx).getString(SettingsValues.VehicleSettings.routeParametersFerriesKey, SettingsValues.VehicleSettings.routeParametersFerriesDefault));
        return routeParameters;
    }

    /**
     * Creates a new delegate on each result, with the stored map display setting.
     */
    public final void initMapDisplay() {
        boolean mapDisplay = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(SettingsKeys.RouteKeys.MAP_DISPLAY_KEY, SettingsKeys.RouteKeys.MAP_DISPLAY_DEFAULT);
        this.mapDelegate = new MapDelegate(this, this, mapDisplay);
    }

    /**
     * In a right-to-left locale the icons go through the RTL setter. Route type uses the accent
     * tint and departure the normal tint until updateDepartureText changes it.
     */
    public final void initButtonIcons() {
        if (BidiTextFormatter.isRtlLocale(Locale.getDefault())) {
            ButtonIcons.setRtl(this.departureButton, R.drawable.ic_time);
            ButtonIcons.setRtl(this.highwaysButton, R.drawable.ic_highway);
            ButtonIcons.setRtl(this.ferriesButton, R.drawable.ic_ferry);
            ButtonIcons.setRtl(this.paidButton, R.drawable.ic_pay);
        } else {
            ButtonIcons.set(this.departureButton, R.drawable.ic_time);
            ButtonIcons.set(this.highwaysButton, R.drawable.ic_highway);
            ButtonIcons.set(this.ferriesButton, R.drawable.ic_ferry);
            ButtonIcons.set(this.paidButton, R.drawable.ic_pay);
        }

        this.updateRouteTypeIcon();
        this.tintButtonIcons(this.routeTypeButton, this.getAccentColor(), 255);
        this.routeTypeButton.setOnClickListener(this::showRouteTypeDialog);
        this.tintButtonIcons(this.departureButton, this.getNormalIconColor(), 255);
        this.departureButton.setOnClickListener(this::showDepartureDialog);
        this.highwaysButton.setOnClickListener(this::openAcceptPreferences);
        this.ferriesButton.setOnClickListener(this::openAcceptPreferences);
        this.paidButton.setOnClickListener(this::openAcceptPreferences);
    }

    /**
     * Tints every compound drawable the button has and skips empty slots.
     */
    public final void tintButtonIcons(AppCompatButton button, int color, int alpha) {
        for (Drawable drawable : button.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setTint(color);
                drawable.setAlpha(alpha);
            }
        }

    }

    /**
     * Highways opens dialog 5, ferries 7 and tolls 6. Any other view opens the route parameters
     * screen with request code 102, after taking the snapshot that onActivityResult compares
     * against.
     */
    public void openAcceptPreferences(View view) {
        if (!this.busy) {
            int viewId = view.getId();
            if (viewId == R.id.buttonHighways) {
                this.showDialog(5);
            } else if (viewId == R.id.buttonFerries) {
                this.showDialog(7);
            } else if (viewId == R.id.buttonPaid) {
                this.showDialog(6);
            } else {
                Analytics.tracker.acceptPreferencesClicked();
                this.savedAcceptPreferences = this.buildAcceptPreferences();
                Intent startPreferenceActivity = new Intent(this.getApplicationContext(), RouteParametersPreferenceWithButtonActivity.class);
                startPreferenceActivity.putExtra("NO_BOTTOM_BAR", true);
                startPreferenceActivity.putExtra("START_AND_STOP_SET", this.isStartAndStopSet());
                startPreferenceActivity.putExtra("ARE_THERE_ANY_NOT_NULL_ROUTE_POINTS_ON_THE_LIST", this.hasNonNullRoutePoints());
                this.startActivityForResult(startPreferenceActivity, 102);
            }

        }
    }

    private void saveAcceptChoice(String key, Object value) {
        this.saveAcceptChoiceValue(key, (String) value);
    }

    /**
     * Commits the single choice, marks the route as changed and redraws the three tints and the
     * summary text.
     */
    public final void saveAcceptChoiceValue(String key, String value) {
        PreferenceStore2 preferences = new PreferenceStore2();
        preferences.put(key, value);
        preferences.commit();
        this.routeChanged = true;
        this.updateAcceptButtons();
    }

    /**
     * A row with a point index removes that waypoint. A fixed start row in a two-row list removes
     * waypoint 0 and turns off the current-location flags. Any other fixed start row only reloads.
     */
    public void removePoint(int position) {
        int visibleIndex = this.countVisibleBefore(position);
        RouteEditAction action;
        if (visibleIndex >= 0) {
            action = new RemoveWaypointAction(visibleIndex);
            this.removeWaypoint(visibleIndex);
        } else if (this.hasTwoPoints()) {
            action = new RemoveWaypointAction(0);
            this.routeCache.disableCurrentLocationFlags();
        } else {
            action = new RouteEditAction(false);
        }

        this.dispatchRouteAction(action);
    }

    /**
     * Acts only on the first point of a two-row list. It drops the stored current location and
     * turns the current-location flags off when the first row stands for it, or resets them
     * otherwise.
     */
    public final void removeWaypoint(int index) {
        if (index == 0 && this.hasTwoPoints()) {
            this.routeCache.clearCurrentLocationRoutePoint();
            if (this.isFirstPointReached()) {
                this.routeCache.disableCurrentLocationFlags();
            } else {
                this.routeCache.resetCurrentLocationFlags();
            }
        }

    }

    /**
     * Clears local current-location state for the index first, then dispatches the visited-point
     * removal.
     */
    public final void removeVisitedPoint(int index) {
        RemoveVisitedPointAction action = new RemoveVisitedPointAction(index);
        this.removeWaypoint(index);
        this.dispatchRouteAction(action);
    }

    @Override
    public void onRoutePointClick(int position) {
        this.openRoutePoint(position);
    }

    /**
     * Builds a favorite from the place name, address and coordinates, using an empty string when
     * there is no extra place data, and opens the favorite editor.
     */
    @Override
    public void onAddAsPoint(int position) {
        RoutePoint rp = this.routePointItems.get(position).getRoutePoint();
        if (rp != null) {
            String fullName = rp.getPlaceName() + " " + rp.getAddress();
            GeoPoint geoPoint = rp.getGeoPoint();
            FavoriteDescription request = new FavoriteDescription(geoPoint.getLatitude(), geoPoint.getLongitude(), fullName, rp.getPlaceDataExtra() != null ? rp.getPlaceDataExtra() : "", AddFavouritesFrom.ADD_FROM_ADDRESS, false, false);
            ((SearchNavigator) componentFactory).openGpsFavoriteEdit(request);
        }
    }

    /**
     * A removed visited via starts navigation straight to that point and closes. Any other row
     * with a point index is shown on the map, and a fixed start row does nothing.
     */
    public void openRoutePoint(int position) {
        RoutePoint rp = this.routePointItems.get(position).getRoutePoint();
        if (rp != null && rp.isRemovedAndVisitedVia()) {
            this.sendPointAsRoute(rp);
            this.finish();
        } else {
            int visibleIndex = this.countVisibleBefore(position);
            if (visibleIndex >= 0) {
                ShowRoadPointOnMapTasks.showRoadPointOnMap(visibleIndex - this.countRemovedBefore(visibleIndex));
                this.finish();
            }
        }
    }

    public final void sendPointAsRoute(RoutePoint rp) {
        RouteLauncher.navigateTo(rp.getGeoPoint(), 0L, false);
    }

    @Override
    public void onPointDeleted(int position) {
        this.dispatchRouteAction(new RemoveWaypointAction(position - 1));
    }

    /**
     * The ADD row opens a search for a new point. Any other row becomes the single selected row.
     */
    @Override
    public void onItemClicked(RecyclerView recyclerView, View v, int position, long id) {
        super.onItemClicked(recyclerView, v, position, id);
        RoutePointSelectionItem item = this.routeAdapter.getItem(position);
        if (item != null && item.getDisplayType().equals(PlaceType.ADD)) {
            this.addNewPoint();
        } else {
            this.routeAdapter.selectItem(position);
        }
    }

    /**
     * The new point takes the position of the last row. In a one-row list it becomes the start,
     * otherwise an added point.
     */
    public final void addNewPoint() {
        int position = this.routePointItems.size() - 1;
        RoutePointItemElements newPoint = new RoutePointItemElements();
        newPoint.setNotEmpty(false);
        newPoint.setPosition(position);
        if (this.hasSinglePoint()) {
            newPoint.setPlaceType(PlaceType.START);
        } else {
            newPoint.setPlaceType(PlaceType.ADD);
        }
        ((SearchNavigator) componentFactory).openRoutePointSearch(newPoint);
    }

    @Override
    public void onRemoveItem(int index) {
        this.removePointAt(index);
    }

    @Override
    public void onRemoveVisibleItem(int index) {
        this.removePointAt(index - this.countRemovedBefore(index));
    }

    /**
     * Normal resume when no native task is running. Otherwise dialog state is dropped. Without an
     * active license, queued route calculations are cancelled, and if a task is still running the
     * queue is cleared and the screen closes.
     */
    @Override
    public void onResume() {
        if (!NativeTaskExecutor.getInstance().hasActiveTask()) {
            super.onResume();
            return;
        }

        this.dialogViewState = null;
        this.currentDialog = null;
        if (!LicenseManager.getOrCreateInstance().isLicenseActive()) {
            EventBus2.getInstance().cancelAll(RouteCalculatedTask.class);
            EventBus2.getInstance().cancelAll(RouteCalculationTask.class);
            if (!NativeTaskExecutor.getInstance().hasActiveTask()) {
                super.onResume();
                return;
            }

            this.clearPendingTasksNow();
            super.onResume();
            this.finish();
        } else {
            super.onResume();
        }
    }

    public final void clearPendingTasksNow() {
        EventBus2.getInstance().clear();
    }

    /**
     * Writes the accept values captured at load back to settings, undoing changes made here before
     * leaving.
     */
    @Override
    public void onBackPressed() {
        this.saveAcceptPreferences();
        super.onBackPressed();
    }

    /**
     * Splits the captured string into three parts in the order written by buildAcceptPreferences.
     * For example, "a@b@c" stores a for highways, b for tolls and c for ferries.
     */
    public final void saveAcceptPreferences() {
        if (this.acceptPreferences != null) {
            PreferenceStore2 preferences = new PreferenceStore2();
            String[] values = this.acceptPreferences.split("@");
            preferences.put(SettingsValues.VehicleSettings.routeParametersHighwaysKey, values[0]);
            preferences.put(SettingsValues.VehicleSettings.routeParametersTollRoadsKey, values[1]);
            preferences.put(SettingsValues.VehicleSettings.routeParametersFerriesKey, values[2]);
            preferences.commit();
        }
    }

    public void onButtonCloseClick(View view) {
        if (!this.isFinishing()) {
            this.saveAcceptPreferences();
            this.finish();
        }
    }

    /**
     * Builds a save request from the chosen name and the current parameters, departure and type.
     * The task is held in retainedState so it survives rotation until onSaveResult.
     */
    @Override
    public void onFileChosen(Bundle bundle, String name) {
        RouteSaveRequest request = new RouteSaveRequest(name, buildRouteParameters().build(), this.getDepartureSeconds(), this.routeType.getRouteType());
        RetainedState state = this.retainedState;
        RouteSaveTask task = new RouteSaveTask(this);
        task.setRequest(request);
        state.saveTask = task;
    }

    /**
     * Clears the finished task and shows a short toast with the name for success or failure.
     */
    @Override
    public void onSaveResult(boolean success, String name) {
        this.retainedState.saveTask = null;
        if (success) {
            Toast.makeText(this, getString(R.string.route_selection_points_saved, name), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getString(R.string.route_selection_points_save_error, name), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean onItemLongClickConsumed(RecyclerView recyclerView, View v, int position, long id) {
        return false;
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Route Selection List";
    }

    /**
     * A recreation from a Bundle loads the saved settings. A fresh launch loads fresh state unless
     * the intent's SHOULD_MAKE_BACKUP extra says otherwise.
     */
    public final void readBackupFlag(Bundle savedInstanceState) {
        Intent intent = this.getIntent();
        boolean shouldMakeBackup = true;
        if (savedInstanceState != null) {
            shouldMakeBackup = false;
        } else if (intent.hasExtra("SHOULD_MAKE_BACKUP")) {
            shouldMakeBackup = intent.getBooleanExtra("SHOULD_MAKE_BACKUP", true);
        }

        this.loadRouteState(shouldMakeBackup);
    }

    /**
     * With force true, departure becomes NONE, route type null and accept values the current
     * settings. With force false, the values saved before recreation are used. Then the first
     * transaction is dispatched and a position is requested.
     */
    public final void loadRouteState(boolean force) {
        this.departure = this.loadDeparture(force);
        this.routeType = this.loadRouteType(force);
        this.acceptPreferences = this.loadAcceptPreferences(force);
        this.dispatchRouteAction(new RouteEditAction(force));
        this.requestCurrentLocationRoute();
    }

    /**
     * Reads and then removes the saved departure either way. A saved NONE or useCurrent gives
     * NONE. A missing time gives NOW, and a stored time gives TIME with that calendar.
     */
    public final RouteDepartureWrapper loadDeparture(boolean useCurrent) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplication());
        String departureType = preferences.getString("SAVED_DEPARTURE_TYPE", noneDepartureType);
        long departureTime = preferences.getLong("SAVED_DEPARTURE_VALUE", 0L);
        this.clearDepartureSettings();
        if (!useCurrent && !noneDepartureType.equals(departureType)) {
            RouteDepartureWrapper departure;
            if (departureTime == 0L) {
                departure = new RouteDepartureWrapper(RouteDepartureWrapper.Type.NOW);
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(departureTime);
                departure = new RouteDepartureWrapper(RouteDepartureWrapper.Type.TIME);
                departure.setDepartureTime(calendar);
            }

            return departure;
        } else {
            return new RouteDepartureWrapper(RouteDepartureWrapper.Type.NONE);
        }
    }

    public final void clearDepartureSettings() {
        PreferenceStore2 editor = new PreferenceStore2();
        editor.markRemoved("SAVED_DEPARTURE_TYPE");
        editor.markRemoved("SAVED_DEPARTURE_VALUE");
        editor.commit();
    }

    /**
     * Reads and removes the saved type. useCurrent or the "NONE" default gives null, otherwise the
     * stored name is turned back through valueOf.
     */
    public final RouteTypeWrapper loadRouteType(boolean useCurrent) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplication());
        String routeType = preferences.getString("SAVED_ROUTE_TYPE", "NONE");
        this.clearRouteTypePreference();
        Preconditions.checkNotNull(routeType);
        return !useCurrent && !routeType.equals("NONE") ? RouteTypeWrapper.valueOf(routeType) : null;
    }

    public final void clearRouteTypePreference() {
        PreferenceStore2.removeValue("SAVED_ROUTE_TYPE");
    }

    /**
     * Without useCurrent, the string saved before recreation is preferred, and the current
     * settings are the fallback.
     */
    public final String loadAcceptPreferences(boolean useCurrent) {
        return useCurrent ? this.buildAcceptPreferences() : PreferenceManager.getDefaultSharedPreferences(this.getApplication()).getString("SAVED_ACCEPT_PREFERENCES", this.buildAcceptPreferences());
    }

    public final void clearAcceptPreferences() {
        PreferenceStore2.removeValue("SAVED_ACCEPT_PREFERENCES");
    }

    /**
     * Used for navigation from a point that is not the current location. Only type and departure
     * go to routeStore before closing.
     */
    public final void saveAndFinish() {
        this.routeStore.saveRoute(this.routeType, this.departure);
        this.finish();
    }

    /**
     * An empty or missing entry gives an empty builder. Otherwise the JSON written by
     * saveCurrentLocationPoint is read back into the stored point.
     */
    public final void loadCurrentLocation() {
        Gson serializer = new Gson();
        String geoPointFromPreferences = PreferenceManager.getDefaultSharedPreferences(this.getApplication()).getString("currentLocationRoutePoint", "");
        if (Strings.isNullOrEmpty(geoPointFromPreferences)) {
            this.routeCache = new RoutePointsListBuilder();
        } else {
            this.routeCache = new RoutePointsListBuilder(serializer.fromJson(geoPointFromPreferences, RoutePoint.class));
        }

    }

    /**
     * Stores the point as JSON, or an empty string when none is resolved, so loadCurrentLocation
     * can tell the two apart. apply writes in the background.
     */
    public final void saveCurrentLocationPoint() {
        Gson serializer = new Gson();
        String geoPointForPreferences = this.routeCache.isCurrentLocationAvailable() ? serializer.toJson(this.routeCache.getCurrentLocationRoutePoint()) : "";
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.getApplication()).edit();
        editor.putString("currentLocationRoutePoint", geoPointForPreferences);
        editor.apply();
    }

    /**
     * With a Bundle, the serialized builder is used. A fresh launch with resetCurrentLocation set
     * starts empty, and otherwise the stored point is loaded.
     */
    public final void restoreRouteData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            boolean resetCurrentLocation = false;
            if (this.getIntent().hasExtra("resetCurrentLocation")) {
                resetCurrentLocation = this.getIntent().getBooleanExtra("resetCurrentLocation", false);
            }

            if (resetCurrentLocation) {
                this.routeCache = new RoutePointsListBuilder();
            } else {
                this.loadCurrentLocation();
            }
        } else {
            this.routeCache = (RoutePointsListBuilder) savedInstanceState.getSerializable(KEY_STATE_POINTS_BUILDER);
        }

    }

    /**
     * Stores the wrapper's string form, which loadRouteType later passes to valueOf. A null type
     * leaves the key removed.
     */
    public final void saveRouteType() {
        this.clearRouteTypePreference();
        if (this.routeType != null) {
            PreferenceStore2.putValue("SAVED_ROUTE_TYPE", this.routeType.toString());
        }

    }

    /**
     * Joins highways, tolls and ferries with "@" in that fixed order, the order that
     * saveAcceptPreferences expects when it splits the string.
     */
    public final String buildAcceptPreferences() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplication());
        StringBuilder builder = new StringBuilder();
        builder.append(preferences.getString(SettingsValues.VehicleSettings.routeParametersHighwaysKey, SettingsValues.VehicleSettings.routeParametersHighwaysDefault));
        builder.append("@");
        builder.append(preferences.getString(SettingsValues.VehicleSettings.routeParametersTollRoadsKey, SettingsValues.VehicleSettings.routeParametersTollRoadsDefault));
        builder.append("@");
        builder.append(preferences.getString(SettingsValues.VehicleSettings.routeParametersFerriesKey, SettingsValues.VehicleSettings.routeParametersFerriesDefault));
        return builder.toString();
    }

    /**
     * Clears first so that a null value leaves nothing for the next load.
     */
    public final void persistAcceptPreferences() {
        this.clearAcceptPreferences();
        String preferences = this.acceptPreferences;
        if (preferences != null) {
            PreferenceStore2.putValue("SAVED_ACCEPT_PREFERENCES", preferences);
        }

    }

    /**
     * Tints each button by its choice, then lists the accepted options as a comma-separated
     * summary. The first summary becomes the baseline for updateSummaryItem.
     */
    public final void updateAcceptButtons() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplication());
        this.setAcceptButtonColor(this.highwaysButton, preferences.getString(SettingsValues.VehicleSettings.routeParametersHighwaysKey, SettingsValues.VehicleSettings.routeParametersHighwaysDefault));
        this.setAcceptButtonColor(this.paidButton, preferences.getString(SettingsValues.VehicleSettings.routeParametersTollRoadsKey, SettingsValues.VehicleSettings.routeParametersTollRoadsDefault));
        this.setAcceptButtonColor(this.ferriesButton, preferences.getString(SettingsValues.VehicleSettings.routeParametersFerriesKey, SettingsValues.VehicleSettings.routeParametersFerriesDefault));
        String acceptText = this.getString(R.string.settings_route_parameters_entry_accept);
        StringBuilder builder = new StringBuilder();
        this.appendAcceptName(builder, preferences.getString(SettingsValues.VehicleSettings.routeParametersHighwaysKey, SettingsValues.VehicleSettings.routeParametersHighwaysDefault), acceptText, R.string.settings_route_parameters_highways_title);
        this.appendAcceptName(builder, preferences.getString(SettingsValues.VehicleSettings.routeParametersTollRoadsKey, SettingsValues.VehicleSettings.routeParametersTollRoadsDefault), acceptText, R.string.settings_route_parameters_toll_roads_title);
        this.appendAcceptName(builder, preferences.getString(SettingsValues.VehicleSettings.routeParametersFerriesKey, SettingsValues.VehicleSettings.routeParametersFerriesDefault), acceptText, R.string.settings_route_parameters_ferries_title);
        // Each accepted name was added with a leading ", ", so two characters are removed. For
        // example, ", Highways, Ferries" becomes "Highways, Ferries", and an empty summary stays
        // empty.
        if (builder.length() > 2) {
            builder.deleteCharAt(0);
            builder.deleteCharAt(0);
        }

        this.acceptSummaryText = builder.toString();
        if (this.initialAcceptSummary == null) {
            this.initialAcceptSummary = builder.toString();
        }

    }

    /**
     * Appends the title only when the stored choice equals the accept label.
     */
    public final void appendAcceptName(StringBuilder summary, String choice, String acceptLabel, int titleResId) {
        if (acceptLabel.equals(choice)) {
            summary.append(", ");
            summary.append(this.getString(titleResId));
        }

    }

    /**
     * An accepted option is tinted with colorAccent, and any other choice with the theme's
     * RedLight attribute.
     */
    public final void setAcceptButtonColor(AppCompatButton button, String choice) {
        if (this.getString(R.string.settings_route_parameters_entry_accept).equals(choice)) {
            this.tintButtonIcons(button, this.getAccentColorId(), 255);
        } else {
            this.tintButtonIcons(button, this.getRedColor(), 255);
        }

    }

    public final int getRedColor() {
        return ColorResolver.resolve(this, R.attr.RedLight);
    }

    /**
     * A missing row is invalid, and so is a row without a valid point unless it stands for the
     * current location.
     */
    public final boolean isPointInvalid(RoutePointSelectionItem point) {
        return point == null || point.hasNoValidRoutePoint() && !point.isRepresentsCurrentLocation();
    }

    public final boolean allPointsValid(RoutePointSelectionItem... points) {
        int i = 0;

        for (int count = points.length; i < count; ++i) {
            RoutePointSelectionItem point = points[i];
            if (this.isPointInvalid(point)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Removes the saved departure, route type and accept values, so a later fresh open does not
     * load values left from this session.
     */
    @Override
    public void finish() {
        this.clearDepartureSettings();
        this.clearRouteTypePreference();
        this.clearAcceptPreferences();
        super.finish();
    }

    /**
     * Shown while a demo is playing. It broadcasts the demo stop request and closes the screen.
     */
    public class DemoStopListener implements MenuItem.OnMenuItemClickListener {
        public DemoStopListener() {
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            Analytics.tracker.demoClicked();
            RouteSelectionListActivity.this.sendBroadcast(new Intent(PrefKeys.IntentActions.demoLocationStopRequested));
            RouteSelectionListActivity.this.finish();
            return true;
        }
    }

    /**
     * Checks both ends again when clicked, because the route can change after the menu was
     * prepared.
     */
    public class DemoStartListener implements MenuItem.OnMenuItemClickListener {
        public DemoStartListener() {
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            Analytics.tracker.demoClicked();
            if (RouteSelectionListActivity.this.isStartAndStopSet()) {
                RouteSelectionListActivity.this.continueRouteOrFinish();
            } else {
                RouteSelectionListActivity.this.showDialog(2);
            }

            return true;
        }
    }

    /**
     * Registered through the app's global receiver between onStart and onStop. If a show or
     * navigation is waiting on the license and the license is now valid, queued tasks are cleared
     * and the screen closes.
     */
    public class LicenseRegisteredReceiver extends PermissionHandler {
        public LicenseRegisteredReceiver() {
            super(ActivityBinder.ActionNames.ACTION_LICENSE_REGISTERED, RouteSelectionListActivity.this);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (RouteSelectionListActivity.isRouteShownPending(RouteSelectionListActivity.this)) {
                LicenseManager license = LicenseManager.getOrCreateInstance();
                if (license.getLicenseInfoOrLoad().isValid()) {
                    LogUtils2.logWarningMessage(RouteSelectionListActivity.this.logTag, "finish activity, because of user want to show route or start navigation and license was registered just");
                    RouteSelectionListActivity.this.clearPendingTasksNow();
                    RouteSelectionListActivity.this.finish();
                }
            }

        }
    }

    /**
     * Kept across configuration changes. It holds the pending point transaction and the pending
     * save task.
     */
    public static class RetainedState {
        public RouteTransaction routeTask;
        public RouteSaveTask saveTask;

        /**
         * Attaches each unfinished task to the given activity and drops finished ones, so a result
         * is not handed to an activity twice.
         */
        public final void clearFinished(RouteSelectionListActivity activity) {
            if (this.routeTask != null && !this.routeTask.isFinished()) {
                this.routeTask.attach(activity);
            } else {
                this.routeTask = null;
            }

            if (this.saveTask != null && !this.saveTask.isFinished()) {
                this.saveTask.attach(activity);
            } else {
                this.saveTask = null;
            }

        }

        /**
         * Called from onDestroy with no activity, so unfinished tasks get null from attach.
         */
        public void destroy() {
            this.clearFinished(null);
        }

        /**
         * Called from onCreate with the new instance when state was retained.
         */
        public void reattach(RouteSelectionListActivity activity) {
            this.clearFinished(activity);
        }
    }
}
