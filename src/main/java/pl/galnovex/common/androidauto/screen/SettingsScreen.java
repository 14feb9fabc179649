/*
 * Shows the Android Auto settings grid: highways, ferries, tolls, traffic, 2D map mode and voice
 * messages. The items are added once, in onCreate, to the base class's item list, and
 * buildTemplate renders that list each time the screen is invalidated. Each item reads its current
 * value through a supplier and changes it on click. The route toggles go through applyRouteChange,
 * which saves the options, starts routing and detaches the screen. From onStart to onStop a
 * preference listener invalidates the grid when one of the three route keys changes.
 */
package pl.galnovex.common.androidauto.screen;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.model.GridTemplate;
import androidx.lifecycle.DefaultLifecycleObserver;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.settings.SettingsValues;

import unnamed.AcceptMode;
import unnamed.BinaryMessengerHolder;
import unnamed.BooleanTargetTask;
import unnamed.EventBus2;
import unnamed.GridOption;
import unnamed.GridTriStateItem;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MessagesState;
import unnamed.NavigationSettingsUpdater;
import unnamed.OutlineSettingsSink;
import unnamed.PreferenceStore2;
import unnamed.PreferenceStore4;
import unnamed.RouteEntry;
import unnamed.RouteParamsSettings;
import unnamed.SettingsHolder;
import kotlin.Unit;

public final class SettingsScreen extends BaseGridScreen implements DefaultLifecycleObserver {

    public static final Companion Companion = new Companion();
    public static final String TAG = "SettingsScreen";

    public final PreferenceStore4 sharedPreferences;
    public final OutlineSettingsSink amSettings;
    public final BinaryMessengerHolder trafficUseCase;
    public final RouteParamsSettings recalculateRouteUseCase;
    /**
     * Kept in a field so that onStop can unregister the same instance that onStart registered;
     * SharedPreferences itself holds registered listeners only weakly.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    public SettingsScreen(@NonNull final CarContext carContext,
                          @NonNull final PreferenceStore4 sharedPreferences,
                          @NonNull final OutlineSettingsSink amSettings,
                          @NonNull final RouteParamsSettings recalculateRouteUseCase,
                          @NonNull final BinaryMessengerHolder trafficUseCase) {
        super(carContext);
        this.sharedPreferences = sharedPreferences;
        this.amSettings = amSettings;
        this.recalculateRouteUseCase = recalculateRouteUseCase;
        this.trafficUseCase = trafficUseCase;
        setMarker(TAG);
        // The screen observes its own lifecycle, so onCreate, onStart and onStop below run as the
        // host moves the screen through those states.
        getLifecycle().addObserver(this);

        // Refresh the grid when one of the route parameter settings changes
        preferenceListener = (preferences, key) -> {
            // Keys are compared ignoring case; any other key leaves the grid alone.
            if (StringsKt.equals(SettingsValues.VehicleSettings.routeParametersHighwaysKey, key, true)
                    || StringsKt.equals(SettingsValues.VehicleSettings.routeParametersTollRoadsKey, key, true)
                    || StringsKt.equals(SettingsValues.VehicleSettings.routeParametersFerriesKey, key, true)) {
                invalidate();
            }
        };
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "SettingsScreen";
    }

    @NonNull
    @Override
    public GridTemplate buildTemplate() {
        // Renders whatever getItems() holds at that moment, so before onCreate has run the grid is
        // empty.
        return createGridTemplate(getItems(), getCarContext(), R.string.s_m_settings);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
        // Each route toggle reads a fresh RouteEntry, sets one field to SKIP if it was ACCEPT and
        // to ACCEPT for any other value, and passes the entry to applyRouteChange. The supplier
        // reads a fresh entry too, so the icon shows the stored value; e.g. highways at SKIP
        // become ACCEPT and the enabled icon is shown.
        getItems().add(new GridOption(() -> {
            final RouteEntry routeEntry = SettingsHolder.factory.create();
            routeEntry.setHighways(routeEntry.getHighways() == AcceptMode.ACCEPT ? AcceptMode.SKIP : AcceptMode.ACCEPT);
            applyRouteChange(routeEntry);
            return Unit.INSTANCE;
        }, () -> SettingsHolder.factory.create().getHighways() == AcceptMode.ACCEPT, R.drawable.cp_highway, R.drawable.cp_highway_disabled, R.string.s_road_parameters_highways));

        getItems().add(new GridOption(() -> {
            final RouteEntry routeEntry = SettingsHolder.factory.create();
            routeEntry.setFerries(routeEntry.getFerries() == AcceptMode.ACCEPT ? AcceptMode.SKIP : AcceptMode.ACCEPT);
            applyRouteChange(routeEntry);
            return Unit.INSTANCE;
        }, () -> SettingsHolder.factory.create().getFerries() == AcceptMode.ACCEPT, R.drawable.cp_ferry, R.drawable.cp_ferry_disabled, R.string.s_road_parameters_ferries));

        getItems().add(new GridOption(() -> {
            final RouteEntry routeEntry = SettingsHolder.factory.create();
            routeEntry.setTolls(routeEntry.getTolls() == AcceptMode.ACCEPT ? AcceptMode.SKIP : AcceptMode.ACCEPT);
            applyRouteChange(routeEntry);
            return Unit.INSTANCE;
        }, () -> SettingsHolder.factory.create().getTolls() == AcceptMode.ACCEPT, R.drawable.cp_payroad, R.drawable.cp_payroad_disabled, R.string.s_roadinfo_tolls));

        // Traffic is flipped from the current isTrafficOn value, and the screen then closes; the
        // same method serves as the item's supplier.
        getItems().add(new GridOption(() -> {
            trafficUseCase.setTraffic(!trafficUseCase.isTrafficOn());
            detachScreen();
            return Unit.INSTANCE;
        }, trafficUseCase::isTrafficOn, R.drawable.cp_traffic, R.drawable.cp_traffic_disabled, R.string.a_m_traffic_main));

        getItems().add(new GridOption(() -> {
            // The item shows 2D mode, which is the negation of the auto-switch-3d preference. The
            // default is the default-value resource the phone's settings and the engine read, and
            // parseBoolean treats anything other than "true" (case-insensitive) as false.
            boolean enabled = !sharedPreferences.getDefaultPreferences().getBoolean(getCarContext().getResources().getString(R.string.settings_map_auto_switch_3d_key), Boolean.parseBoolean(getCarContext().getResources().getString(R.string.settings_map_auto_switch_3d_default_value)));
            // The negated value is written back under the 3D key, so the preference flips each
            // click. Example: stored true gives enabled false, false is stored, and the 2D item
            // then reads as on. The same value is posted to amSettings.
            sharedPreferences.putValue(getCarContext().getResources().getString(R.string.settings_map_auto_switch_3d_key), enabled);
            EventBus2.getDefault().post(new BooleanTargetTask(amSettings, enabled));
            detachScreen();
            return Unit.INSTANCE;
        }, () -> !sharedPreferences.getDefaultPreferences().getBoolean(getCarContext().getResources().getString(R.string.settings_map_auto_switch_3d_key), Boolean.parseBoolean(getCarContext().getResources().getString(R.string.settings_map_auto_switch_3d_default_value))), R.drawable.cp_mode_2d, R.drawable.cp_mode_2d_disabled, R.string.map_mode_2d));

        // The voice item cycles ENABLED, WARNING, DISABLED like toggleSoundMode, but invalidates
        // instead of detaching, so the screen stays open with the new icon.
        getItems().add(new GridTriStateItem(() -> {
            final NavigationSettingsUpdater navigationSettings = AppBase.getAppComponent().getNavigationSettings();
            MessagesState state = navigationSettings.getNavigationState();
            state = switch (state) {
                case ENABLED -> MessagesState.WARNING;
                case WARNING -> MessagesState.DISABLED;
                case DISABLED -> MessagesState.ENABLED;
                default -> throw new NoWhenBranchMatchedException();
            };
            navigationSettings.applyNavigationState(state, true, state != MessagesState.DISABLED);
            invalidate();
            return Unit.INSTANCE;
        }, () -> AppBase.getAppComponent().getNavigationSettings().getNavigationState(), R.drawable.ic_sound_on, R.drawable.ic_sound_off, R.drawable.ic_sound_warning, R.string.s_m_voice));
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        // Registered on the preferences from PreferenceStore2, so only changes made while the
        // screen is started trigger a refresh.
        PreferenceStore2.getPreferences().registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        PreferenceStore2.getPreferences().unregisterOnSharedPreferenceChangeListener(preferenceListener);
    }

    public void applyRouteChange(final RouteEntry routeEntry) {
        recalculateRouteUseCase.applyRouteEntryOptions(routeEntry);
        // With a null token, removeCallbacksAndMessages drops every pending callback and message
        // on the main handler before the route is saved and routing starts.
        getMainHandler().removeCallbacksAndMessages(null);
        recalculateRouteUseCase.saveAndStartRouting(routeEntry);
        // The screen closes after each route change, so it is not shown again until it is
        // reopened.
        detachScreen();
    }

    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public final SettingsScreen create(@NonNull final CarContext carContext,
                                           @NonNull final PreferenceStore4 sharedPreferences,
                                           @NonNull final OutlineSettingsSink amSettings,
                                           @NonNull RouteParamsSettings recalculateRouteUseCase,
                                           @NonNull BinaryMessengerHolder trafficUseCase) {
            // Only builds the screen; the grid items are added later, when its onCreate runs.
            return new SettingsScreen(carContext, sharedPreferences, amSettings, recalculateRouteUseCase, trafficUseCase);
        }

        @NonNull
        public final String getTag() {
            return TAG;
        }
    }
}
