/*
 * Speed-limit subscreen of the vehicle settings that builds its list from one ItemBinder step and
 * eleven injected interceptors. It then gives every one of those eleven the shared binding as its
 * settings navigator. Like the vehicle screen, it is a dagger-android injector host and runs
 * inject, night-mode notification, base onCreate and navigator wiring in that order. The field
 * names do not match their roles: screen is returned as the header, toolbarProvider as the theme
 * provider and theme as the decoration config.
 */
package pl.galnovex.common.settings.route.vehicle.limits;

import android.os.Bundle;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import pl.galnovex.common.settings.BaseSettingsActivity;
import pl.galnovex.core.theme.ThemeManager;

import unnamed.ForwardingSource;
import dagger.android.HasAndroidInjector;
import unnamed.Chain;
import unnamed.ChainBuilder2;
import unnamed.ItemBinder;
import unnamed.NavigationActions;
import unnamed.ProviderRegistry;
import unnamed.ResourceAccessor;
import dagger.android.AndroidInjection;
import unnamed.ThemeViewModel;
import unnamed.NavigationRequest;
import unnamed.ParentHandler;
import unnamed.LimitsFuel;
import unnamed.LimitsExtras;
import unnamed.LifecycleBoundAction;
import unnamed.CachedRouteLoader;
import unnamed.SlideshowViewModel;
import unnamed.DefaultSessionHandler;
import unnamed.LimitsToggle;
import unnamed.LimitsWarnings;

public class VehicleDataSpeedLimitsSettingsActivity extends BaseSettingsActivity implements HasAndroidInjector {
    public NavigationActions binding;
    public DefaultSessionHandler switches;
    public LimitsToggle toggles;
    public ParentHandler defaults;
    public NavigationRequest alerts;
    public ForwardingSource alertsTree;
    public SlideshowViewModel unitsTree;
    public CachedRouteLoader speedItems;
    public LimitsFuel fuelItems;
    public LifecycleBoundAction unitsItems;
    public LimitsWarnings warnings;
    public LimitsExtras extras;
    public ThemeViewModel screen;
    public ThemeManager toolbarProvider;
    public ResourceAccessor theme;
    public ProviderRegistry settingsTree;

    public DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public Chain<?, ?> createAdapter() {
        // These eleven interceptors are exactly the eleven objects bindAll wires, in the same
        // order. An interceptor added here but not in bindAll is left without a navigator.
        return new ChainBuilder2().addStep(new ItemBinder())
                .addInterceptor(switches)
                .addInterceptor(toggles)
                .addInterceptor(defaults)
                .addInterceptor(alerts)
                .addInterceptor(alertsTree)
                .addInterceptor(unitsTree)
                .addInterceptor(speedItems)
                .addInterceptor(fuelItems)
                .addInterceptor(unitsItems)
                .addInterceptor(warnings)
                .addInterceptor(extras)
                .build();
    }

    /**
     * Every call uses setSettingsNavigator with the same binding instance, so all items share one
     * navigator.
     */
    private void bindAll() {
        switches.setSettingsNavigator(binding);
        toggles.setSettingsNavigator(binding);
        defaults.setSettingsNavigator(binding);
        alerts.setSettingsNavigator(binding);
        alertsTree.setSettingsNavigator(binding);
        unitsTree.setSettingsNavigator(binding);
        speedItems.setSettingsNavigator(binding);
        fuelItems.setSettingsNavigator(binding);
        unitsItems.setSettingsNavigator(binding);
        warnings.setSettingsNavigator(binding);
        extras.setSettingsNavigator(binding);
    }

    @Override
    public ProviderRegistry getSchedulers() {
        return settingsTree;
    }

    /**
     * Lets dagger-android components that look up a HasAndroidInjector through this activity get
     * their injector from the injected androidInjector.
     */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public ResourceAccessor createDecorationConfig() {
        // Returns the ResourceAccessor held in the field named theme.
        return theme;
    }

    @Override
    public String getPrimaryText() {
        return "/settings/vehicle/speed_limits";
    }

    @Override
    public String getSecondaryText() {
        return "Vehicle Data Speed Limits Preference";
    }

    @Override
    public ThemeManager getThemeProvider() {
        // Returns the ThemeManager held in the field named toolbarProvider.
        return toolbarProvider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        // Uses the freshly injected binding, so it has to follow inject. It runs before the base
        // onCreate.
        binding.onNightModeChanged(this);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base class's own creation work sees the items before
        // their navigator is set.
        bindAll();
    }

    @Override
    public ThemeViewModel createHeader() {
        // The header comes from the field named screen.
        return screen;
    }
}
