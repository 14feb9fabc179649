/*
 * Turns settings-menu callbacks into screen launches. Most handlers build an Intent for
 * SettingsDetailsActivity that carries an option position, a resolved title and usually a
 * description. Others open a whole settings screen, show a numeric SettingsInputDialog, or raise
 * confirmation dialogs for reset, Bluetooth under Android Auto, and map changes. Launches take
 * their activity from getActivity, which reads a weak reference; when that is empty it files a
 * Crashlytics report and returns null, and most handlers then stop. Each instance adds itself
 * weakly to a static map keyed by the activity class's simple name, so onNightModeChanged can
 * retarget every live navigator of that class to a new activity instance.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.jni.DeviceType;
import pl.galnovex.common.map.ui.dialog.AssignToDeviceDialog;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.mapcloud.LoginActivity;
import pl.galnovex.common.settings.appearance.functions.AutomaticFunctionsSettingsActivity;
import pl.galnovex.common.settings.appearance.scale.MapScaleSettingsActivity;
import pl.galnovex.common.settings.appearance.visibility.VisibleElementsSettingsActivity;
import pl.galnovex.common.settings.choosemap.ChooseMapSettingsActivity;
import pl.galnovex.common.settings.details.SettingsDetailsActivity;
import pl.galnovex.common.settings.general.DebugPropertiesPreferenceActivity;
import pl.galnovex.common.settings.keycapture.SettingsKeyCaptureActivity;
import pl.galnovex.common.settings.optinout.OptInOutSettingsActivity;
import pl.galnovex.common.settings.route.RouteETAPreferenceActivity;
import pl.galnovex.common.settings.route.vehicle.VehicleDataSettingsActivity;
import pl.galnovex.common.settings.route.vehicle.limits.VehicleDataSpeedLimitsSettingsActivity;
import pl.galnovex.common.settings.sound.bluetooth.BluetoothSettingsActivity;
import pl.galnovex.common.settings.sound.messages.SoundMessagesSettingsActivity;
import pl.galnovex.common.settings.sound.speed.SpeedExceededSettingActivity;
import pl.galnovex.common.configuration.model.MapItem;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;
import dagger.android.AndroidInjection;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingsNavigatorImpl implements NavigationActions {

    /**
     * Shared Companion instance, built through the marker constructor with a null marker. That
     * constructor only delegates to the no-argument one, and the object carries no state.
     */
    public static final Companion Companion = new Companion(null);

    // Navigators registered per activity simple name, held weakly.
    public static final Map<String, List<WeakReference<NavigationActions>>> activityListeners = new LinkedHashMap<>();

    public static final Logger4 logger = null;

    /**
     * Session object whose refresh and close are driven by onHelpOpened and onSwitchToggled. Both
     * constructors require it, because those two handlers call it without a null check.
     */
    public final MapCloudSession mapCloudWrapper;

    /**
     * Optional. It is null when the three-argument constructor is used, and performReset calls its
     * refresh only when it is present.
     */
    public final Refreshable factoryDefaultWrapper;

    /**
     * Optional. When it is present, performReset hands the current activity to its onDestroy after
     * the factory-default refresh has run.
     */
    public final ActivityCallbacks restartApplicationWrapper;
    /**
     * Turns string resource ids into text at the moment each handler runs. Intents and dialog
     * arguments therefore carry already-resolved strings rather than ids.
     */
    public final ResourceAccessor resourceProvider;
    /**
     * Not final: onWindowShown replaces it, which is how onNightModeChanged moves this navigator
     * to a newer activity instance. Because the reference is weak it does not keep the activity
     * alive, so getActivity can find it empty at any later call.
     */
    public WeakReference<Activity> activityRef;

    /**
     * This short form leaves factoryDefaultWrapper and restartApplicationWrapper null, so
     * performReset on such an instance only notifies DialogLauncher. The activity must be
     * non-null, since registerActivity reads its class before anything else is stored.
     */
    public SettingsNavigatorImpl(final Activity activity,
                                 final ResourceAccessor resourceProvider,
                                 final MapCloudSession mapCloudWrapper) {
        // Registration stores only a weak reference to this navigator, so the static map never
        // keeps it reachable. Each constructed instance appends one more entry under its
        // activity's simple class name.
        registerActivity(activity);
        this.activityRef = new WeakReference<>(activity);
        this.resourceProvider = resourceProvider;
        this.mapCloudWrapper = mapCloudWrapper;
        this.restartApplicationWrapper = null;
        this.factoryDefaultWrapper = null;
    }

    /**
     * Full form for screens whose reset must restore factory defaults and restart. Either extra
     * wrapper may still be null; performReset checks each one separately.
     */
    public SettingsNavigatorImpl(final Activity activity,
                                 final ResourceAccessor resourceProvider,
                                 final MapCloudSession mapCloudWrapper,
                                 final Refreshable factoryDefaultWrapper,
                                 final ActivityCallbacks restartApplicationWrapper) {
        registerActivity(activity);
        this.activityRef = new WeakReference<>(activity);
        this.resourceProvider = resourceProvider;
        this.mapCloudWrapper = mapCloudWrapper;
        this.factoryDefaultWrapper = factoryDefaultWrapper;
        this.restartApplicationWrapper = restartApplicationWrapper;
    }

    /**
     * Returns the held activity, or null, and never throws. Each null result, whether the
     * reference itself is missing or its activity has been collected, records a new
     * RuntimeException with Crashlytics. Three taps on a dead screen therefore produce three
     * reports.
     */
    public final Activity getActivity() {
        final WeakReference<Activity> weakReference = activityRef;
        Activity activity = null;
        if (weakReference != null) {
            activity = weakReference.get();
        }
        if (activity == null) {
            final Logger4 logger4 = logger;
            if (logger4 != null) {
                logger4.info("SettingsNavigatorImpl: activity ref is null");
            }

            // The exception is only recorded and never thrown, so execution continues and the
            // caller still receives null to handle itself.
            final FirebaseCrashlytics firebaseCrashlyticsInstance =
                    FirebaseCrashlytics.getInstance();
            firebaseCrashlyticsInstance.recordException(
                    new RuntimeException("SettingsNavigatorImpl: activity ref is null"));
        }
        return activity;
    }

    /**
     * Starts activityClass from the held activity and then resets TamperGuard's timer. The reset
     * runs only after startActivity returns and only on this path. Handlers that call
     * startActivity directly, or that return early on a null activity, leave the timer untouched.
     */
    public final void startSettingsActivity(final Class<?> activityClass, final String customAction) {
        final Activity activity = getActivity();

        if (activity == null) return;

        final Intent intent = new Intent(activity, activityClass);
        // A null customAction leaves the Intent without an action; openSettingsScreen always
        // passes null here.
        if (customAction != null) {
            intent.setAction(customAction);
        }
        activity.startActivity(intent);

        TamperGuard.getInstance().resetTimer();
    }

    /**
     * Opens the details screen for the VEHICLE_DATA_INCLUDE position. The three extras set here
     * form the contract shared by the detail handlers below. "SettingsOption" holds the int from
     * getPosition, and the title and description hold text resolved at call time.
     */
    @Override
    public void onGuidanceStarted() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.VEHICLE_DATA_INCLUDE.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_vehicle_data_include_in_routes_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_vehicle_data_include_in_routes_description));
        activity.startActivity(intent);
    }

    /**
     * Delegates straight to the session's refresh. It uses no activity, so it still runs when the
     * weak reference is empty.
     */
    @Override
    public void onHelpOpened() {
        mapCloudWrapper.refresh();
    }

    /**
     * Opens the opt-in/opt-out screen with no action. Because it goes through openSettingsScreen,
     * TamperGuard's timer is reset too.
     */
    @Override
    public void onGoBack() {
        openSettingsScreen(OptInOutSettingsActivity.class);
    }

    /**
     * Detail screen for AUTOMATIC_NIGHT_MODE, with the auto night-mode title and description. If
     * the activity is gone, nothing is started.
     */
    @Override
    public void onOpenSettings() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.AUTOMATIC_NIGHT_MODE.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_map_auto_switch_night_mode_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_map_auto_switch_night_mode_description));
        activity.startActivity(intent);
    }

    /**
     * Opens LoginActivity instead of the details screen. The boolean extra marks that the request
     * came from settings, and no title or option extras are sent.
     */
    @Override
    public void onBreakpointReached() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("intent_was_run_from_settings", true);
        activity.startActivity(intent);
    }

    /**
     * Opens the sound-messages screen through openSettingsScreen, which also resets TamperGuard's
     * timer.
     */
    @Override
    public void onSearchSubmitted() {
        openSettingsScreen(SoundMessagesSettingsActivity.class);
    }

    /**
     * Shows the numeric input dialog for one speed limit. The position selects the setting, and
     * the title goes through SpeedFormatting.formatSpeedTitle. The dialog accepts integers only because the
     * input type is TYPE_CLASS_NUMBER without the decimal flag. Every input dialog in this class
     * is capped at 1000.
     */
    @Override
    public void onUserLoggedIn() {
        Bundle args = new Bundle();
        SettingsInputDialog settingsInputDialog = new SettingsInputDialog();
        args.putInt("SETTINGS_INPUT_OPTION_POSITION",
                SettingKey2.VEHICLE_DATA_SPEED_LIMITS_DIRTY_ROAD_SPEED.getPosition());
        args.putString("SETTINGS_INPUT_OPTIONS_TITLE",
                SpeedFormatting.formatSpeedTitle(resourceProvider.getString(R.string.settings_speed_road_dirty)));
        args.putFloat("SETTINGS_INPUT_OPTION_MAX_VALUE", 1000f);
        args.putInt("SETTINGS_INPUT_OPTION_TYPE", InputType.TYPE_CLASS_NUMBER);
        settingsInputDialog.setArguments(args);

        // The Bundle and dialog are built before the activity check, so a collected activity only
        // discards them. The activity must also be an AppCompatActivity, because the cast below
        // throws ClassCastException otherwise.
        final Activity activity = getActivity();
        if (activity == null) return;

        // Every input dialog in this class is shown under the same "INPUT_DIALOG" tag through the
        // activity's support fragment manager.
        settingsInputDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(),
                "INPUT_DIALOG");
    }

    /**
     * Detail screen for the LICENSE position, using the map-cloud licences title and description.
     */
    @Override
    public void onBeaconSent() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.LICENSE.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_map_cloud_licenses));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_map_cloud_licenses_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for LABEL_FONT, titled with the map font-size string and its description.
     */
    @Override
    public void onCloseDialog() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.LABEL_FONT.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_map_font_size));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_map_font_size_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for AVOID_CROSSING_BORDERS. Both strings are resolved before startActivity, so
     * a later locale change does not alter the intent's text.
     */
    @Override
    public void onZoomLevelChanged() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.AVOID_CROSSING_BORDERS.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_avoid_crossing_borders_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_avoid_crossing_borders_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for AUTOMATIC_POI_ZOOM. It has a separate sibling, onRouteRecalculated, which
     * opens AUTOMATIC_POI_ZOOM_VALUE.
     */
    @Override
    public void onDefaultSelected() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.AUTOMATIC_POI_ZOOM.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_map_scale_POI));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_map_scale_POI_description));
        activity.startActivity(intent);
    }

    // Bluetooth is allowed unless Android Auto is active and the device does not support it there.
    @Override
    public boolean isBluetoothAllowed() {
        // Worked cases: when the car app is inactive, the result is true whatever the device says.
        // When it is active and enableBluetoothInAA returns true, the result is true. When it is
        // active and that returns false, the result is false, and onOpenDrawer then shows the
        // warning dialog instead of the Bluetooth option.
        return !AutoMapaCarAppService.Companion.isCarAppActive() || DeviceType.getInstance().enableBluetoothInAA();
    }

    /**
     * Detail screen for SOUND_MESSAGES_SEQUENCE_SECOND_MESSAGE_BEFORE_MANEUVER. It reuses the same
     * title and description strings as onStopped, which opens the FIRST_MESSAGE variant, so only
     * the position tells the two apart.
     */
    @Override
    public void onYearChanged() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.SOUND_MESSAGES_SEQUENCE_SECOND_MESSAGE_BEFORE_MANEUVER.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string
                        .settings_sound_navigation_commands_before_manoeuvre));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_sound_navigation_commands_before_manoeuvre_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for MAP_DURING_NIGHT; its day counterpart is onSyncRequested with
     * MAP_DURING_DAY.
     */
    @Override
    public void onYesClicked() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.MAP_DURING_NIGHT.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string
                        .settings_map_colors_night_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_map_colors_night_description));
        activity.startActivity(intent);
    }

    /**
     * Truck axle-load input. Unlike the speed dialogs, the truck dialogs add the decimal flag, set
     * SETTINGS_INPUT_OPTIONS_WEIGHT to true, ask for one fraction digit in the description and
     * pass -1 as the max length. They also use the plain title without SpeedFormatting. The cap
     * stays at 1000.
     */
    @Override
    public void onYieldRoute() {
        Bundle args = new Bundle();
        SettingsInputDialog settingsInputDialog = new SettingsInputDialog();
        args.putInt("SETTINGS_INPUT_OPTION_POSITION",
                SettingKey2.VEHICLE_DATA_TRUCK_PARAMS_AXLE_LOAD.getPosition());
        args.putString("SETTINGS_INPUT_OPTIONS_TITLE",
                resourceProvider.getString(R.string.settings_vehicle_data_truck_axle_load));
        args.putFloat("SETTINGS_INPUT_OPTION_MAX_VALUE", 1000f);
        // The two InputType flags are OR-ed, so the field is numeric and also accepts a decimal
        // separator. The speed dialogs pass TYPE_CLASS_NUMBER alone.
        args.putInt("SETTINGS_INPUT_OPTION_TYPE", InputType.TYPE_CLASS_NUMBER |
                InputType.TYPE_NUMBER_FLAG_DECIMAL);
        args.putBoolean("SETTINGS_INPUT_OPTIONS_WEIGHT", true);
        args.putInt("SETTINGS_INPUT_OPTION_FRACTION_DIGITS_IN_DESCRIPTION", 1);
        args.putInt("SETTINGS_INPUT_OPTION_MAX_LENGTH", -1);
        settingsInputDialog.setArguments(args);

        final Activity activity = getActivity();
        if (activity == null) return;

        settingsInputDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(),
                "INPUT_DIALOG");
    }

    /**
     * Speed-limit input for VEHICLE_DATA_SPEED_LIMITS_MAIN_ROAD_SPEED, built the same way as
     * onUserLoggedIn: integer-only, capped at 1000, with the title passed through
     * formatSpeedTitle.
     */
    @Override
    public void onYieldEvent() {
        Bundle args = new Bundle();
        SettingsInputDialog settingsInputDialog = new SettingsInputDialog();
        args.putInt("SETTINGS_INPUT_OPTION_POSITION",
                SettingKey2.VEHICLE_DATA_SPEED_LIMITS_MAIN_ROAD_SPEED.getPosition());
        args.putString("SETTINGS_INPUT_OPTIONS_TITLE",
                SpeedFormatting.formatSpeedTitle(resourceProvider.getString(R.string.settings_speed_road_main)));
        args.putFloat("SETTINGS_INPUT_OPTION_MAX_VALUE", 1000f);
        args.putInt("SETTINGS_INPUT_OPTION_TYPE", InputType.TYPE_CLASS_NUMBER);
        settingsInputDialog.setArguments(args);

        final Activity activity = getActivity();
        if (activity == null) return;

        settingsInputDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(),
                "INPUT_DIALOG");
    }

    /**
     * Speed-limit input for the city main road position. It is an integer-only field with the
     * shared 1000 cap and a title formatted by SpeedFormatting.
     */
    @Override
    public void onXrayToggled() {
        Bundle args = new Bundle();
        SettingsInputDialog settingsInputDialog = new SettingsInputDialog();
        args.putInt("SETTINGS_INPUT_OPTION_POSITION",
                SettingKey2.VEHICLE_DATA_SPEED_LIMITS_CITY_MAIN_ROAD_SPEED.getPosition());
        args.putString("SETTINGS_INPUT_OPTIONS_TITLE",
                SpeedFormatting.formatSpeedTitle(resourceProvider.getString(R.string.settings_speed_road_city_main)));
        args.putFloat("SETTINGS_INPUT_OPTION_MAX_VALUE", 1000f);
        args.putInt("SETTINGS_INPUT_OPTION_TYPE", InputType.TYPE_CLASS_NUMBER);
        settingsInputDialog.setArguments(args);

        final Activity activity = getActivity();
        if (activity == null) return;

        settingsInputDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(),
                "INPUT_DIALOG");
    }

    /**
     * Detail screen for SPEED_EXCEEDED_WARN_REPEAT. It is one of the speed-warning trio, with
     * onTripSaved and onSearchResult covering the other two positions.
     */
    @Override
    public void onXmlParsed() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.SPEED_EXCEEDED_WARN_REPEAT.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_sound_speed_limit_exceeded_repeat));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_sound_speed_limit_exceeded_repeat_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for AFTER_CALCULATE_ROUTE. The title and description come from the
     * after-creating-route strings.
     */
    @Override
    public void showAfterCalculateRouteSettings() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.AFTER_CALCULATE_ROUTE.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_route_after_creating_route_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_route_after_creating_route_description));
        activity.startActivity(intent);
    }

    /**
     * Opens the vehicle data screen as a whole, with no option preselected. Like every
     * openSettingsScreen caller, it resets TamperGuard's timer.
     */
    @Override
    public void onWarningShown() {
        openSettingsScreen(VehicleDataSettingsActivity.class);
    }

    /**
     * Detail screen for the UNIT position, using the units title and description.
     */
    @Override
    public void onWaypointAdded() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.UNIT.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_units_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_units_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for KEEP_SCREEN_ON. Nothing is started when getActivity returns null.
     */
    @Override
    public void onVoiceStarted() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.KEEP_SCREEN_ON.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_keep_screen_on_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_keep_screen_on_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for MAX_VOLUME. The matching minimum is onVolumeAdjusted, and the speed
     * thresholds are showMaxVolumeSpeedSettings and onThumbnailLoaded.
     */
    @Override
    public void onVolumeAdjustedAction() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.MAX_VOLUME.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_max_volume_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_max_volume_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for VEHICLE_DATA_IGNORE_BLOCKADE, titled with the physical-obstacles strings.
     */
    @Override
    public void onVoiceCommand() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.VEHICLE_DATA_IGNORE_BLOCKADE.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_vehicle_data_physical_obstacles_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_vehicle_data_physical_obstacles_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for MINIMAL_VOLUME, with its title and description resolved at call time.
     */
    @Override
    public void onVolumeAdjusted() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.MINIMAL_VOLUME.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_minimal_volume_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_minimal_volume_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for COMPENSATE_DEVIATION. The Intent is a plain local because nothing else
     * touches it after startActivity.
     */
    @Override
    public void onVolumeAdjustedCondition() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.COMPENSATE_DEVIATION.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_compensate_deviation_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_compensate_deviation_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE_SPEED, titled with the "only above"
     * navigation-command strings.
     */
    @Override
    public void onUpdateCheck() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE_SPEED.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string
                        .settings_sound_navigation_commands_only_above));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_sound_navigation_commands_only_above_description));
        activity.startActivity(intent);
    }

    /**
     * Opens the debug properties preference screen through openSettingsScreen. No action is set
     * and TamperGuard's timer is reset.
     */
    @Override
    public void onTryAgain() {
        openSettingsScreen(DebugPropertiesPreferenceActivity.class);
    }

    /**
     * Detail screen for SOUND_MESSAGES_WELCOME, using the welcome active-command strings.
     */
    @Override
    public void onTrackChanged() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.SOUND_MESSAGES_WELCOME.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_sound_active_command_welcome));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_sound_active_command_welcome_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for MAP_SCALE_3D_FIRST_CITY. Map-scale launches carry only a title and no
     * "SettingsOptionDescription" extra, so the receiver finds that extra absent.
     */
    @Override
    public void onTransportChanged() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.MAP_SCALE_3D_FIRST_CITY.getPosition());
        // String.format with "%s %s" places the category text, one space, then the level text,
        // using the default locale. The 2D and 3D scale handlers build their titles this way.
        intent.putExtra("SettingsOptionTitle",
                String.format("%s %s",
                        resourceProvider.getString(R.string.settings_map_scale_3D_category),
                        resourceProvider.getString(R.string.settings_map_scale_3D_I)));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for SCREEN_ORIENTATION, using the auto-screen-rotation title and description
     * strings.
     */
    @Override
    public void onTosAccepted() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.SCREEN_ORIENTATION.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_map_auto_screen_rotaction_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_map_auto_screen_rotaction_description));
        activity.startActivity(intent);
    }

    /**
     * Input for the overall maximum speed, VEHICLE_DATA_SPEED_LIMITS_MAX_SPEED. It is
     * integer-only, capped at 1000, and its title is formatted through SpeedFormatting.
     */
    @Override
    public void onTollToggled() {
        Bundle args = new Bundle();
        SettingsInputDialog settingsInputDialog = new SettingsInputDialog();
        args.putInt("SETTINGS_INPUT_OPTION_POSITION",
                SettingKey2.VEHICLE_DATA_SPEED_LIMITS_MAX_SPEED.getPosition());
        args.putString("SETTINGS_INPUT_OPTIONS_TITLE",
                SpeedFormatting.formatSpeedTitle(resourceProvider.getString(R.string.settings_speed_road_overall)));
        args.putFloat("SETTINGS_INPUT_OPTION_MAX_VALUE", 1000f);
        args.putInt("SETTINGS_INPUT_OPTION_TYPE", InputType.TYPE_CLASS_NUMBER);
        settingsInputDialog.setArguments(args);

        final Activity activity = getActivity();
        if (activity == null) return;

        settingsInputDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(),
                "INPUT_DIALOG");
    }

    /**
     * Detail screen for VISIBLE_ELEMENTS_STATUS_BAR. It uses the same system notification bar
     * strings as onNativeCallback, which opens DISPLAY_SYSTEM_NOTIFICATION_BAR instead, so the two
     * differ only by position.
     */
    @Override
    public void onTimeout() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.VISIBLE_ELEMENTS_STATUS_BAR.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_display_system_notification_bar_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_display_system_notification_bar_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for MINIMAL_VOLUME_SPEED, the speed paired with the minimal-volume option.
     */
    @Override
    public void onThumbnailLoaded() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.MINIMAL_VOLUME_SPEED.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_minimal_volume_speed_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_minimal_volume_speed_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for AVOID_DIRT_ROADS. It belongs to the avoidance group with
     * onZoomLevelChanged and onTrafficToggled.
     */
    @Override
    public void onTextEntered() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.AVOID_DIRT_ROADS.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_avoid_dirt_roads_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_avoid_dirt_roads_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for SPEED_EXCEEDED_WARN_SPEED, with the "exceeded by" title and description.
     */
    @Override
    public void onTripSaved() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.SPEED_EXCEEDED_WARN_SPEED.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_sound_speed_limit_exceeded_by));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_sound_speed_limit_exceeded_by_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for AVOID_U_TURNS, using its title and description strings.
     */
    @Override
    public void onTrafficToggled() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.AVOID_U_TURNS.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_avoid_u_turns_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_avoid_u_turns_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for MAP_DURING_DAY, the counterpart of onYesClicked's night colours.
     */
    @Override
    public void onSyncRequested() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.MAP_DURING_DAY.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_map_colors_day_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_map_colors_day_description));
        activity.startActivity(intent);
    }

    /**
     * Closes the map-cloud session held by this navigator. It needs no activity, so it still runs
     * after the screen has been collected.
     */
    @Override
    public void onSwitchToggled() {
        mapCloudWrapper.close();
    }

    /**
     * Detail screen for MAP_SCALE_2D_FIRST_CITY. The title is the 2D category joined to the first
     * level, and no description is sent.
     */
    @Override
    public void onSuspended() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.MAP_SCALE_2D_FIRST_CITY.getPosition());
        intent.putExtra("SettingsOptionTitle",
                String.format("%s %s",
                        resourceProvider.getString(R.string.settings_map_scale_2D_category),
                        resourceProvider.getString(R.string.settings_map_scale_2D_I)));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE_BEFORE_MANEUVER, with the same
     * strings onYearChanged uses for the second message.
     */
    @Override
    public void onStopped() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE_BEFORE_MANEUVER.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_sound_navigation_commands_before_manoeuvre));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_sound_navigation_commands_before_manoeuvre_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for IGNORE_GPS_DEVIATION, using the GPS ignore-deviations strings.
     */
    @Override
    public void onStationSelected() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.IGNORE_GPS_DEVIATION.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_gps_ignore_deviations_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_gps_ignore_deviations_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for AUTOMATIC_NEXT_MANEUVER_ZOOM. Its value counterpart is onFinalized, which
     * opens AUTOMATIC_NEXT_MANEUVER_ZOOM_VALUE.
     */
    @Override
    public void showNextManeuverZoomSettings() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.AUTOMATIC_NEXT_MANEUVER_ZOOM.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_map_scale_before_manoeuvre));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_map_scale_before_manoeuvre_description));
        activity.startActivity(intent);
    }

    /**
     * Opens the visible elements screen whole, through openSettingsScreen.
     */
    @Override
    public void onSayCommand() {
        openSettingsScreen(VisibleElementsSettingsActivity.class);
    }

    /**
     * Opens the vehicle speed limits screen. The individual limits on it are edited through the
     * integer input dialogs in this class.
     */
    @Override
    public void onPrivateMode() {
        openSettingsScreen(VehicleDataSpeedLimitsSettingsActivity.class);
    }

    /**
     * Shorthand for startSettingsActivity with no action. Each whole-screen opener in this class
     * goes through it, so each one also resets TamperGuard's timer after a successful start.
     */
    public final void openSettingsScreen(Class<?> activity) {
        startSettingsActivity(activity, null);
    }

    /**
     * Detail screen for SPEED_EXCEEDED_WARN, the switch itself, next to the repeat and threshold
     * positions.
     */
    @Override
    public void onSearchResult() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.SPEED_EXCEEDED_WARN.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_sound_speed_limit_exceeded_warn));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_sound_speed_limit_exceeded_warn_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for ROAD_OUTLINE, titled with the road outline thickness strings.
     */
    @Override
    public void showRoadOutlineSettings() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.ROAD_OUTLINE.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_map_roads_outline_thickness));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_map_roads_outline_thickness_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for AUTOMATIC_POI_ZOOM_VALUE, using the POI scale value title and description.
     */
    @Override
    public void onRouteRecalculated() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.AUTOMATIC_POI_ZOOM_VALUE.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_map_scale_POI_value_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_map_scale_POI_value_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for OPTINOUT_AUTOMAPA_ANALYTICS. Its siblings
     * showExternalAnalyticsOptInSettings, showFirebaseAnalyticsOptInSettings and onFocusChanged
     * open the other opt-in positions.
     */
    @Override
    public void showAppAnalyticsOptInSettings() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.OPTINOUT_AUTOMAPA_ANALYTICS.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_optinout_automapa_analytics));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_optinout_automapa_analytics_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for MAX_VOLUME_SPEED, the speed paired with the maximum-volume option.
     */
    @Override
    public void showMaxVolumeSpeedSettings() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.MAX_VOLUME_SPEED.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_max_volume_speed_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_max_volume_speed_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for VEHICLE_DATA_TRUCK_PARAMS_NON_NORMATIVE_HEIGHTS, using the truck
     * non-normative height strings.
     */
    @Override
    public void showNonNormativeHeightsSettings() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.VEHICLE_DATA_TRUCK_PARAMS_NON_NORMATIVE_HEIGHTS.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_vehicle_data_truck_non_normative_height));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_vehicle_data_truck_non_normative_height_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for MAP_SCALE_2D_THIRD_REVIEW. The title is the 2D category plus the third
     * level, and there is no description.
     */
    @Override
    public void onQueueUpdated() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.MAP_SCALE_2D_THIRD_REVIEW.getPosition());
        intent.putExtra("SettingsOptionTitle",
                String.format("%s %s",
                        resourceProvider.getString(R.string.settings_map_scale_2D_category),
                        resourceProvider.getString(R.string.settings_map_scale_2D_III)));
        activity.startActivity(intent);
    }

    /**
     * Opens the map scale screen whole, resetting TamperGuard's timer on the way.
     */
    @Override
    public void onQuickAccess() {
        openSettingsScreen(MapScaleSettingsActivity.class);
    }

    /**
     * Detail screen for SOUND_MESSAGES_POI, using the POI active-command title and description.
     */
    @Override
    public void onQrScanned() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.SOUND_MESSAGES_POI.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_sound_active_command_poi));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_sound_active_command_poi_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for VISIBLE_ELEMENTS_ESTATE_ENUMERATION, titled with the estate numeration
     * strings.
     */
    @Override
    public void onProfileSelected() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.VISIBLE_ELEMENTS_ESTATE_ENUMERATION.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_estate_numeration_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_estate_numeration_description));
        activity.startActivity(intent);
    }

    /**
     * Truck total-weight input with a decimal-capable field, the weight flag set, one fraction
     * digit in the description, -1 as max length and the shared 1000 cap.
     */
    @Override
    public void showTruckWeightInput() {
        Bundle args = new Bundle();
        SettingsInputDialog settingsInputDialog = new SettingsInputDialog();
        args.putInt("SETTINGS_INPUT_OPTION_POSITION",
                SettingKey2.VEHICLE_DATA_TRUCK_PARAMS_WEIGHT.getPosition());
        args.putString("SETTINGS_INPUT_OPTIONS_TITLE",
                resourceProvider.getString(R.string.settings_vehicle_data_truck_total_weight));
        args.putFloat("SETTINGS_INPUT_OPTION_MAX_VALUE", 1000f);
        args.putInt("SETTINGS_INPUT_OPTION_TYPE", InputType.TYPE_CLASS_NUMBER |
                InputType.TYPE_NUMBER_FLAG_DECIMAL);
        args.putBoolean("SETTINGS_INPUT_OPTIONS_WEIGHT", true);
        args.putInt("SETTINGS_INPUT_OPTION_FRACTION_DIGITS_IN_DESCRIPTION", 1);
        args.putInt("SETTINGS_INPUT_OPTION_MAX_LENGTH", -1);
        settingsInputDialog.setArguments(args);

        final Activity activity = getActivity();
        if (activity == null) return;

        settingsInputDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(),
                "INPUT_DIALOG");
    }

    /**
     * Detail screen for SOUND_MESSAGES_ROAD_DISTANCE_INTERVAL, using the distance-interval
     * active-command strings.
     */
    @Override
    public void onPackageInstalled() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.SOUND_MESSAGES_ROAD_DISTANCE_INTERVAL.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_sound_active_command_distance_interval_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_sound_active_command_distance_interval_description));
        activity.startActivity(intent);
    }

    @Override
    public void onOpenDrawer() {
        // When isBluetoothAllowed says no, the Bluetooth option screen is never opened.
        // onConfirmed shows the explanatory dialog instead and this handler returns at once.
        if (!isBluetoothAllowed()) {
            onConfirmed();
            return;
        }

        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.BLUETOOTH_USE.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_sound_bluetooth_use_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_sound_bluetooth_use_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for BLUETOOTH_DELAY. Unlike onOpenDrawer it does not consult
     * isBluetoothAllowed, so it opens even while Android Auto is active.
     */
    @Override
    public void onOfflineMode() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.BLUETOOTH_DELAY.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_sound_bluetooth_delay_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_sound_bluetooth_delay_description));
        activity.startActivity(intent);
    }

    /**
     * Static bridge used by onInfoDismissed's dialog listener. The dialog and which arguments are
     * not inspected, so reaching this method always runs the full performReset on the given
     * navigator.
     */
    public static final void onResetConfirmed(final SettingsNavigatorImpl navigator,
                                              final DialogInterface dialog, final int which) {
        navigator.performReset();
    }

    /**
     * Fans an activity instance out to each live navigator registered under its class's simple
     * name. Pruning runs first and drops collected navigators and emptied entries, so the
     * requireNonNull below throws NullPointerException when no live navigator of that class
     * remains or none was ever registered.
     */
    @Override
    public void onNightModeChanged(Activity act) {
        // Clean up any dead references before processing listeners
        pruneDeadListeners();

        Object navigationListeners = activityListeners.get(act.getClass().getSimpleName());
        Objects.requireNonNull(navigationListeners);

        Iterable iterable = (Iterable) navigationListeners;
        for (Object ref : iterable) {
            // Each listener's onWindowShown replaces that navigator's activityRef, this one
            // included if it was registered under the same name. For example, navigator A was
            // built for a screen that is later recreated. Passing the new instance here makes A
            // launch from the new instance afterwards.
            NavigationActions listener = (NavigationActions) ((WeakReference) ref).get();
            if (listener != null) {
                listener.onWindowShown(act);
            }
        }
    }

    /**
     * Only rebinds the weak reference. The entry in activityListeners is unchanged and stays keyed
     * by the class name used at construction.
     */
    @Override
    public void onWindowShown(Activity act) {
        activityRef = new WeakReference<>(act);
    }

    /**
     * Detail screen for SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE, with the first-command title and
     * description.
     */
    @Override
    public void onNextStep()
    {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_sound_navigation_commands_first_command));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_sound_navigation_commands_first_command_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for ALWAYS_USE_SPEAKER, using the always-use-speaker strings.
     */
    @Override
    public void onNewRoute()
    {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.ALWAYS_USE_SPEAKER.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_always_use_speaker_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_always_use_speaker_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for OPTINOUT_EXTERNAL_ANALYTICS, with the external analytics opt-in title and
     * description.
     */
    @Override
    public void showExternalAnalyticsOptInSettings() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.OPTINOUT_EXTERNAL_ANALYTICS.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_optinout_external_analytics));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_optinout_external_analytics_description));
        activity.startActivity(intent);
    }

    /**
     * Opens the automatic functions screen whole through openSettingsScreen.
     */
    @Override
    public void onNavigationStarted()
    {
        openSettingsScreen(AutomaticFunctionsSettingsActivity.class);
    }

    /**
     * Detail screen for DISPLAY_SYSTEM_NOTIFICATION_BAR. It shares its strings with onTimeout,
     * whose position is VISIBLE_ELEMENTS_STATUS_BAR.
     */
    @Override
    public void onNativeCallback() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.DISPLAY_SYSTEM_NOTIFICATION_BAR.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_display_system_notification_bar_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_display_system_notification_bar_description));
        activity.startActivity(intent);
    }

    /**
     * Truck length input. The extras match the other truck dimension dialogs (decimal field, one
     * fraction digit, -1 max length, weight flag, 1000 cap); only the put order differs, which
     * does not matter in a Bundle.
     */
    @Override
    public void onNaviStarted() {
        Bundle args = new Bundle();
        SettingsInputDialog settingsInputDialog = new SettingsInputDialog();
        args.putInt("SETTINGS_INPUT_OPTION_POSITION", SettingKey2.VEHICLE_DATA_TRUCK_PARAMS_LENGTH.getPosition());
        args.putString("SETTINGS_INPUT_OPTIONS_TITLE",
                resourceProvider.getString(R.string.settings_vehicle_data_truck_length));
        args.putFloat("SETTINGS_INPUT_OPTION_MAX_VALUE", 1000f);
        args.putInt("SETTINGS_INPUT_OPTION_TYPE", InputType.TYPE_CLASS_NUMBER |
                InputType.TYPE_NUMBER_FLAG_DECIMAL);
        args.putInt("SETTINGS_INPUT_OPTION_FRACTION_DIGITS_IN_DESCRIPTION", 1);
        args.putInt("SETTINGS_INPUT_OPTION_MAX_LENGTH", -1);
        args.putBoolean("SETTINGS_INPUT_OPTIONS_WEIGHT", true);
        settingsInputDialog.setArguments(args);

        final Activity activity = getActivity();
        if (activity == null) return;

        settingsInputDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(),
                "INPUT_DIALOG");
    }

    /**
     * Speed input for VEHICLE_DATA_SPEED_LIMITS_CITY_ROAD_SPEED. It is integer-only with the 1000
     * cap, and its title goes through formatSpeedTitle.
     */
    @Override
    public void onMyRoutesOpened() {
        Bundle args = new Bundle();
        SettingsInputDialog settingsInputDialog = new SettingsInputDialog();
        args.putInt("SETTINGS_INPUT_OPTION_POSITION",
                SettingKey2.VEHICLE_DATA_SPEED_LIMITS_CITY_ROAD_SPEED.getPosition());
        args.putString("SETTINGS_INPUT_OPTIONS_TITLE",
                SpeedFormatting.formatSpeedTitle(resourceProvider.getString(R.string.settings_speed_road_city)));
        args.putFloat("SETTINGS_INPUT_OPTION_MAX_VALUE", 1000f);
        args.putInt("SETTINGS_INPUT_OPTION_TYPE", InputType.TYPE_CLASS_NUMBER);
        settingsInputDialog.setArguments(args);

        final Activity activity = getActivity();
        if (activity == null) return;

        settingsInputDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(),
                "INPUT_DIALOG");
    }

    /**
     * Detail screen for VISIBLE_ELEMENTS_MAP_DIRECTIONS_MARKS, using the direction-marks strings.
     */
    @Override
    public void onMuteToggled() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.VISIBLE_ELEMENTS_MAP_DIRECTIONS_MARKS.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_map_show_dir_marks));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_map_show_dir_marks_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for DELETE_ROUTE, with the delete-route title and description.
     */
    @Override
    public void onMenuItemClicked() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.DELETE_ROUTE.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_delete_route_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_delete_route_description));
        activity.startActivity(intent);
    }

    /**
     * Opens the Bluetooth settings screen whole. It is not gated by isBluetoothAllowed, unlike the
     * single option in onOpenDrawer.
     */
    @Override
    public void onMenuFlagToggled() {
        openSettingsScreen(BluetoothSettingsActivity.class);
    }

    /**
     * Detail screen for MAP_SCALE_2D_SECOND_MIDDLE, titled from the 2D category and second level,
     * with no description.
     */
    @Override
    public void onMapChanged() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.MAP_SCALE_2D_SECOND_MIDDLE.getPosition());
        intent.putExtra("SettingsOptionTitle",
                String.format("%s %s",
                        resourceProvider.getString(R.string.settings_map_scale_2D_category),
                        resourceProvider.getString(R.string.settings_map_scale_2D_II)));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for MAP_SCALE_3D_SECOND_MIDDLE. The title joins the 3D category and the second
     * level text with a space.
     */
    @Override
    public void showMapScale3dSecondMiddleSettings() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.MAP_SCALE_3D_SECOND_MIDDLE.getPosition());
        intent.putExtra("SettingsOptionTitle",
                String.format("%s %s",
                        resourceProvider.getString(R.string.settings_map_scale_3D_category),
                        resourceProvider.getString(R.string.settings_map_scale_3D_II)));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for VISIBLE_ELEMENTS_COMPASS, using the show-compass strings.
     */
    @Override
    public void onLogMessage() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.VISIBLE_ELEMENTS_COMPASS.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_map_show_compass));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_map_show_compass_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for VISIBLE_ELEMENTS_PILOT_DASHBOARD, with the s_m_navigator title and
     * description.
     */
    @Override
    public void showPilotDashboardSettings() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.VISIBLE_ELEMENTS_PILOT_DASHBOARD.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.s_m_navigator));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.s_m_navigator_description));
        activity.startActivity(intent);
    }

    /**
     * Truck height input, configured the same way as the length and width dialogs:
     * decimal-capable, weight flag set, and capped at 1000.
     */
    @Override
    public void onLockScreen() {
        Bundle args = new Bundle();
        SettingsInputDialog settingsInputDialog = new SettingsInputDialog();
        args.putInt("SETTINGS_INPUT_OPTION_POSITION", SettingKey2.VEHICLE_DATA_TRUCK_PARAMS_HEIGHT.getPosition());
        args.putString("SETTINGS_INPUT_OPTIONS_TITLE",
                resourceProvider.getString(R.string.settings_vehicle_data_truck_height));
        args.putFloat("SETTINGS_INPUT_OPTION_MAX_VALUE", 1000f);
        args.putInt("SETTINGS_INPUT_OPTION_TYPE", InputType.TYPE_CLASS_NUMBER |
                InputType.TYPE_NUMBER_FLAG_DECIMAL);
        args.putInt("SETTINGS_INPUT_OPTION_FRACTION_DIGITS_IN_DESCRIPTION", 1);
        args.putInt("SETTINGS_INPUT_OPTION_MAX_LENGTH", -1);
        args.putBoolean("SETTINGS_INPUT_OPTIONS_WEIGHT", true);
        settingsInputDialog.setArguments(args);

        final Activity activity = getActivity();
        if (activity == null) return;

        settingsInputDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(),
                "INPUT_DIALOG");
    }

    /**
     * Detail screen for OPTINOUT_FIREBASE_ANALYTICS, using the Firebase analytics opt-in strings.
     */
    @Override
    public void showFirebaseAnalyticsOptInSettings() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.OPTINOUT_FIREBASE_ANALYTICS.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_optinout_firebase_analytics));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_optinout_firebase_analytics_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for DISPLAY_STREETS_ONLY_CITIES, with the streets-only-in-cities title and
     * description.
     */
    @Override
    public void onJourneyFinished() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.DISPLAY_STREETS_ONLY_CITIES.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_display_streets_only_cities_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_display_streets_only_cities_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for MAP_SCALE_3D_THIRD_REVIEW. The title is the 3D category plus the third
     * level, and there is no description extra.
     */
    @Override
    public void onJumpToPosition() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.MAP_SCALE_3D_THIRD_REVIEW.getPosition());
        intent.putExtra("SettingsOptionTitle",
                String.format("%s %s",
                        resourceProvider.getString(R.string.settings_map_scale_3D_category),
                        resourceProvider.getString(R.string.settings_map_scale_3D_III)));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for BUILDINGS, titled with the 3D buildings height strings.
     */
    @Override
    public void showBuildingsSettings() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.BUILDINGS.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_map_3d_buildings_height));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_map_3d_buildings_height_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for AUTO_SORTING, using the route-point auto-sort title and description.
     */
    @Override
    public void onJoinRoute() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.AUTO_SORTING.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.s_roadsett_auto_roadpoints_sort));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.s_roadsett_auto_roadpoints_sort_description));
        activity.startActivity(intent);
    }

    /**
     * Asks to assign serverLicense to this device. The extras are its licence number, the device
     * id from AppBase, and exitToMap set to false. serverLicense must be non-null because its
     * number is read first. The Intent is built on the application context but started from the
     * held activity, and it is dropped if that activity is gone.
     */
    @Override
    public void onJobUpdated(final License serverLicense) {
        Bundle bundle = new Bundle();
        bundle.putString(AssignToDeviceDialog.extraLicenseNumberToVerify,
                serverLicense.getLicenseNumber());
        bundle.putString(AssignToDeviceDialog.extraLicenseGuid, AppBase.getAutomapaDeviceId());
        bundle.putBoolean(AssignToDeviceDialog.extraExitToMap, false);

        final Intent intent = new Intent(AppBase.getAppCtx(), AssignToDeviceDialog.class);
        intent.putExtras(bundle);

        final Activity activity = getActivity();
        if (activity == null) return;
        activity.startActivity(intent);
    }

    /**
     * Speed input for VEHICLE_DATA_SPEED_LIMITS_HIGHWAY_ROAD_SPEED. It is integer-only, capped at
     * 1000, and titled through SpeedFormatting.
     */
    @Override
    public void onItemTapped() {
        Bundle args = new Bundle();
        SettingsInputDialog settingsInputDialog = new SettingsInputDialog();
        args.putInt("SETTINGS_INPUT_OPTION_POSITION",
                SettingKey2.VEHICLE_DATA_SPEED_LIMITS_HIGHWAY_ROAD_SPEED.getPosition());
        args.putString("SETTINGS_INPUT_OPTIONS_TITLE",
                SpeedFormatting.formatSpeedTitle(resourceProvider.getString(R.string.settings_speed_road_highway)));
        args.putFloat("SETTINGS_INPUT_OPTION_MAX_VALUE", 1000f);
        args.putInt("SETTINGS_INPUT_OPTION_TYPE", InputType.TYPE_CLASS_NUMBER);
        settingsInputDialog.setArguments(args);

        final Activity activity = getActivity();
        if (activity == null) return;

        settingsInputDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(),
                "INPUT_DIALOG");
    }

    /**
     * Detail screen for SOUND_MESSAGES_DISABLE_GPS, using the GPS on/off active-command strings.
     */
    @Override
    public void onInterfaceShown() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.SOUND_MESSAGES_DISABLE_GPS.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_sound_active_command_gps_on_off));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_sound_active_command_gps_on_off_description));
        activity.startActivity(intent);
    }

    /**
     * Runs AndroidInjection on the held activity when it is a BaseAppCompatActivity. It reads
     * activityRef directly rather than through getActivity, so a collected activity is skipped
     * with no Crashlytics report, and an activity of any other type is left uninjected.
     */
    @Override
    public void onInstanceChecked() {
        final WeakReference<Activity> weakReference = activityRef;
        if (weakReference != null) {

            Activity act = weakReference.get();

            if (act != null && act instanceof BaseAppCompatActivity) {
                BaseAppCompatActivity baseActivity = (BaseAppCompatActivity) act;
                AndroidInjection.inject(baseActivity);
            }
        }
    }

    /**
     * Detail screen for SOUND_MESSAGES_ROAD_PARAMS, with the route-distance active-command title
     * and description.
     */
    @Override
    public void onInstallRequested() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.SOUND_MESSAGES_ROAD_PARAMS.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_sound_active_command_route_distance));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_sound_active_command_route_distance_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for VISIBLE_ELEMENTS_TRAFFIC_LIGHTS, using the show-traffic-lights strings.
     */
    @Override
    public void onImportRequested() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.VISIBLE_ELEMENTS_TRAFFIC_LIGHTS.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_map_show_traffic_lights));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_map_show_traffic_lights_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for SOUND_MESSAGES_SEQUENCE_THIRD_MESSAGE. The first and second messages are
     * opened by onNextStep and onInvertColors.
     */
    @Override
    public void onIntersectionClicked() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.SOUND_MESSAGES_SEQUENCE_THIRD_MESSAGE.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_sound_navigation_commands_third_command));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_sound_navigation_commands_third_command_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for VISIBLE_ELEMENTS_AUTOCB, using the show-autocb title and description.
     */
    @Override
    public void onIconClicked() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.VISIBLE_ELEMENTS_AUTOCB.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_map_show_autocb));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_map_show_autocb_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for SOUND_MESSAGES_SEQUENCE_SECOND_MESSAGE, with the second-command strings.
     */
    @Override
    public void onInvertColors() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.SOUND_MESSAGES_SEQUENCE_SECOND_MESSAGE.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string
                        .settings_sound_navigation_commands_second_command));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_sound_navigation_commands_second_command_description));
        activity.startActivity(intent);
    }

    /**
     * Opens the speed-exceeded screen whole through openSettingsScreen.
     */
    @Override
    public void onInfoRequested() {
        openSettingsScreen(SpeedExceededSettingActivity.class);
    }

    @Override
    public void onInfoDismissed()
    {
        // DialogLauncher is notified through showGeneralSettings4 before the confirmation dialog
        // is built. That call therefore happens even if the reset is never confirmed.
        DialogLauncher.INSTANCE.showGeneralSettings4();
        final SettingsNavigatorImpl navigator = this;
        // The listener captures this navigator and forwards to the static onResetConfirmed, so
        // confirming runs performReset on this instance with its own wrappers. The builder's last
        // argument is true here and false in onConfirmed.
        new CustomAlertDialogBuilder(getActivity(), R.string.aam_app_settings_reset,
                (dialog, which) -> onResetConfirmed(navigator, dialog, which), true).show();
    }

    /**
     * This is the only detail launch whose "SettingsOption" extra is a String. The key doubles as
     * the title, "SettingsOptionDynamicUseCase" is set to true, and no description is sent, so a
     * reader of the option extra gets text here rather than an int position.
     */
    @Override
    public void onGroupSelected(String key) {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption", key);
        intent.putExtra("SettingsOptionTitle", key);
        intent.putExtra("SettingsOptionDynamicUseCase", true);
        activity.startActivity(intent);
    }

    /**
     * Detail screen for HORIZON, titled with the 3D horizon strings.
     */
    @Override
    public void onGotoRequested() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.HORIZON.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_map_3d_horizon));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_map_3d_horizon_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for VISIBLE_ELEMENTS_COORDINATES, using the GPS bottom-belt title and
     * description.
     */
    @Override
    public void onGpsStatusChanged() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.VISIBLE_ELEMENTS_COORDINATES.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_map_show_gps_bottom_belt));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_map_show_gps_bottom_belt_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for MAP_CLOUD_HISTORY, with the map-cloud history strings.
     */
    @Override
    public void onFullscreenToggled() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.MAP_CLOUD_HISTORY.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_map_cloud_history));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_map_cloud_history_description));
        activity.startActivity(intent);
    }

    /**
     * Speed input for VEHICLE_DATA_SPEED_LIMITS_SECOND_CLASS_ROAD_SPEED. It is integer-only with
     * the shared 1000 cap and a SpeedFormatting title.
     */
    @Override
    public void onFrameReady() {
        Bundle args = new Bundle();
        SettingsInputDialog settingsInputDialog = new SettingsInputDialog();
        args.putInt("SETTINGS_INPUT_OPTION_POSITION",
                SettingKey2.VEHICLE_DATA_SPEED_LIMITS_SECOND_CLASS_ROAD_SPEED.getPosition());
        args.putString("SETTINGS_INPUT_OPTIONS_TITLE",
                SpeedFormatting.formatSpeedTitle(resourceProvider.getString(R.string.settings_speed_road_second_class)));
        args.putFloat("SETTINGS_INPUT_OPTION_MAX_VALUE", 1000f);
        args.putInt("SETTINGS_INPUT_OPTION_TYPE", InputType.TYPE_CLASS_NUMBER);
        settingsInputDialog.setArguments(args);

        final Activity activity = getActivity();
        if (activity == null) return;

        settingsInputDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(),
                "INPUT_DIALOG");
    }

    /**
     * Detail screen for MAP_CLOUD_SETTINGS, using the map-cloud settings title and description.
     */
    @Override
    public void onForwardPressed() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.MAP_CLOUD_SETTINGS.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_map_cloud_settings));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_map_cloud_settings_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for OPTINOUT_GOOGLE_ADTARGETING, with the ad-targeting opt-in strings.
     */
    @Override
    public void onFocusChanged() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.OPTINOUT_GOOGLE_ADTARGETING.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_optinout_google_adtargeting));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_optinout_google_adtargeting_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for AUTOMATIC_NEXT_MANEUVER_ZOOM_VALUE, the value half of
     * showNextManeuverZoomSettings.
     */
    @Override
    public void onFinalized() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.AUTOMATIC_NEXT_MANEUVER_ZOOM_VALUE.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_map_scale_before_manoeuvre_value_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_map_scale_before_manoeuvre_value_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for NIGHTLY_AUTO_UPDATE, using the nightly map-update title and description.
     */
    @Override
    public void showNightlyAutoUpdateSettings() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.NIGHTLY_AUTO_UPDATE.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.nightly_update_maps_setting_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.nightly_update_maps_setting_description));
        activity.startActivity(intent);
    }

    /**
     * Speed input for VEHICLE_DATA_SPEED_LIMITS_INTERNATIONAL_ROAD_SPEED. It is integer-only,
     * capped at 1000, and titled through formatSpeedTitle.
     */
    @Override
    public void onFilterChanged() {
        Bundle args = new Bundle();
        SettingsInputDialog settingsInputDialog = new SettingsInputDialog();
        args.putInt("SETTINGS_INPUT_OPTION_POSITION",
                SettingKey2.VEHICLE_DATA_SPEED_LIMITS_INTERNATIONAL_ROAD_SPEED.getPosition());
        args.putString("SETTINGS_INPUT_OPTIONS_TITLE",
                SpeedFormatting.formatSpeedTitle(resourceProvider.getString(R.string.settings_speed_road_international)));
        args.putFloat("SETTINGS_INPUT_OPTION_MAX_VALUE", 1000f);
        args.putInt("SETTINGS_INPUT_OPTION_TYPE", InputType.TYPE_CLASS_NUMBER);
        settingsInputDialog.setArguments(args);

        final Activity activity = getActivity();
        if (activity == null) return;

        settingsInputDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(),
                "INPUT_DIALOG");
    }

    /**
     * Detail screen for the INTERFACE position, using the general interface category strings.
     */
    @Override
    public void onFeedbackSent() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.INTERFACE.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.aam_settings_general_interface_category));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .aam_settings_general_interface_category_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for VISIBLE_ELEMENTS_HORIZONTAL_LABELS, with the horizontal-labels title and
     * description.
     */
    @Override
    public void onFavoritesOpened() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.VISIBLE_ELEMENTS_HORIZONTAL_LABELS.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_map_show_horizontal_labels_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_map_show_horizontal_labels_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for CHANGE_VOLUME_ACCORDING_TO_SPEED, titled with the sound control-volume
     * strings.
     */
    @Override
    public void onExtendRouteRequested() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.CHANGE_VOLUME_ACCORDING_TO_SPEED.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_sound_control_volume));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_sound_control_volume_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for VEHICLE_DATA_IGNORE_B1_SIGN, using the break-B1-sign title and
     * description.
     */
    @Override
    public void onExitApp() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.VEHICLE_DATA_IGNORE_B1_SIGN.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_vehicle_data_break_b1_sign_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_vehicle_data_break_b1_sign_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for SOUND_MESSAGES_CORNERS, with the corners active-command strings.
     */
    @Override
    public void showSoundMessagesCornersSettings() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.SOUND_MESSAGES_CORNERS.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_sound_active_command_corners));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_sound_active_command_corners_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for the READER position. The title and description come from the lector
     * strings.
     */
    @Override
    public void onEditRouteRequested() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption", SettingKey2.READER.getPosition());
        Logger4 logger4 = logger;
        if (logger4 != null) {
            logger4.info("36453: showSettingsReaderOptions: " +
                    resourceProvider.getString(R.string.settings_sound_lector_title));
        }
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_sound_lector_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_sound_lector_description));
        activity.startActivity(intent);
    }

    /**
     * Speed input for VEHICLE_DATA_SPEED_LIMITS_EXPRESS_ROAD_SPEED. It is integer-only with the
     * shared 1000 cap.
     */
    @Override
    public void onElevationToggled() {
        Bundle args = new Bundle();
        SettingsInputDialog settingsInputDialog = new SettingsInputDialog();
        args.putInt("SETTINGS_INPUT_OPTION_POSITION",
                SettingKey2.VEHICLE_DATA_SPEED_LIMITS_EXPRESS_ROAD_SPEED.getPosition());
        args.putString("SETTINGS_INPUT_OPTIONS_TITLE",
                SpeedFormatting.formatSpeedTitle(resourceProvider.getString(R.string.settings_speed_road_express)));
        args.putFloat("SETTINGS_INPUT_OPTION_MAX_VALUE", 1000f);
        args.putInt("SETTINGS_INPUT_OPTION_TYPE", InputType.TYPE_CLASS_NUMBER);
        settingsInputDialog.setArguments(args);

        final Activity activity = getActivity();
        if (activity == null) return;

        settingsInputDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(),
                "INPUT_DIALOG");
    }

    /**
     * Detail screen for INCLINATION, titled with the 3D slope strings.
     */
    @Override
    public void onDayChanged() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.INCLINATION.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_map_3d_slope));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_map_3d_slope_description));
        activity.startActivity(intent);
    }

    /**
     * Speed input for VEHICLE_DATA_SPEED_LIMITS_CROSS_COUNTRY_ROAD_SPEED. It is integer-only,
     * capped at 1000, and titled through SpeedFormatting.
     */
    @Override
    public void onContinueClicked() {
        Bundle args = new Bundle();
        SettingsInputDialog settingsInputDialog = new SettingsInputDialog();
        args.putInt("SETTINGS_INPUT_OPTION_POSITION",
                SettingKey2.VEHICLE_DATA_SPEED_LIMITS_CROSS_COUNTRY_ROAD_SPEED.getPosition());
        args.putString("SETTINGS_INPUT_OPTIONS_TITLE",
                SpeedFormatting.formatSpeedTitle(resourceProvider.getString(R.string.settings_speed_road_cross_country)));
        args.putFloat("SETTINGS_INPUT_OPTION_MAX_VALUE", 1000f);
        args.putInt("SETTINGS_INPUT_OPTION_TYPE", InputType.TYPE_CLASS_NUMBER);
        settingsInputDialog.setArguments(args);

        final Activity activity = getActivity();
        if (activity == null) return;

        settingsInputDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(),
                "INPUT_DIALOG");
    }

    /**
     * Detail screen for NAVIGATE_DURING_SLEEP_OPTION, using the navigate-during-sleep title and
     * description.
     */
    @Override
    public void onConstraintsChanged() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.NAVIGATE_DURING_SLEEP_OPTION.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_navigate_during_sleep_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_navigate_during_sleep_description));
        activity.startActivity(intent);
    }

    /**
     * Shows the message that Bluetooth is unavailable alongside Android Auto. Its listener is
     * onDialogDismissed, which does nothing, so the dialog only informs and changes no setting.
     * onOpenDrawer reaches it whenever isBluetoothAllowed is false.
     */
    @Override
    public void onConfirmed() {
        new CustomAlertDialogBuilder(getActivity(),
                R.string.settings_bluetooth_not_with_aa,
                (dialog, which) -> onDialogDismissed(dialog, which), false).show();
    }

    // Nothing to do when the dialog is dismissed.
    public static final void onDialogDismissed(final DialogInterface dialog, final int which) {
    }

    /**
     * Detail screen for SOUNDS_WHILE_CALLING, with the sounds-while-calling strings.
     */
    @Override
    public void onCompassToggled()
    {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.SOUNDS_WHILE_CALLING.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_sounds_while_calling_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_sounds_while_calling_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for MUTE_MUSIC, using the mute-music title and description.
     */
    @Override
    public void onClassSelected() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.MUTE_MUSIC.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string
                        .settings_mute_music_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_mute_music_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for the NAVIGATION position, titled with the navigation view strings.
     */
    @Override
    public void onCategorySelected() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.NAVIGATION.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_navigation_view_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_navigation_view_description));
        activity.startActivity(intent);
    }

    /**
     * Speed input for VEHICLE_DATA_SPEED_LIMITS_FERRY_ROAD_SPEED. It is integer-only with the 1000
     * cap and a SpeedFormatting title.
     */
    @Override
    public void onCancelClicked() {
        Bundle args = new Bundle();
        SettingsInputDialog settingsInputDialog = new SettingsInputDialog();
        args.putInt("SETTINGS_INPUT_OPTION_POSITION",
                SettingKey2.VEHICLE_DATA_SPEED_LIMITS_FERRY_ROAD_SPEED.getPosition());
        args.putString("SETTINGS_INPUT_OPTIONS_TITLE",
                SpeedFormatting.formatSpeedTitle(resourceProvider.getString(R.string.settings_speed_road_ferry)));
        args.putFloat("SETTINGS_INPUT_OPTION_MAX_VALUE", 1000f);
        args.putInt("SETTINGS_INPUT_OPTION_TYPE", InputType.TYPE_CLASS_NUMBER);
        settingsInputDialog.setArguments(args);

        final Activity activity = getActivity();
        if (activity == null) return;

        settingsInputDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(),
                "INPUT_DIALOG");
    }

    /**
     * Truck width input, built like the height and length dialogs: decimal field, one fraction
     * digit, -1 max length, weight flag set.
     */
    @Override
    public void onCacheCleared() {
        Bundle args = new Bundle();
        SettingsInputDialog settingsInputDialog = new SettingsInputDialog();
        args.putInt("SETTINGS_INPUT_OPTION_POSITION", SettingKey2.VEHICLE_DATA_TRUCK_PARAMS_WIDTH.getPosition());
        args.putString("SETTINGS_INPUT_OPTIONS_TITLE",
                resourceProvider.getString(R.string.settings_vehicle_data_truck_width));
        args.putFloat("SETTINGS_INPUT_OPTION_MAX_VALUE", 1000f);
        args.putInt("SETTINGS_INPUT_OPTION_TYPE", InputType.TYPE_CLASS_NUMBER |
                InputType.TYPE_NUMBER_FLAG_DECIMAL);
        args.putInt("SETTINGS_INPUT_OPTION_FRACTION_DIGITS_IN_DESCRIPTION", 1);
        args.putInt("SETTINGS_INPUT_OPTION_MAX_LENGTH", -1);
        args.putBoolean("SETTINGS_INPUT_OPTIONS_WEIGHT", true);
        settingsInputDialog.setArguments(args);

        final Activity activity = getActivity();
        if (activity == null) return;

        settingsInputDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(),
                "INPUT_DIALOG");
    }

    /**
     * Steps run in a fixed order: notify DialogLauncher, refresh factory defaults, then hand the
     * activity to the restart wrapper. If the activity has been collected, requireNonNull throws
     * NullPointerException at the last step, after the refresh has already run. With the
     * three-argument constructor only the first step happens.
     */
    public final void performReset() {
        DialogLauncher.INSTANCE.showGeneralSettings2();
        Refreshable refreshable = factoryDefaultWrapper;
        if (refreshable != null) {
            refreshable.refresh();
        }

        ActivityCallbacks activityCallbacks = restartApplicationWrapper;
        if (activityCallbacks != null) {
            final Activity activity = getActivity();
            Objects.requireNonNull(activity);
            activityCallbacks.onDestroy(activity);
        }
    }

    /**
     * Detail screen for VEHICLE_DATA_IS_TRUCK, with the truck title and description.
     */
    @Override
    public void onBoxSelected() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.VEHICLE_DATA_IS_TRUCK.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_vehicle_data_truck));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_vehicle_data_truck_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for SOUND_MESSAGES_STRAIGHT_AHEAD_NEXT_MANEUVER, using the straight-ahead
     * next-maneuver strings.
     */
    @Override
    public void onBottomSheetShown() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.SOUND_MESSAGES_STRAIGHT_AHEAD_NEXT_MANEUVER.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string
                        .settings_sound_active_command_straight_ahead_next_maneuver_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_sound_active_command_straight_ahead_next_maneuver_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for AUTOMATIC_MAP_ROTATION, titled with the auto-rotate-to-direction strings.
     */
    @Override
    public void onBookmarkAdded() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.AUTOMATIC_MAP_ROTATION.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string
                        .settings_map_auto_rotate_to_direction_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_map_auto_rotate_to_direction_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for MAP_CLOUD, using the map-cloud title and description. The history,
     * favourites and settings positions have their own handlers.
     */
    @Override
    public void onBatteryLow() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.MAP_CLOUD.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_map_cloud));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_map_cloud_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for AFTER_NAVIGATION_END, with the after-navigation-end strings.
     */
    @Override
    public void showAfterNavigationEndSettings() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.AFTER_NAVIGATION_END.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_after_navigation_end_title));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_after_navigation_end_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for MAP_CLOUD_FAVORITES, using the map-cloud favourites title and description.
     */
    @Override
    public void onAbortRequested() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.MAP_CLOUD_FAVORITES.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_map_cloud_favorites));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_map_cloud_favorites_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for VISIBLE_ELEMENTS_PIQUETAGE, titled with the show-chainage strings.
     */
    @Override
    public void onAlertDismissed() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.VISIBLE_ELEMENTS_PIQUETAGE.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_map_show_chainage));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string
                        .settings_map_show_chainage_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for SUPPORT_WEARABLES, using the wearable-support title and description.
     */
    @Override
    public void showSupportWearablesSettings() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.SUPPORT_WEARABLES.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.aam_settings_general_support_for_android_wear));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.aam_settings_general_support_for_android_wear_description));
        activity.startActivity(intent);
    }

    /**
     * Detail screen for VEHICLE_DATA_TRUCK_PARAMS_PRIVILIGED_TRUCK, with the favoured-passage
     * strings.
     */
    @Override
    public void showPrivilegedTruckSettings() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption",
                SettingKey2.VEHICLE_DATA_TRUCK_PARAMS_PRIVILIGED_TRUCK.getPosition());
        intent.putExtra("SettingsOptionTitle",
                resourceProvider.getString(R.string.settings_vehicle_data_truck_favored_passage));
        intent.putExtra("SettingsOptionDescription",
                resourceProvider.getString(R.string.settings_vehicle_data_truck_favored_passage_description));
        activity.startActivity(intent);
    }

    /**
     * Adds a weak reference to this navigator under the activity's simple class name. getOrDefault
     * yields either the stored list or a new empty one, and the put stores it back, which only
     * matters for a new list. Duplicates are not filtered: two registrations for one class give
     * onNightModeChanged two calls to the same onWindowShown. Classes with equal simple names in
     * different packages share one list.
     */
    public final void registerActivity(Activity activity) {
        String activityName = activity.getClass().getSimpleName();
        WeakReference<NavigationActions> ref = new WeakReference<>(this);
        Map<String, List<WeakReference<NavigationActions>>> map = activityListeners;

        Objects.requireNonNull(activityName);
        List<WeakReference<NavigationActions>> list = map.getOrDefault(activityName, new ArrayList<>());

        list.add(ref);
        map.put(activityName, list);
    }

    // Drops garbage-collected navigators and removes entries left without any.
    public final void pruneDeadListeners() {
        // Example: an entry "X" holding [a alive, b collected] becomes [a]. An entry "Y" holding
        // only collected references is removed through the iterator. Removing through the map
        // instead would make the next iterator step throw ConcurrentModificationException.
        Iterator<Map.Entry<String, List<WeakReference<NavigationActions>>>> iterator =
                activityListeners.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, List<WeakReference<NavigationActions>>> entry = iterator.next();
            List<WeakReference<NavigationActions>> listeners = entry.getValue();

            // Remove dead references
            List<WeakReference<NavigationActions>> alive = new ArrayList<>();
            for (WeakReference<NavigationActions> ref : listeners) {
                NavigationActions nav = ref.get();
                if (nav != null) {
                    alive.add(ref);
                }
            }

            if (alive.isEmpty()) {
                iterator.remove();
            } else {
                // Replacing the value of a key that is already present is not a structural change,
                // so iteration continues without ConcurrentModificationException and the entry
                // keeps its insertion-order place.
                activityListeners.put(entry.getKey(), new ArrayList<>(alive));
            }
        }
    }

    /**
     * Opens SettingsDetailsActivity for one option given by its position, with its title and
     * description.
     */
    public final void openOptionDetails(final int position, final int titleRes, final int descriptionRes) {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Intent intent = new Intent(activity, SettingsDetailsActivity.class);
        intent.putExtra("SettingsOption", position);
        intent.putExtra("SettingsOptionTitle", resourceProvider.getString(titleRes));
        // Resource id 0 is never a valid Android resource, so callers pass 0 to mean "no
        // description" and the extra is omitted entirely. showPrivilegedVehicleOptions relies on
        // this.
        if (descriptionRes != 0) {
            intent.putExtra("SettingsOptionDescription", resourceProvider.getString(descriptionRes));
        }
        activity.startActivity(intent);
    }

    /**
     * Opens the choose-map screen whole. Map switching itself goes through showMapChange and
     * showMapNotLicensed.
     */
    @Override
    public void openChooseMap() {
        openSettingsScreen(ChooseMapSettingsActivity.class);
    }

    /**
     * Opens the key capture screen through openSettingsScreen, resetting TamperGuard's timer.
     */
    @Override
    public void openKeyCapture() {
        openSettingsScreen(SettingsKeyCaptureActivity.class);
    }

    // The ETA options (average stop duration, stop frequency) live on the ETA preference screen.
    @Override
    public void openEta() {
        openSettingsScreen(RouteETAPreferenceActivity.class);
    }

    /**
     * Opens the same ETA preference screen as openEta. No action or extra is set, so nothing
     * distinguishes this request from the other two.
     */
    @Override
    public void openIncludeStop() {
        openSettingsScreen(RouteETAPreferenceActivity.class);
    }

    /**
     * Also lands on the ETA preference screen, in the same way as openEta and openIncludeStop.
     */
    @Override
    public void openStopFrequency() {
        openSettingsScreen(RouteETAPreferenceActivity.class);
    }

    /**
     * Detail screen for TRAFFIC_LIVE_DRIVE through openOptionDetails, using the LiveDrive title
     * and its subtitle as the description.
     */
    @Override
    public void showTrafficLiveDriveSettings() {
        openOptionDetails(SettingKey2.TRAFFIC_LIVE_DRIVE.getPosition(), R.string.settings_traffic_livedrive, R.string.settings_traffic_live_drive_subtitle);
    }

    /**
     * Detail screen for SOUND_MESSAGES_NAVIGATION, with the navigation active-command title and
     * subtitle.
     */
    @Override
    public void showNavigationMessagesSettings() {
        openOptionDetails(SettingKey2.SOUND_MESSAGES_NAVIGATION.getPosition(), R.string.settings_sound_active_command_navigation, R.string.settings_sound_active_command_navigation_subtitle);
    }

    /**
     * Detail screen for SOUND_MESSAGES_STRAIGHT_AHEAD_IGNORE_CORNERS, using the ignore-forks title
     * and subtitle.
     */
    @Override
    public void openStraightAheadIgnoreCornersSettings() {
        openOptionDetails(SettingKey2.SOUND_MESSAGES_STRAIGHT_AHEAD_IGNORE_CORNERS.getPosition(), R.string.settings_sound_navigation_commands_straight_ahead_ignore_forks_title, R.string.settings_sound_navigation_commands_straight_ahead_ignore_forks_subtitle);
    }

    /**
     * Passes the string named as a subtitle in the title slot and 0 for the description. The
     * details screen therefore receives a title and no description extra.
     */
    @Override
    public void showPrivilegedVehicleOptions() {
        openOptionDetails(SettingKey2.VEHICLE_DATA_PRIVILEGED_VEHICLE.getPosition(), R.string.settings_vehicle_data_privileged_truck_subtitle, 0);
    }

    /**
     * Detail screen for VISIBLE_ELEMENTS_SPEED_LIMIT, with the show-speed-limit title and
     * subtitle.
     */
    @Override
    public void openSpeedLimitSettings() {
        openOptionDetails(SettingKey2.VISIBLE_ELEMENTS_SPEED_LIMIT.getPosition(), R.string.settings_map_show_speed_limit, R.string.settings_map_show_speed_limit_subtitle);
    }

    /**
     * Detail screen for VISIBLE_ELEMENTS_MANEUVER_ARROWS, using the vertical maneuver-arrows
     * strings.
     */
    @Override
    public void openManeuverArrowsSettings() {
        openOptionDetails(SettingKey2.VISIBLE_ELEMENTS_MANEUVER_ARROWS.getPosition(), R.string.settings_map_show_vertical_arrows_maneuver, R.string.settings_map_show_vertical_arrows_maneuver_subtitle);
    }

    /**
     * Detail screen for VISIBLE_ELEMENTS_ROAD_ASSISTANT, titled with the lane-assistant strings.
     */
    @Override
    public void openRoadAssistantSettings() {
        openOptionDetails(SettingKey2.VISIBLE_ELEMENTS_ROAD_ASSISTANT.getPosition(), R.string.settings_map_show_lane_assistant, R.string.settings_map_show_lane_assistant_subtitle);
    }

    /**
     * Detail screen for VISIBLE_ELEMENTS_URBAN_AREA, with the urban-area title and subtitle.
     */
    @Override
    public void openUrbanAreaSettings() {
        openOptionDetails(SettingKey2.VISIBLE_ELEMENTS_URBAN_AREA.getPosition(), R.string.settings_map_show_urban_area, R.string.settings_map_show_urban_area_subtitle);
    }

    /**
     * Detail screen for ROAD_HIDING, using the hide-roads-in-the-distance title and the
     * road-hiding subtitle.
     */
    @Override
    public void openRoadHiding() {
        openOptionDetails(SettingKey2.ROAD_HIDING.getPosition(), R.string.settings_map_roads_hide_in_the_distance, R.string.settings_road_hiding_subtitle);
    }

    /**
     * Detail screen for WIDENED_ROAD, with the widened-road title and subtitle.
     */
    @Override
    public void openWidenedRoad() {
        openOptionDetails(SettingKey2.WIDENED_ROAD.getPosition(), R.string.settings_show_widened_road_title, R.string.settings_show_widened_road_subtitle);
    }

    /**
     * Detail screen for SOUND_MESSAGES_SKIP_CROSS_TURNS, using the skip-corners strings.
     */
    @Override
    public void openSkipCrossTurnsSettings() {
        openOptionDetails(SettingKey2.SOUND_MESSAGES_SKIP_CROSS_TURNS.getPosition(), R.string.settings_sound_active_command_skip_corners, R.string.settings_sound_active_command_skip_corners_subtitle);
    }

    /**
     * Despite the setter-style name, this only opens the detail screen for
     * VIBRATION_FOR_WALKING_ROUTE and changes no value itself.
     */
    @Override
    public void setVibrationForWalkingRoute() {
        openOptionDetails(SettingKey2.VIBRATION_FOR_WALKING_ROUTE.getPosition(), R.string.settings_map_auto_vibrations_title, R.string.settings_map_auto_vibrations_subtitle);
    }

    /**
     * Detail screen for SOUND_MESSAGES_OUT_OFF_ROAD, with the lost-route title and subtitle.
     */
    @Override
    public void showOutOffRoadSoundMessageSettings() {
        openOptionDetails(SettingKey2.SOUND_MESSAGES_OUT_OFF_ROAD.getPosition(), R.string.settings_sound_active_command_lost_route, R.string.settings_sound_active_command_lost_route_subtitle);
    }

    /**
     * Detail screen for CONFIRM_DELETE, using the confirm-delete title and subtitle.
     */
    @Override
    public void showConfirmDeleteSettings() {
        openOptionDetails(SettingKey2.CONFIRM_DELETE.getPosition(), R.string.settings_confirm_delete_title, R.string.settings_confirm_delete_subtitle);
    }

    /**
     * Asks before switching to another installed map; onCancel may be null. Agreed, the map is applied as the old
     * choose-map screen's applyChosenMap applies it, and the map screen opens.
     */
    @Override
    public void showMapChange(final MapItem mapItem, final View.OnClickListener onConfirm, final View.OnClickListener onCancel) {
        new CustomAlertDialogBuilder(getActivity(), resourceProvider.getString(R.string.am_choose_map_confirm_question),
                (dialog, which) -> { if (onCancel != null) onCancel.onClick(null); },
                (dialog, which) -> {
                    // Runs in a fixed order on confirmation. Non-online builds first activate the
                    // map through MapItemCache with true. In both modes, licence verification is
                    // then cleared and LicenseManager's state reset. Online builds store the map's
                    // country code as the region. Only then does onConfirm run with a null view
                    // and the map screen launch. onConfirm must be non-null.
                    if (!AppBase.isOnlineVersion()) MapItemCache.activateMap(mapItem, true);
                    AppBase.clearAmtLicenceVerification();
                    LicenseManager.resetLicenseState();
                    if (AppBase.isOnlineVersion()) LicenseManager.storeRegion(mapItem.getCountryCode());
                    onConfirm.onClick(null);
                    MapActivity.launchMap(getActivity());
                }).show();
    }

    /** Offers to buy the licence the chosen map needs; onCancel may be null. */
    @Override
    public void showMapNotLicensed(final MapItem mapItem, final View.OnClickListener onConfirm, final View.OnClickListener onCancel) {
        // String.format fills the purchase question with mapItem.firstLine() as its only argument.
        // Confirming just forwards to onConfirm with a null view, and nothing about licences is
        // changed here.
        new CustomAlertDialogBuilder(getActivity(), String.format(resourceProvider.getString(R.string.s_change_map_license_purchase_question), mapItem.firstLine()),
                (dialog, which) -> { if (onCancel != null) onCancel.onClick(null); },
                (dialog, which) -> onConfirm.onClick(null)).show();
    }

    /**
     * Holds no state; besides its constructors it has no members. The marker overload ignores its
     * argument and delegates to the no-argument constructor.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
