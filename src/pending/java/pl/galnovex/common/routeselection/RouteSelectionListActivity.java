/*
 * Runs the screen where the user edits a route: its start, via and stop points, the route type,
 * the departure time, and whether highways, toll roads and ferries are accepted. From here the
 * route is shown, navigated, played as a demo or saved. On creation it reads the three settings
 * from preferences, or uses defaults when the launch clears them, and starts a RouteLoadTask on
 * the thread pool. The task calls back onRouteReady, which rebuilds the list items and widgets.
 * Point edits and route actions are posted as events on RouteEventBus rather than applied here.
 * The settings are written to preferences in onSaveInstanceState and removed in finish, and
 * RetainedTasks carries running background tasks over to a recreated instance.
 */
package pl.galnovex.common.routeselection;
import unnamed.BrandConfig;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.settings.SettingsKeys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.component.RouteSelectionWidgetView;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.LoadRoadInfoRouteResult;
import pl.galnovex.common.jni.RoadTypeDeny;
import pl.galnovex.common.jni.route.RoutePoints;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.placeselection.PlaceSelectionActivity;
import pl.galnovex.common.routehistory.RouteHistoryListActivity;
import pl.galnovex.common.routesummary.RouteSummaryListActivity;
import pl.galnovex.common.settings.route.RouteParametersPreferenceWithButtonActivity;
import pl.galnovex.common.util.activity.RecyclerViewActivity;

import unnamed.NavigateRouteEvent;
import unnamed.RouteSelectionSession;
import unnamed.SaveRouteParams;
import unnamed.RouteStartedEvent;
import unnamed.RouteAction;
import unnamed.RouteDeleter;
import unnamed.DateFormats;
import unnamed.RouteSimulation;
import unnamed.RemovePlaceEvent;
import unnamed.Analytics;
import unnamed.LicenseManager;
import unnamed.RouteEventQueue;
import unnamed.RouteParameters;
import unnamed.RouteLoadListener;
import unnamed.RouteParameterPrefs;
import unnamed.ActivityLauncher;
import unnamed.ActionBarHelper;
import unnamed.RouteDialogs;
import unnamed.SaveRouteTask;
import unnamed.RouteTypeOption;
import unnamed.AppLog;
import unnamed.Departure;
import unnamed.RouteSelectionView;
import unnamed.ProgressListener;
import unnamed.PermissionHandler;
import unnamed.RoadPointWarningDialog;
import unnamed.RouteEvent;
import unnamed.RouteItem;
import unnamed.RouteEventBus;
import unnamed.RoutePointMap;
import unnamed.RouteItemsFactory;
import unnamed.RouteLoadTask;
import unnamed.AppPreferences;
import unnamed.PreferenceStore2;
import unnamed.DepartureDialog;
import unnamed.RouteItemsAdapter;
import unnamed.TrackedScreen;
import unnamed.MapSettings;
import unnamed.MovePlaceDownEvent;
import unnamed.MessageToast;
import unnamed.LogTags;
import unnamed.PlaceDescription;
import unnamed.RouteLoadParams;
import unnamed.EventBus2;
import unnamed.RouteItemContextMenu;
import unnamed.ShowRouteEvent;
import unnamed.ReverseRouteEvent;
import unnamed.MovePlaceUpEvent;
import unnamed.SaveRouteDialog;
import unnamed.RouteItemType;
import unnamed.PlayDemoEvent;
import unnamed.LicensedRouteEvent;
import unnamed.ApplyRouteEvent;

public class RouteSelectionListActivity extends RecyclerViewActivity implements RouteLoadListener, RouteSelectionView, MenuItem.OnMenuItemClickListener, ProgressListener, TrackedScreen, RouteItemContextMenu.Listener, SaveRouteDialog.Listener
{
	/**
	 * String form of the NONE departure type. It is the default when no departure type is stored,
	 * and loadDeparture treats it as meaning that no departure was chosen.
	 */
	private static final String noneDepartureType = Departure.Type.NONE.toString();
	
	/**
	 * Bundle keys under which onSaveInstanceState keeps the first label each widget showed. All
	 * three are built with BrandConfig.withPackageSegment.
	 */
	private static final String stateAcceptKey = BrandConfig.withPackageSegment("STATE_INIT_ACCEPT");
	
	private static final String stateRouteTypeKey = BrandConfig.withPackageSegment("STATE_INIT_ROUTE_TYPE");
	
	private static final String stateDepartureKey = BrandConfig.withPackageSegment("STATE_INIT_DEPARTURE");
	
	// route
	private RoutePoints routePoints;
	
	/**
	 * Holds the running route-load and route-save tasks. onRetainNonConfigurationInstance hands it
	 * to the next instance, so a recreated activity takes over tasks that are still running.
	 */
	RetainedTasks retainedState;
	
	/**
	 * Set when the loaded result reports a change, or when the user picks a route type, departure
	 * or acceptance, or loads a route from history. isRouteUnchanged reads it to decide whether
	 * show route can reuse the route that is already calculated.
	 */
	private boolean routeChanged;
	
	/**
	 * Set only when a licensed route event was posted without a valid license. LicenseReceiver
	 * acts on a license registration only while this is true.
	 */
	private boolean awaitingLicense = false;
	
	private final Handler mainHandler = AppBase.mainloopHandler;
	
	// route items
	private final List<RouteItem> routeItems = new LinkedList<RouteItem>();
	
	/**
	 * Displays the routeItems list. refreshRouteItems refills that same list object in place, so
	 * the adapter never needs a new reference.
	 */
	private RouteItemsAdapter adapter;
	
	private LinearLayout progressBar;
	
	// departure
	private Departure departure;
	
	// route type
	private RouteTypeOption routeType;
	
	private RoadTypeDeny roadTypeDeny;
	
	private Button confirmButton;
	
	private RouteItemContextMenu contextMenuHandler;
	
	// references to views for disabling / enabling
	private RouteSelectionWidgetView routeTypeWidget;
	
	private RouteSelectionWidgetView departureWidget;
	
	private RouteSelectionWidgetView acceptWidget;
	
	// accept
	private String acceptPrefs;
	
	/**
	 * Snapshot of the acceptance string taken just before the route parameters screen opens. It is
	 * compared with the current settings when that screen returns with request code 102.
	 */
	private String previousAcceptPrefs;
	
	private LicenseReceiver receiver;
	
	/**
	 * State of the save dialog's text field, taken from the restored bundle and passed to
	 * SaveRouteDialog.create. onResume clears it.
	 */
	private Parcelable savedDialogState;
	
	/**
	 * The three label fields each keep the first value their widget showed. They are set only
	 * while null, and updateSummaryMenu disables the summary once a widget's value differs from
	 * its label.
	 */
	private String routeTypeLabel;
	
	private String acceptLabel;
	
	private String departureLabel;
	
	/**
	 * The dialog most recently built by onCreateDialog. onSaveInstanceState reads its text field,
	 * and onResume resets it to null.
	 */
	private Dialog currentDialog;
	
	private RouteDeleter routeDeleter;
	
	protected final String logTag = LogTags.tagFor(this);
	
	/**
	 * Calls the base class's setupWithFlag instead of super.onCreate directly, so the lint warning
	 * about a missing super call is suppressed.
	 */
	@SuppressLint("MissingSuperCall")
	@Override
	public void onCreate(final Bundle icicle)
	{
		super.setupWithFlag(icicle, true);
		
		// Returns whatever the previous instance gave back from onRetainNonConfigurationInstance.
		// attach drops finished tasks and rebinds unfinished ones to this activity.
		final Object o = getLastNonConfigurationInstance();
		
		if (o != null)
		{
			retainedState = (RetainedTasks) o;
			retainedState.attach(this);
		}
		else
		{
			retainedState = new RetainedTasks();
		}
		
		// Registered in onStart and unregistered in onStop, so license broadcasts are only handled
		// while the screen is started.
		receiver = new LicenseReceiver();
		
		// Paired with RouteSelectionSession.end in onDestroy.
		RouteSelectionSession.begin();
		
		setContentView(R.layout.route_selection);
		
		final ActionBarHelper actionBarHelper = super.getDisplayState();
		{
			actionBarHelper.setTitle(pl.galnovex.common.R.string.s_m_road);
			actionBarHelper.setAction(pl.galnovex.common.R.drawable.ic_action_overflow, v ->
			{
				onOverflowClick(v);
			});
		}
		
		// Must run before restoreRouteState, because startRouteCalculation disables the confirm
		// button and the widgets looked up here.
		initViews();
		
		restoreRouteState(icicle);
		
		// The item list is still empty at this point. It is filled when onRouteReady calls
		// refreshRouteItems.
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * The action bar's overflow icon goes through the overridden openOptionsMenu, so large-screen
	 * handling applies to it as well.
	 */
	private void onOverflowClick(final View v)
	{
		openOptionsMenu();
	}
	
	/**
	 * Initializes views
	 */
	private void initViews()
	{
		// The adapter gets the application context and the shared routeItems list, which it reads
		// directly.
		adapter = new RouteItemsAdapter(getApplicationContext(), R.layout.route_selection_list_item, routeItems);
		progressBar = (LinearLayout) findViewById(pl.galnovex.common.R.id.progressBar);
		
		final RecyclerView listView = getListView();
		
		listView.setAdapter(adapter);
		
		// Long presses on the list lead to onCreateContextMenu, which builds a
		// RouteItemContextMenu for the pressed item.
		registerForContextMenu(listView);
		
		confirmButton = (Button) findViewById(pl.galnovex.common.R.id.button_confirm);
		
		// references to views for disabling / enabling
		routeTypeWidget = (RouteSelectionWidgetView) findViewById(pl.galnovex.common.R.id.route_type);
		departureWidget = (RouteSelectionWidgetView) findViewById(pl.galnovex.common.R.id.departure);
		acceptWidget = (RouteSelectionWidgetView) findViewById(pl.galnovex.common.R.id.accept);
	}
	
	/**
	 * Initializes states of all route selection objects
	 * 
	 * @param bundle
	 */
	private void restoreRouteState(final Bundle bundle)
	{
		final Intent intent = getIntent();
		
		// When argsCleared is true, stored settings are ignored and defaults are used. A restored
		// bundle makes it false. Without a bundle, a SHOULD_MAKE_BACKUP extra decides, defaulting
		// to true. With neither a bundle nor the extra, it stays true.
		boolean argsCleared = true;
		
		// check intent's extra data
		if (bundle != null)
		{
			argsCleared = false;
		}
		else if (intent.hasExtra("SHOULD_MAKE_BACKUP"))
		{
			argsCleared = intent.getBooleanExtra("SHOULD_MAKE_BACKUP", true);
		}
		
		// load values from preferences
		departure = loadDeparture(argsCleared);
		routeType = loadRouteType(argsCleared);
		acceptPrefs = loadAcceptPreferences(argsCleared);
		
		// The same flag goes on to the route load task through RouteLoadParams, and a new
		// calculation starts on every call, including calls from onRouteReset.
		startRouteCalculation(new RouteLoadParams(argsCleared));
	}
	
	/* prefs */
	private Departure loadDeparture(boolean argsCleared)
	{
		// The stored values are read and then removed at once, so each stored departure is used at
		// most once. A cleared launch or a NONE type gives NONE. A stored value of 0 gives NOW,
		// and any other value is taken as epoch milliseconds for a TIME departure. saveDeparture
		// stores a value only for TIME, so a stored NOW type reads back with the default 0.
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplication());
		final String type = prefs.getString("SAVED_DEPARTURE_TYPE", noneDepartureType);
		final long value = prefs.getLong("SAVED_DEPARTURE_VALUE", 0);
		
		clearDeparturePrefs();
		
		if ((argsCleared) || (this.noneDepartureType.equals(type)))
		{
			return new Departure(Departure.Type.NONE);
		}
		
		Departure departureState;
		
		if (value == 0)
		{
			departureState = new Departure(Departure.Type.NOW);
		}
		else
		{
			final Calendar calendar = Calendar.getInstance();
			
			calendar.setTimeInMillis(value);
			departureState = new Departure(Departure.Type.TIME);
			departureState.setCalendar(calendar);
		}
		
		return departureState;
	}
	
	/**
	 * Returns null when the settings are cleared or nothing is stored. The load task then receives
	 * a null route type, and onRouteReady overwrites the field with the type the task reports. The
	 * stored name is parsed with valueOf, matching the toString written by saveRouteType.
	 */
	private RouteTypeOption loadRouteType(boolean argsCleared)
	{
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplication());
		final String name = prefs.getString("SAVED_ROUTE_TYPE", "NONE");
		
		clearRouteTypePrefs();
		
		if ((argsCleared) || ((name == null) || (name.equals("NONE"))))
		{
			return null;
		}
		
		return RouteTypeOption.valueOf(name);
	}
	
	/**
	 * Produces the "highways@tolls@ferries" string. A cleared launch builds it from the current
	 * vehicle settings. Otherwise the stored string is used, with the current settings as the
	 * fallback.
	 */
	private String loadAcceptPreferences(boolean argsCleared)
	{
		if (argsCleared)
		{
			return buildAcceptPreferences();
		}
		else
		{
			final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplication());
			
			return prefs.getString("SAVED_ACCEPT_PREFERENCES", buildAcceptPreferences());
		}
		
	}
	
	/**
	 * Replaces any earlier task reference in retainedState. The confirm button and all three
	 * widgets stay disabled until onRouteReady enables them again. The array passes the params
	 * followed by a null element.
	 */
	private void startRouteCalculation(final RouteLoadParams params)
	{
		retainedState.routeTask = new RouteLoadTask(this, routeType, departure, roadTypeDeny);
		
		confirmButton.setEnabled(false);
		
		// disable semi-opened widgets
		routeTypeWidget.setEnabled(false);
		departureWidget.setEnabled(false);
		acceptWidget.setEnabled(false);
		
		retainedState.routeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new RouteLoadParams[] { params, null });
	}
	
	/**
	 * Callback from the RouteLoadTask. The fields are overwritten with the task's values before
	 * the refresh and widget updates run, because those methods read the fields. initRouteHandler
	 * builds a new RouteDeleter each time a route is ready.
	 */
	@Override
	public void onRouteReady(final RoutePoints points, final RouteTypeOption type, final Departure departureState, final boolean changed, final RoadTypeDeny deny)
	{
		retainedState.routeTask = null;
		routePoints = points;
		routeType = type;
		departure = departureState;
		roadTypeDeny = deny;
		
		refreshRouteItems();
		updateRouteTypeWidget();
		updateDepartureWidget();
		
		updateAcceptLabel();
		
		initRouteHandler();
		
		routeChanged = changed;
		
		// Confirm is also enabled for a changed list that lacks a start or stop. confirm handles
		// that case by applying the partial list instead of showing the notice dialog.
		confirmButton.setEnabled(hasStartAndStop() || routePoints.isListWasChanged());
		
		routeTypeWidget.setEnabled(true);
		departureWidget.setEnabled(true);
		
		// single choice widget should be set enabled/disabled during route type update
		updateAcceptEnabled();
		
		// Warns only for 4x4 and walking routes, and only when the deny object reports a denial.
		showFarRoadPointWarning(type, deny);
	}
	
	/**
	 * The message has three parts: the "too far" text with the route type's label, a second string
	 * with its colons replaced by spaces, and a third with every "X" replaced by the quoted Cancel
	 * label. The yes listener reopens the route type dialog in forced mode, and the no listener
	 * resets the route.
	 */
	private void showFarRoadPointWarning(RouteTypeOption type, final RoadTypeDeny deny)
	{
		if ((type.equals(RouteTypeOption._4x4)) || (type.equals(RouteTypeOption.WALK)))
		{
			if (deny.isDeny())
			{
				final DialogInterface.OnClickListener yesListener = (dialog, which) -> openRouteTypeDialog(dialog, which);
				final DialogInterface.OnClickListener noListener = (dialog, which) -> resetRoute(dialog, which);
				
				final String par1 = AppBase.getAppCtx().getString(pl.galnovex.common.R.string.s_road_point_too_far, AppBase.getStringByResId(type.getLabelResId()));
				final String par2 = AppBase.getAppCtx().getString(pl.galnovex.common.R.string.s_roadpointtoofar_roadtype).replace(":", " ");
				final String par3 = AppBase.getAppCtx().getString(pl.galnovex.common.R.string.s_roadpointtoofar_choose_roadtype).replaceAll("X", "\"" + AppBase.getStringByResId(android.R.string.cancel) + "\"");
				
				new RoadPointWarningDialog(this, par1 + "\n" + par2 + par3, noListener, yesListener).create().show();
			}
		}
	}
	
	private void openRouteTypeDialog(DialogInterface dialog, int which)
	{
		createRouteTypeDialog(true).show();
	}
	
	/**
	 * Restores the native copy of the points and starts a fresh instance with no extras, so its
	 * restoreRouteState runs with argsCleared true. The finish call also removes the stored
	 * settings.
	 */
	private void resetRoute(DialogInterface dialog, int which)
	{
		AmRoute.restorePointsCopy();
		startActivity(new Intent(RouteSelectionListActivity.this, RouteSelectionListActivity.class));
		finish();
	}
	
	/**
	 * Clearing and refilling the existing list, instead of assigning a new one, keeps the
	 * adapter's reference valid.
	 */
	private void refreshRouteItems()
	{
		final List<RouteItem> newRouteItems = RouteItemsFactory.create(routePoints);
		
		routeItems.clear();
		routeItems.addAll(newRouteItems);
		
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Does nothing while routeType is null, which covers onStart before the first route is ready.
	 * The first label is kept in routeTypeLabel for the summary check.
	 */
	private void updateRouteTypeWidget()
	{
		if (routeType != null)
		{
			final String stringLabel = getString(routeType.getLabelResId());
			
			routeTypeWidget.setValue(stringLabel);
			
			if (routeTypeLabel == null)
			{
				routeTypeLabel = stringLabel;
			}
			
			updateAcceptEnabled();
		}
	}
	
	/**
	 * Compares native route type values, so any option whose native type equals WALK's also
	 * disables the accept widget. routeType must be non-null here.
	 */
	private void updateAcceptEnabled()
	{
		if (routeType.toNativeType().nativeRouteType() == RouteTypeOption.WALK.toNativeType().nativeRouteType())
		{
			acceptWidget.setEnabled(false);
		}
		else
		{
			acceptWidget.setEnabled(true);
		}
	}
	
	private void updateDepartureWidget()
	{
		if (departure == null)
		{
			routeTypeWidget.setValue("");
			return;
		}
		switch (departure.getType())
		{
		case NONE:
			routeTypeWidget.setValue("");
			break;
		case NOW:
			departureWidget.setValue(getString(pl.galnovex.common.R.string.s_calendar_current));
			
			if (departureLabel == null)
			{
				departureLabel = getString(pl.galnovex.common.R.string.s_calendar_current);
			}
			
			break;
		case TIME:
			// Formats the departure as day-month-year with a 24-hour time, and keeps the first
			// such label for the summary check.
			final String stringLabel = DateFormats.format("dd-MM-yyyy HH:mm", departure.getCalendar().getTime());
			departureWidget.setValue(stringLabel);
			
			if (departureLabel == null)
			{
				departureLabel = stringLabel;
			}
			
			break;
		default:
			break;
		
		}
	}
	
	/**
	 * Lists the titles of the settings whose stored value equals the accept entry. For example, if
	 * highways and ferries are accepted the builder holds ", <highways title>, <ferries title>",
	 * and the first two characters are then removed. If nothing is accepted the widget shows an
	 * empty string, and that empty string is kept as acceptLabel.
	 */
	private void updateAcceptLabel()
	{
		final String prefRefusedValue = getString(pl.galnovex.common.R.string.settings_route_parameters_entry_accept);
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplication());
		final StringBuilder acceptBuilder = new StringBuilder();
		
		appendPreference(acceptBuilder, prefs.getString(SettingsValues.VehicleSettings.routeParametersHighwaysKey, SettingsValues.VehicleSettings.routeParametersHighwaysDefault), prefRefusedValue, pl.galnovex.common.R.string.settings_route_parameters_highways_title);
		appendPreference(acceptBuilder, prefs.getString(SettingsValues.VehicleSettings.routeParametersTollRoadsKey, SettingsValues.VehicleSettings.routeParametersTollRoadsDefault), prefRefusedValue, pl.galnovex.common.R.string.settings_route_parameters_toll_roads_title);
		appendPreference(acceptBuilder, prefs.getString(SettingsValues.VehicleSettings.routeParametersFerriesKey, SettingsValues.VehicleSettings.routeParametersFerriesDefault), prefRefusedValue, pl.galnovex.common.R.string.settings_route_parameters_ferries_title);
		
		// drop the leading ", "
		if (acceptBuilder.length() > 2)
		{
			acceptBuilder.deleteCharAt(0);
			acceptBuilder.deleteCharAt(0);
		}
		
		acceptWidget.setValue(acceptBuilder.toString());
		
		if (acceptLabel == null)
		{
			acceptLabel = acceptBuilder.toString();
		}
	}
	
	/**
	 * Compares against the localized accept entry string, so the stored settings must hold those
	 * localized entry strings. onActivityResult writes them the same way.
	 */
	private void appendPreference(final StringBuilder builder, final String value, final String prefRefusedValue, final int title)
	{
		if (prefRefusedValue.equals(value))
		{
			builder.append(", ");
			builder.append(getString(title));
		}
	}
	
	private void initRouteHandler()
	{
		
		// The improved routing flag is read again each time a route is ready, so a changed setting
		// takes effect on the next calculation.
		final boolean isImprovedRoutingEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(SettingsKeys.Route.IMPROVED_ROUTING, SettingsKeys.Route.IMPROVED_ROUTING_DEFAULT);
		
		routeDeleter = new RouteDeleter(this, this, isImprovedRoutingEnabled);
	}
	
	/**
	 * Removes all three stored settings before restoring. restoreRouteState is passed null, so the
	 * intent extra alone decides argsCleared, and a new calculation starts. The widgets are
	 * updated now from the current fields and again in onRouteReady.
	 */
	@Override
	public void onRouteReset()
	{
		clearDeparturePrefs();
		clearRouteTypePrefs();
		clearAcceptPrefs();
		
		restoreRouteState((Bundle) null);
		updateRouteTypeWidget();
		updateAcceptLabel();
		updateDepartureWidget();
	}
	
	private void clearDeparturePrefs()
	{
		// Both departure keys are removed in a single apply.
		final AppPreferences prefsFile = new AppPreferences();
		{
			prefsFile.remove("SAVED_DEPARTURE_TYPE");
			prefsFile.remove("SAVED_DEPARTURE_VALUE");
			prefsFile.apply();
		}
	}
	
	private void clearRouteTypePrefs()
	{
		PreferenceStore2.removeValue("SAVED_ROUTE_TYPE");
	}
	
	private void clearAcceptPrefs()
	{
		PreferenceStore2.removeValue("SAVED_ACCEPT_PREFERENCES");
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		
		// Paired with the unregister call in onStop.
		AppBase.getGlobalReceiver().register(receiver);
		
		updateRouteTypeWidget();
		updateDepartureWidget();
		// updateAcceptLabel reads the shared preferences again, so settings written while the
		// screen was stopped appear on return.
		updateAcceptLabel();
	}
	
	@Override
	protected void onStop()
	{
		AppBase.getGlobalReceiver().unregister(receiver);
		
		super.onStop();
		
	}
	
	@Override
	protected void onSaveInstanceState(final Bundle outState)
	{
		super.onSaveInstanceState(outState);
		
		// The cast assumes the current dialog is an AlertDialog. The text field is looked up under
		// two view ids, and its state is saved only if one of them is found.
		if (currentDialog != null)
		{
			EditText editText = (EditText) ((AlertDialog) currentDialog).findViewById(pl.galnovex.common.R.id.dialog_custom_view);
			
			if (editText == null)
			{
				editText = (EditText) ((AlertDialog) currentDialog).findViewById(pl.galnovex.common.R.id.edittext_dialog_user_input);
			}
			
			if (editText != null)
			{
				outState.putParcelable("keydialogviewid", editText.onSaveInstanceState());
			}
		}
		
		if (departureLabel != null)
		{
			outState.putString(stateDepartureKey, departureLabel);
		}
		
		if (acceptLabel != null)
		{
			outState.putString(stateAcceptKey, acceptLabel);
		}
		
		if (routeTypeLabel != null)
		{
			outState.putString(stateRouteTypeKey, routeTypeLabel);
		}
		
		// Writes the settings to preferences so that the recreated instance, which receives a
		// non-null bundle and so has argsCleared false, reads them back in restoreRouteState.
		saveDeparture();
		saveRouteType();
		saveAcceptPreferences();
	}
	
	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState)
	{
		// Android calls this after onStart, so the saved labels replace any that the widget
		// updates in onStart set. savedDialogState is read before super, because super restores
		// the managed dialogs, and dialog 4 is rebuilt with this state.
		if (savedInstanceState != null)
		{
			savedDialogState = savedInstanceState.getParcelable("keydialogviewid");
			
			routeTypeLabel = savedInstanceState.getString(stateRouteTypeKey);
			
			acceptLabel = savedInstanceState.getString(stateAcceptKey);
			
			departureLabel = savedInstanceState.getString(stateDepartureKey);
		}
		
		super.onRestoreInstanceState(savedInstanceState);
	}
	
	@Override
	public Object onRetainNonConfigurationInstance()
	{
		// The same RetainedTasks object passes to the next instance, where onCreate attaches it.
		return retainedState;
	}
	
	private void saveDeparture()
	{
		
		// The old keys are removed first, so a value left over from an earlier TIME departure is
		// never paired with a new NOW type. Only TIME departures store a value.
		clearDeparturePrefs();
		
		if (departure != null)
		{
			final AppPreferences prefsFile = new AppPreferences();
			{
				prefsFile.putString("SAVED_DEPARTURE_TYPE", departure.getType().toString());
				
				if (departure.getType() == Departure.Type.TIME)
				{
					prefsFile.putLong("SAVED_DEPARTURE_VALUE", Long.valueOf(departure.getCalendar().getTimeInMillis()));
				}
				
				prefsFile.apply();
			}
		}
		
	}
	
	private void saveRouteType()
	{
		// loadRouteType reads this back with valueOf, so the stored string must be the option's
		// name.
		clearRouteTypePrefs();
		
		if (routeType != null)
		{
			PreferenceStore2.putValue("SAVED_ROUTE_TYPE", routeType.toString());
		}
	}
	
	private void saveAcceptPreferences()
	{
		// This is the snapshot from restoreRouteState. It is never rebuilt here.
		clearAcceptPrefs();
		
		if (acceptPrefs != null)
		{
			PreferenceStore2.putValue("SAVED_ACCEPT_PREFERENCES", acceptPrefs);
		}
	}
	
	@Override
	public void onDestroy()
	{
		RouteSelectionSession.end();
		// Drops the managed dialogs with ids 0 to 3, then hands the unfinished tasks a null owner
		// so they keep no reference to this instance.
		removeDialog(0);
		removeDialog(1);
		removeDialog(2);
		removeDialog(3);
		retainedState.detach();
		super.onDestroy();
		
	}
	
	/**
	 * On extra large screens the options menu is opened
	 * with the screen layout temporarily switched to large.
	 */
	@Override
	public void openOptionsMenu()
	{
		final Configuration configuration = getResources().getConfiguration();
		// Tests only the bit of the extra-large size value. When it is set, the whole screenLayout
		// field is replaced with the large value while the menu opens, then restored. The
		// configuration object is changed in place.
		final boolean isXlarge = ((configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_XLARGE) > 0);
		
		if (isXlarge)
		{
			final int originalScreenLayout = configuration.screenLayout;
			configuration.screenLayout = Configuration.SCREENLAYOUT_SIZE_LARGE;
			super.openOptionsMenu();
			configuration.screenLayout = originalScreenLayout;
		}
		else
		{
			super.openOptionsMenu();
		}
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(final Menu menu)
	{
		getMenuInflater().inflate(R.menu.route_selection, menu);
		
		menu.findItem(pl.galnovex.common.R.id.menu_save).setOnMenuItemClickListener(this);
		menu.findItem(pl.galnovex.common.R.id.menu_history).setOnMenuItemClickListener(this);
		menu.findItem(pl.galnovex.common.R.id.menu_delete).setOnMenuItemClickListener(this);
		menu.findItem(pl.galnovex.common.R.id.menu_reverse).setOnMenuItemClickListener(this);
		// The demo item gets no listener here. onPrepareOptionsMenu attaches a play or stop
		// listener each time the menu is prepared.
		menu.findItem(pl.galnovex.common.R.id.menu_demo).setOnMenuItemClickListener(null);
		menu.findItem(pl.galnovex.common.R.id.menu_summary).setOnMenuItemClickListener(this);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onPrepareOptionsMenu(final Menu menu)
	{
		// Returning false keeps the menu from showing until the first route is ready and
		// routePoints is set.
		if (routePoints == null)
		{
			return false;
		}
		
		final boolean anyPlace = hasAnyPlace();
		
		menu.findItem(pl.galnovex.common.R.id.menu_delete).setEnabled(anyPlace);
		menu.findItem(pl.galnovex.common.R.id.menu_reverse).setEnabled(anyPlace);
		menu.findItem(pl.galnovex.common.R.id.menu_save).setEnabled(anyPlace);
		menu.findItem(pl.galnovex.common.R.id.menu_demo).setEnabled(hasStartAndStop());
		
		// While a demo plays, the demo item is enabled even without a start and stop, so that it
		// can stop the demo.
		if (routePoints.isDemoPlaying())
		{
			menu.findItem(pl.galnovex.common.R.id.menu_demo).setEnabled(true);
			menu.findItem(pl.galnovex.common.R.id.menu_demo).setTitle(pl.galnovex.common.R.string.s_m_route_demo_stop);
			menu.findItem(pl.galnovex.common.R.id.menu_demo).setOnMenuItemClickListener(new StopDemoListener());
		}
		else
		{
			menu.findItem(pl.galnovex.common.R.id.menu_demo).setTitle(pl.galnovex.common.R.string.s_m_route_demo);
			menu.findItem(pl.galnovex.common.R.id.menu_demo).setOnMenuItemClickListener(new PlayDemoListener());
		}
		
		updateSummaryMenu(menu);
		
		return true;
	}
	
	/**
	 * The summary is enabled only when the native route is calculated, every widget still shows
	 * its first label (or no label was captured), and the point list is unchanged. For example,
	 * choosing another route type changes the widget's value away from routeTypeLabel, which
	 * disables the summary.
	 */
	private void updateSummaryMenu(Menu menu)
	{
		boolean enabled = AmRoute.isRouteCalculated();
		
		if (enabled)
		{
			if ((routeTypeLabel == null) || (routeTypeLabel.equals(routeTypeWidget.getValue())))
			{
				enabled = true;
			}
			else
			{
				enabled = false;
			}
		}
		
		if (enabled)
		{
			if ((acceptLabel == null) || (acceptLabel.equals(acceptWidget.getValue())))
			{
				enabled = true;
			}
			else
			{
				enabled = false;
			}
		}
		
		if (enabled)
		{
			if ((departureLabel == null) || (departureLabel.equals(departureWidget.getValue())))
			{
				enabled = true;
			}
			else
			{
				enabled = false;
			}
		}
		
		if (enabled)
		{
			enabled = !isListChanged();
		}
		
		menu.findItem(pl.galnovex.common.R.id.menu_summary).setEnabled(enabled);
	}
	
	private boolean isRouteUnchanged()
	{
		// The route can be reused only if it can be processed, the point list has not changed, and
		// no setting has changed.
		return ((routePoints.canBeProcessed()) && (!routePoints.isListWasChanged()) && (!routeChanged));
	}
	
	public void showDepartureDialog(View view)
	{
		Analytics.tracker.departureClicked();
		// Dialog 1 is built by onCreateDialog and has its calendar reset by onPrepareDialog before
		// each showing.
		showDialog(1);
	}
	
	public void openAcceptPreferences(View view)
	{
		Analytics.tracker.acceptPreferencesClicked();
		
		// The snapshot is compared with the settings when this screen returns with request code
		// 102.
		previousAcceptPrefs = buildAcceptPreferences();
		
		final Intent intent = new Intent(getApplicationContext(), RouteParametersPreferenceWithButtonActivity.class);
		
		intent.putExtra("NO_BOTTOM_BAR", true);
		intent.putExtra("START_AND_STOP_SET", hasStartAndStop());
		intent.putExtra("ARE_THERE_ANY_NOT_NULL_ROUTE_POINTS_ON_THE_LIST", hasAnyPlace());
		
		// The extras tell the parameters screen whether a start and stop are set and whether any
		// place exists. Its result code selects a follow-up action in onActivityResult.
		startActivityForResult(intent, 102);
	}
	
	@Override
	public void onBackPressed()
	{
		// Writes the acceptance snapshot from load time back into the vehicle settings, so changes
		// made since this screen loaded are overwritten on back.
		saveAcceptParts();
		super.onBackPressed();
	}
	
	private void saveAcceptParts()
	{
		if (acceptPrefs != null)
		{
			final AppPreferences prefsFile = new AppPreferences();
			
			// Expects three parts, in the order buildAcceptPreferences joins them: highways, toll
			// roads, ferries.
			final String[] acceptParts = acceptPrefs.split("@");
			prefsFile.putString(SettingsValues.VehicleSettings.routeParametersHighwaysKey, acceptParts[0]);
			prefsFile.putString(SettingsValues.VehicleSettings.routeParametersTollRoadsKey, acceptParts[1]);
			prefsFile.putString(SettingsValues.VehicleSettings.routeParametersFerriesKey, acceptParts[2]);
			
			prefsFile.apply();
		}
	}
	
	/**
	 * Joins the three stored values with "@", for example "A@B@C".
	 */
	private String buildAcceptPreferences()
	{
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplication());
		
		return prefs.getString(SettingsValues.VehicleSettings.routeParametersHighwaysKey, SettingsValues.VehicleSettings.routeParametersHighwaysDefault) + "@"
		        + prefs.getString(SettingsValues.VehicleSettings.routeParametersTollRoadsKey, SettingsValues.VehicleSettings.routeParametersTollRoadsDefault) + "@"
		        + prefs.getString(SettingsValues.VehicleSettings.routeParametersFerriesKey, SettingsValues.VehicleSettings.routeParametersFerriesDefault);
		
	}
	
	public void showRouteTypeDialog(View view)
	{
		Analytics.tracker.routeTypeClicked();
		
		showDialog(0);
	}
	
	// actions
	public void confirm(final View view)
	{
		Analytics.tracker.confirmClicked();
		
		// A changed list without both a start and a stop is applied at once and the screen closes.
		// Every other case shows the notice dialog, id 3.
		if ((!hasStartAndStop()) && (isListChanged()))
		{
			final ApplyRouteEvent applyEvent = new ApplyRouteEvent(routeType.toNativeType(), createRouteParameters().build(), departureTimeSeconds(), false);
			applyEvent.execute();
			RouteEventBus.getInstance().post(applyEvent);
			finish();
		}
		else
		{
			showDialog(3);
		}
	}
	
	@Override
	public void finish()
	{
		// Every exit through finish removes the stored settings, so the next launch cannot reuse
		// them.
		clearDeparturePrefs();
		clearRouteTypePrefs();
		clearAcceptPrefs();
		
		super.finish();
	}
	
	@Override
	public void onSaveRequested()
	{
		// Removing the dialog first forces onCreateDialog to build a new SaveRouteDialog instead
		// of showing the cached one.
		removeDialog(4);
		showDialog(4);
	}
	
	@Override
	public void onShowRouteRequested()
	{
		// Read once up front, and used only in the current-position branch.
		final boolean hasLicense = LicenseManager.getOrCreateInstance().isLicenseValid();
		
		if (hasStartAndStop())
		{
			RouteEventQueue.getInstance().add(new RouteStartedEvent());
			
			// An unchanged route is shown as it is. A start at the current position needs the
			// licensed event. Any other start sends the full parameters. The demo simulation is
			// stopped after each of these three branches.
			if (isRouteUnchanged())
			{
				final ShowRouteEvent showEvent = new ShowRouteEvent(true);
				showEvent.execute();
				RouteEventBus.getInstance().post(showEvent);
				finish();
			}
			else if (findStartPlace().isCurrentPosition())
			{
				final LicensedRouteEvent routeEvent = new LicensedRouteEvent(routeType.toNativeType(), createRouteParameters().build(), departureTimeSeconds(), RouteAction.SHOW_ROUTE);
				dispatchEvent(routeEvent);
				
				// Without a license the event stays posted, and awaitingLicense lets
				// LicenseReceiver close the screen once a license is registered.
				if (hasLicense)
				{
					routeEvent.execute();
					finish();
				}
				else
				{
					awaitingLicense = true;
				}
			}
			else
			{
				final ShowRouteEvent showEvent = new ShowRouteEvent(routeType.toNativeType(), createRouteParameters().build(), departureTimeSeconds(), true);
				showEvent.execute();
				RouteEventBus.getInstance().post(showEvent);
				finish();
			}
			RouteSimulation.getInstance().stop();
		}
		else
		{
			showDialog(2);
		}
	}
	
	@Override
	public void onNavigateRequested()
	{
		final boolean hasLicense = LicenseManager.getOrCreateInstance().isLicenseValid();
		
		if (hasStartAndStop())
		{
			RouteEventQueue.getInstance().add(new RouteStartedEvent());
			// A current-position start needs the licensed event, which is executed only with a
			// license and GPS. Without GPS the map opens in no-GPS mode and this screen stays
			// open.
			if (findStartPlace().isCurrentPosition())
			{
				final LicensedRouteEvent routeEvent = new LicensedRouteEvent(routeType.toNativeType(), createRouteParameters().build(), departureTimeSeconds(), RouteAction.NAVIGATE);
				
				dispatchEvent(routeEvent);
				
				if (hasLicense)
				{
					if (AppBase.isGpsDeviceTurnedOn())
					{
						routeEvent.execute();
						finish();
					}
					else
					{
						MapActivity.launchWithoutGps(this);
						
					}
				}
				else
				{
					awaitingLicense = true;
				}
			}
			else
			{
				final ApplyRouteEvent applyEvent = new ApplyRouteEvent(routeType.toNativeType(), createRouteParameters().build(), departureTimeSeconds(), true);
				applyEvent.execute();
				RouteEventBus.getInstance().post(applyEvent);
				
				if (AppBase.isGpsDeviceTurnedOn())
				{
					// If the map is not loaded yet, EventBus2 is marked as pending before the
					// screen closes.
					if (!AppBase.getAutoMapa().isMapLoaded())
					{
						EventBus2.getInstance().setPending(true);
					}
					finish();
				}
				else
				{
					MapActivity.launchWithoutGps(this);
				}
			}
			RouteSimulation.getInstance().stop();
			
		}
		else
		{
			showDialog(2);
		}
	}
	
	// route calculations
	private long departureTimeSeconds()
	{
		// Converts milliseconds to whole seconds, so 90,500 ms gives 90. Any departure that is
		// null or not TIME gives 0.
		final long timeInSeconds = ((departure != null) && (departure.getType() == Departure.Type.TIME)) ? (departure.getCalendar().getTimeInMillis() / 1000) : 0;
		
		return timeInSeconds;
	}
	
	@Override
	public boolean hasStartAndStop()
	{
		// Each item must exist and either hold a place or stand for the current position.
		return areRequiredPlacesSet(findStartPlace(), findStopPlace());
	}
	
	private boolean isListChanged()
	{
		return routePoints.isListWasChanged();
	}
	
	/**
	 * @return if any route item has a place set
	 */
	@Override
	public boolean hasAnyPlace()
	{
		for (RouteItem item : routeItems)
		{
			if (item.getPlace() != null)
			{
				return true;
			}
		}
		
		return false;
	}
	
	private RouteItem findStartPlace()
	{
		return findPlace(RouteItemType.START);
	}
	
	private RouteItem findStopPlace()
	{
		return findPlace(RouteItemType.STOP);
	}
	
	/**
	 * Returns the first item of the given type, or null when there is none, and isPlaceMissing
	 * treats null as missing.
	 */
	private RouteItem findPlace(final RouteItemType type)
	{
		for (RouteItem placeSelectionListItem : routeItems)
		{
			if (placeSelectionListItem.getItemType() == type)
			{
				return placeSelectionListItem;
			}
		}
		
		return null;
	}
	
	private boolean areRequiredPlacesSet(RouteItem... items)
	{
		for (RouteItem item : items)
		{
			if (isPlaceMissing(item))
			{
				return false;
			}
		}
		
		return true;
	}
	
	private boolean isPlaceMissing(final RouteItem item)
	{
		// An empty item still counts as set when it stands for the current position.
		return ((item == null) || ((item.isEmpty()) && (!item.isCurrentPosition())));
	}
	
	/**
	 * Static, and reads from the application context, so it needs no activity instance. It returns
	 * the builder, and callers call build.
	 */
	public static RouteParameters createRouteParameters()
	{
		final RouteParameters parameters = new RouteParameters();
		
		final Context appCtx = AppBase.getAppCtx();
		
		parameters.setHighways(RouteParameterPrefs.read(appCtx, SettingsValues.VehicleSettings.routeParametersHighwaysKey, SettingsValues.VehicleSettings.routeParametersHighwaysDefault));
		parameters.setTollRoads(RouteParameterPrefs.read(appCtx, SettingsValues.VehicleSettings.routeParametersTollRoadsKey, SettingsValues.VehicleSettings.routeParametersTollRoadsDefault));
		parameters.setFerries(RouteParameterPrefs.read(appCtx, SettingsValues.VehicleSettings.routeParametersFerriesKey, SettingsValues.VehicleSettings.routeParametersFerriesDefault));
		
		return parameters;
	}
	
	@Override
	protected Dialog onCreateDialog(final int id)
	{
		Dialog dialog = null;
		
		// Ids 0 to 4 map to route type, departure, error, notice and save dialogs. Any other id
		// yields null, which is still stored in currentDialog.
		switch (id)
		{
		case 0:
			dialog = createRouteTypeDialog(false);
			break;
		case 1:
			dialog = createDepartureDialog();
			break;
		case 2:
			dialog = createErrorDialog(pl.galnovex.common.R.string.route_selection_option_dialog_confirm_error);
			break;
		case 3:
			dialog = createNoticeDialog();
			break;
		case 4:
			final String folderPath = MapSettings.getRoutesFolder();
			final int forceReload = LogTags.Modes.of(true);
			// The save dialog receives the routes folder and any restored text field state.
			dialog = SaveRouteDialog.create(this, null, savedDialogState, forceReload, folderPath, this);
			break;
		}
		currentDialog = dialog;
		return dialog;
	}
	
	@Override
	protected void onPrepareDialog(final int id, final Dialog dialog)
	{
		super.onPrepareDialog(id, dialog);
		
		// Each time dialog 1 is shown, its calendar is reset to the current departure's calendar.
		if (id == 1)
		{
			((DepartureDialog) dialog).setCalendar(departure.getCalendar());
		}
	}
	
	private Dialog createRouteTypeDialog(boolean forceOpen)
	{
		// forceOpen is true only when the dialog is opened from the far-point warning.
		return RouteDialogs.createRouteTypeDialog(this, selectedObject -> onRouteTypeChosen(selectedObject), routeType, roadTypeDeny, forceOpen);
	}
	
	private void onRouteTypeChosen(Object selectedItem)
	{
		// Updates only the widget and the change flag. No new calculation starts here.
		routeType = (RouteTypeOption) selectedItem;
		updateRouteTypeWidget();
		routeChanged = true;
	}
	
	private Dialog createDepartureDialog()
	{
		return RouteDialogs.createDepartureDialog(this, selectedObject -> onDepartureChosen(selectedObject), departure.getCalendar());
	}
	
	private void onDepartureChosen(Object selectedItem)
	{
		// A null calendar from the dialog means leaving now.
		final Calendar selectedTime = (Calendar) selectedItem;
		
		if (selectedTime == null)
		{
			departure = new Departure(Departure.Type.NOW);
		}
		else
		{
			departure = new Departure(Departure.Type.TIME);
			departure.setCalendar(selectedTime);
		}
		
		updateDepartureWidget();
		routeChanged = true;
	}
	
	private Dialog createErrorDialog(final int messageResId)
	{
		return RouteDialogs.createErrorDialog(this, messageResId);
		
	}
	
	private Dialog createNoticeDialog()
	{
		return RouteDialogs.createNoticeDialog(this);
	}
	
	// intent result
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		
		// Request code 103 comes from the history screen opened from the menu, and 102 from the
		// route parameters screen. Codes 101 and 103 end with a new calculation that does not
		// clear the settings.
		switch (requestCode)
		{
		case 103:
			if (resultCode == Activity.RESULT_OK)
			{
				
				final LoadRoadInfoRouteResult result = (LoadRoadInfoRouteResult) intent.getSerializableExtra("keyloadresult");
				
				final boolean isTargeoRoute = intent.getBooleanExtra("keyistargeoroute", false);
				
				// Only when the result's boolean extra is true are the departure and the
				// acceptance settings taken from the loaded route.
				if (isTargeoRoute)
				{
					final long departureTimestamp = result.getDeparture();
					
					if (departureTimestamp == 0)
					{
						departure = new Departure(Departure.Type.NOW);
					}
					else
					{
						departure = new Departure(Departure.Type.TIME);
						
						final Calendar calendar = Calendar.getInstance();
						
						// The result's departure is in seconds. For example, 1,000 becomes
						// 1,000,000 milliseconds. A value of 0 gives NOW.
						calendar.setTimeInMillis(departureTimestamp * 1000);
						departure.setCalendar(calendar);
					}
					
					updateDepartureWidget();
				}
				
				// Falls back to QUICK when the result's route type does not map to an option.
				routeType = RouteTypeOption.fromValue(result.getRouteType(), RouteTypeOption.QUICK);
				
				if (isTargeoRoute)
				{
					final AppPreferences prefsFile = new AppPreferences();
					
					// Each avoid flag maps to the localized skip entry, and a false flag to the
					// accept entry. These are the strings appendPreference compares against.
					prefsFile.putString(SettingsValues.VehicleSettings.routeParametersHighwaysKey, (result.getAvoidHighways() == false) ? AppBase.getStringByResId(pl.galnovex.common.R.string.settings_route_parameters_entry_accept) : AppBase.getStringByResId(pl.galnovex.common.R.string.settings_route_parameters_entry_skip));
					prefsFile.putString(SettingsValues.VehicleSettings.routeParametersTollRoadsKey, (result.getAvoidTolls() == false) ? AppBase.getStringByResId(pl.galnovex.common.R.string.settings_route_parameters_entry_accept) : AppBase.getStringByResId(pl.galnovex.common.R.string.settings_route_parameters_entry_skip));
					prefsFile.putString(SettingsValues.VehicleSettings.routeParametersFerriesKey, (result.getAvoidFerries() == false) ? AppBase.getStringByResId(pl.galnovex.common.R.string.settings_route_parameters_entry_accept) : AppBase.getStringByResId(pl.galnovex.common.R.string.settings_route_parameters_entry_skip));
					
					prefsFile.apply();
					
					updateAcceptLabel();
				}
				
				routeChanged = true;
				
				startRouteCalculation(new RouteLoadParams(false));
			}
			
			break;
		case 101:
			if (resultCode == Activity.RESULT_OK)
			{
				startRouteCalculation(new RouteLoadParams(false));
			}
			
			break;
		case 102:
			// The change flag and label are updated whatever the result code is. The result codes
			// 103, 102 and 101 then select save, navigate or show route.
			final String acceptPreferences = buildAcceptPreferences();
			
			if (!acceptPreferences.equals(previousAcceptPrefs))
			{
				routeChanged = true;
				updateAcceptLabel();
			}
			
			switch (resultCode)
			{
			case 103:
				onSaveRequested();
				break;
			case 102:
				onNavigateRequested();
				break;
			case 101:
				onShowRouteRequested();
				break;
			}
			break;
		}
	}
	
	@Override
	public void onCreateContextMenu(final ContextMenu menu, final View view, final ContextMenu.ContextMenuInfo info)
	{
		super.onCreateContextMenu(menu, view, info);
		
		// Assumes the menu info is an AdapterContextMenuInfo. The handler is kept for
		// onContextItemSelected.
		final AdapterView.AdapterContextMenuInfo adapterInfo = (AdapterView.AdapterContextMenuInfo) info;
		final RouteItem item = adapter.getItem(adapterInfo.position);
		
		contextMenuHandler = new RouteItemContextMenu(menu, getMenuInflater(), item, this);
	}
	
	@Override
	public boolean onContextItemSelected(final MenuItem item)
	{
		// Uses the handler built by the most recent onCreateContextMenu. Items it does not handle
		// go to the base class.
		if (contextMenuHandler.onItemSelected(item))
		{
			return true;
		}
		
		return super.onContextItemSelected(item);
	}
	
	@Override
	public void onItemClicked(final RecyclerView listView, final View view, final int position, final long id)
	{
		super.onItemClicked(listView, view, position, id);
		
		openPlaceSelection(position);
	}
	
	private void openPlaceSelection(final int position)
	{
		
		final RouteItem item = routeItems.get(position);
		// Converts the list position into an index among place items only. For example, an item at
		// list position 3 with two place items before it gets position 2.
		final int placesBefore = countPlacesBefore(position);
		
		final PlaceDescription placeDescription = new PlaceDescription();
		{
			placeDescription.setPlace(item.isPlace());
			placeDescription.setPosition(placesBefore);
			placeDescription.setItemType(item.getItemType());
		}
		
		recordPlaceAction(item.getItemType());
		
		final Intent intent = new Intent(this, PlaceSelectionActivity.class);
		intent.setAction(LogTags.Actions.PLACE_SELECTION);
		intent.putExtra("REQUEST_ITEM_PLACE_DESCRIBE", placeDescription);
		
		startActivity(intent);
		
	}
	
	private void recordPlaceAction(final RouteItemType type)
	{
		// START, STOP, VIA and VIA_ADD each log their own event. Any other type logs nothing.
		switch (type)
		{
		case START:
			Analytics.tracker.startPointClicked();
			break;
		case STOP:
			Analytics.tracker.stopPointClicked();
			break;
		case VIA:
			Analytics.tracker.viaPointClicked();
			break;
		case VIA_ADD:
			Analytics.tracker.addViaPointClicked();
			break;
		}
	}
	
	/**
	 * Counts the items before pos whose isPlace is true. The result is the index used by the place
	 * events and RoutePointMap.
	 */
	private int countPlacesBefore(final int pos)
	{
		int count = 0;
		
		for (int i = 0; i < pos; i++)
		{
			if (routeItems.get(i).isPlace())
			{
				count++;
			}
		}
		
		return count;
	}
	
	@Override
	public void onRemoveItem(final int position)
	{
		// Locked items ignore the request. Otherwise the removal is posted as an event, not
		// applied to the list here.
		if (isItemLocked(position))
		{
			return;
		}
		
		final int placePosition = countPlacesBefore(position);
		
		dispatchEvent(new RemovePlaceEvent(placePosition));
	}
	
	/**
	 * An empty item is locked unless it is a VIA item with a non-null place. For example, an empty
	 * START is locked, while a VIA holding a place is not.
	 */
	private boolean isItemLocked(final int position)
	{
		final RouteItem item = routeItems.get(position);
		
		final boolean isViaAdd = RouteItemType.VIA.equals(item.getItemType())
		        && (item.getPlace() != null);
		
		return (!isViaAdd) && (item.isEmpty());
	}
	
	@Override
	public void onMoveItemUp(final int position)
	{
		if (isItemLocked(position))
		{
			return;
		}
		
		final int placePosition = countPlacesBefore(position);
		
		dispatchEvent(new MovePlaceUpEvent(placePosition));
		
	}
	
	@Override
	public void onMoveItemDown(final int position)
	{
		if (isItemLocked(position))
		{
			return;
		}
		
		final int placePosition = countPlacesBefore(position);
		
		dispatchEvent(new MovePlaceDownEvent(placePosition));
		
	}
	
	@Override
	public void onItemOpenMap(final int position)
	{
		if (isItemLocked(position))
		{
			return;
		}
		
		final int placePosition = countPlacesBefore(position);
		
		// Shows the chosen point on the map and closes this screen.
		RoutePointMap.show(placePosition);
		
		finish();
	}
	
	private void reverseRoute()
	{
		dispatchEvent(new ReverseRouteEvent());
	}
	
	@Override
	public boolean onMenuItemClick(final MenuItem item)
	{
		
		final int itemId = item.getItemId();
		
		// The demo item is not handled here. Its listener is set in onPrepareOptionsMenu. History
		// opens with request code 103, and every click returns true.
		if (itemId == pl.galnovex.common.R.id.menu_save)
		{
			Analytics.tracker.saveClicked();
			onSaveRequested();
		}
		else if (itemId == pl.galnovex.common.R.id.menu_history)
		{
			Analytics.tracker.historyClicked();
			startActivityForResult(new Intent(this, RouteHistoryListActivity.class), 103);
		}
		else if (itemId == pl.galnovex.common.R.id.menu_delete)
		{
			Analytics.tracker.deleteClicked();
			routeDeleter.delete();
		}
		else if (itemId == pl.galnovex.common.R.id.menu_reverse)
		{
			Analytics.tracker.reverseClicked();
			reverseRoute();
		}
		else if (itemId == pl.galnovex.common.R.id.menu_summary)
		{
			Analytics.tracker.summaryClicked();
			ActivityLauncher.start(this, RouteSummaryListActivity.class, false);
		}
		
		return true;
	}
	
	/**
	 * Handles the demo item while no demo is playing. The simulation is stopped first in both
	 * branches. A current-position start posts a licensed event and runs it only with a valid
	 * license. Other starts execute and post a PlayDemoEvent. Without a start and stop it shows
	 * the error dialog.
	 */
	class PlayDemoListener implements MenuItem.OnMenuItemClickListener
	{
		
		private PlayDemoListener()
		{
		}
		
		@Override
		public boolean onMenuItemClick(MenuItem item)
		{
			Analytics.tracker.demoClicked();
			
			if (hasStartAndStop())
			{
				if (findStartPlace().isCurrentPosition())
				{
					RouteSimulation.getInstance().stop();
					
					final LicensedRouteEvent routeEvent = new LicensedRouteEvent(routeType.toNativeType(), createRouteParameters().build(), departureTimeSeconds(), RouteAction.PLAY_DEMO);
					dispatchEvent(routeEvent);
					
					if (LicenseManager.getOrCreateInstance().isLicenseValid())
					{
						routeEvent.execute();
						finish();
					}
				}
				else
				{
					RouteSimulation.getInstance().stop();
					
					final long timeInSeconds = departureTimeSeconds();
					
					final PlayDemoEvent demoEvent = new PlayDemoEvent(routeType.toNativeType(), createRouteParameters().build(), timeInSeconds);
					demoEvent.execute();
					
					RouteEventBus.getInstance().post(demoEvent);
					finish();
				}
			}
			else
			{
				showDialog(2);
			}
			return true;
		}
		
	}
	
	/**
	 * Handles the demo item while a demo plays. It broadcasts the STOP_DEMO action and closes the
	 * screen.
	 */
	class StopDemoListener implements MenuItem.OnMenuItemClickListener
	{
		
		private StopDemoListener()
		{
		}
		
		@Override
		public boolean onMenuItemClick(MenuItem item)
		{
			Analytics.tracker.demoClicked();
			sendBroadcast(new Intent(LogTags.Actions.STOP_DEMO));
			finish();
			
			return true;
		}
		
	}
	
	/**
	 * Listens for the LICENSE_REGISTERED action. It closes the screen only while a show or
	 * navigate request is waiting for a license and the license is now valid, clearing the event
	 * bus first.
	 */
	class LicenseReceiver extends PermissionHandler
	{
		
		LicenseReceiver()
		{
			super(LogTags.Actions.LICENSE_REGISTERED, RouteSelectionListActivity.this);
		}
		
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (!awaitingLicense)
			{
				return;
			}
			
			final LicenseManager manager = LicenseManager.getOrCreateInstance();
			
			if (manager.isLicenseValid())
			{
				AppLog.i(logTag, "finish activity, because of user want to show route or start navigation and license was registered just");
				
				resetEventBus();
				
				finish();
			}
		}
	}
	
	@Override
	public void showProgress()
	{
		progressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void hideProgress()
	{
		progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public void onResume()
	{
		// Each return path calls super.onResume before leaving. Pending events on the bus leave
		// all state untouched.
		if (RouteEventBus.getInstance().hasPendingEvents())
		{
			super.onResume();
			
			return;
		}
		
		savedDialogState = null;
		currentDialog = null;
		
		boolean isLicActive = LicenseManager.getOrCreateInstance().isLicenseActive();
		
		if (isLicActive)
		{
			// With an active license, the navigate and show events are removed. If any other
			// events remain the screen stays open. Otherwise the bus is cleared and the screen
			// finishes.
			RouteEventBus.getInstance().removeEvents(NavigateRouteEvent.class);
			RouteEventBus.getInstance().removeEvents(ShowRouteEvent.class);
			
			if (RouteEventBus.getInstance().hasPendingEvents())
			{
				super.onResume();
				
				return;
			}
			
			resetEventBus();
			super.onResume();
			finish();
		}
		else
		{
			super.onResume();
		}
	}
	
	private void dispatchEvent(final RouteEvent aEvent)
	{
		// Only posts the event. Execution, where needed, is done by the caller.
		RouteEventBus.getInstance().post(aEvent);
	}
	
	private void resetEventBus()
	{
		RouteEventBus.getInstance().clear();
	}
	
	@Override
	public void onRoutePointsSaving(final Bundle bundle, final String label)
	{
		// Called by the save dialog with the chosen label. The bundle is not used. The task is
		// kept in retainedState so a recreated instance takes it over.
		final SaveRouteParams params = new SaveRouteParams(label, createRouteParameters().build(), departureTimeSeconds(), routeType.toNativeType());
		
		retainedState.pointsTask = new SaveRouteTask(this);
		retainedState.pointsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new SaveRouteParams[] { params, null });
	}
	
	@Override
	public void onRoutePointsSaved(final boolean success, final String label)
	{
		// Called when the save task ends. The task reference is dropped, and a long toast names
		// the label on success or failure.
		retainedState.pointsTask = null;
		
		if (success)
		{
			MessageToast.create(this, pl.galnovex.common.R.string.route_selection_points_saved, label).setLongDuration().show();
		}
		else
		{
			MessageToast.create(this, pl.galnovex.common.R.string.route_selection_points_save_error, label).setLongDuration().show();
		}
	}
	
	@Override
	public Activity getActivity()
	{
		return this;
	}
	
	/**
	 * A static nested class, so it keeps no implicit reference to an activity. attach and detach
	 * both go through cancelTasks, which cancels nothing: it forgets finished tasks and hands
	 * running ones the given owner.
	 */
	static class RetainedTasks
	{
		RouteLoadTask routeTask;
		
		SaveRouteTask pointsTask;
		
		void attach(final RouteSelectionListActivity owner)
		{
			cancelTasks(owner);
		}
		
		void detach()
		{
			cancelTasks((RouteSelectionListActivity) null);
		}
		
		private void cancelTasks(final RouteSelectionListActivity owner)
		{
			if (routeTask == null || routeTask.getStatus() == AsyncTask.Status.FINISHED)
			{
				routeTask = null;
			}
			else
			{
				routeTask.setActivity(owner);
			}
			
			if (pointsTask == null || pointsTask.getStatus() == AsyncTask.Status.FINISHED)
			{
				pointsTask = null;
			}
			else
			{
				pointsTask.setActivity(owner);
			}
		}
	}

	/**
	 * The TrackedScreen title key is null, and the secondary text is a fixed screen name.
	 */
	@Override
	public String getTitleKey() {
		return null;
	}

	@Override
	public String getSecondaryText() {
		return "Route Selection List";
	}
}
