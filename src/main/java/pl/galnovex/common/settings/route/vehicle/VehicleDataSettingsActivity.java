/*
 * Vehicle data settings screen that builds its list from four steps and twelve injected
 * interceptors, then gives seven of those items a shared navigation object after creation. It is
 * also a dagger-android injector host, so components that look up a HasAndroidInjector on this
 * activity get androidInjector. Creation runs in a fixed order: inject, notify binding of the
 * night mode, run the base onCreate, then wire the navigators. On stop, pending sync work is
 * flushed before the base stop runs.
 */
package pl.galnovex.common.settings.route.vehicle;

import android.os.Bundle;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import pl.galnovex.common.settings.BaseSettingsActivity;
import pl.galnovex.core.theme.ThemeManager;

import dagger.android.HasAndroidInjector;
import unnamed.Chain;
import unnamed.ChainBuilder2;
import unnamed.ConfigurableComponent;
import unnamed.ConfiguredDsl2;
import unnamed.ContextualDrawer;
import unnamed.Component2;
import unnamed.DeferredTrigger;
import unnamed.DslHost;
import unnamed.DslItemBinder;
import unnamed.FrameSerializer;
import unnamed.ItemBinder;
import unnamed.NavigationActions;
import unnamed.PositionedLayer;
import unnamed.ProviderRegistry;
import unnamed.ResourceAccessor;
import dagger.android.AndroidInjection;
import unnamed.ThemeViewModel;
import unnamed.ExtendedStateHolder;
import unnamed.ConfiguredBase;
import unnamed.ContextBinding;
import unnamed.DerivedTaskBase;
import unnamed.VehicleMenu;
import unnamed.VehicleSection;
import unnamed.VehicleWarnings;

public class VehicleDataSettingsActivity extends BaseSettingsActivity implements HasAndroidInjector {
    public NavigationActions binding;
    public ConfiguredBase fuelItems;
    public ExtendedStateHolder alerts;
    public DerivedTaskBase vehicleTree;
    public Component2 defaults;
    public DslHost switches;
    public ContextualDrawer preferences;
    public VehicleWarnings warnings;
    public ContextBinding limitsItems;
    public ConfiguredDsl2 extras;
    public VehicleMenu menu;
    public DeferredTrigger syncTask;
    public PositionedLayer unitsItems;
    public ConfigurableComponent speedItems;
    public ThemeManager theme;
    public ProviderRegistry settingsTreeRoot;
    public ResourceAccessor screen;
    public ThemeViewModel toolbarProvider;

    /**
     * Returned by androidInjector() to meet HasAndroidInjector.
     */
    public DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public Chain<?, ?> createAdapter() {
        // The order of the addInterceptor calls is the order in which items are registered with
        // the chain. binding, syncTask and the theme and header fields are not part of the chain.
        return new ChainBuilder2().addStep(new FrameSerializer())
                .addStep(new ItemBinder())
                .addStep(new DslItemBinder())
                .addStep(new VehicleSection())
                .addInterceptor(switches)
                .addInterceptor(preferences)
                .addInterceptor(defaults)
                .addInterceptor(alerts)
                .addInterceptor(vehicleTree)
                .addInterceptor(speedItems)
                .addInterceptor(unitsItems)
                .addInterceptor(fuelItems)
                .addInterceptor(limitsItems)
                .addInterceptor(warnings)
                .addInterceptor(extras)
                .addInterceptor(menu)
                .build();
    }

    /**
     * Hands the same binding to seven items. warnings and limitsItems take it through
     * setNavigationActions, and the other five through setSettingsNavigator. switches,
     * preferences, defaults, extras and menu get nothing here.
     */
    private void bindAll() {
        fuelItems.setSettingsNavigator(binding);
        speedItems.setSettingsNavigator(binding);
        alerts.setSettingsNavigator(binding);
        warnings.setNavigationActions(binding);
        limitsItems.setNavigationActions(binding);
        unitsItems.setSettingsNavigator(binding);
        vehicleTree.setSettingsNavigator(binding);
    }

    @Override
    public ProviderRegistry getSchedulers() {
        return settingsTreeRoot;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public ResourceAccessor createDecorationConfig() {
        return screen;
    }

    @Override
    public String getPrimaryText() {
        return "/settings/vehicle";
    }

    @Override
    public String getSecondaryText() {
        return "Vehicle Data Preference";
    }

    @Override
    public ThemeManager getThemeProvider() {
        return theme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        // Needs binding to be injected already, so it must stay after AndroidInjection.inject. It
        // runs before the base onCreate sets up the screen.
        binding.onNightModeChanged(this);
        super.onCreate(savedInstanceState);
        // Because this comes after super.onCreate, whatever the base class does during its own
        // onCreate sees these items without a navigator.
        bindAll();

    }



    @Override
    public void onStop() {
        // Flushed before super.onStop, so the pending work runs before the base class handles the
        // stop.
        syncTask.flushPending();
        super.onStop();
    }

    @Override
    public ThemeViewModel createHeader() {
        return toolbarProvider;
    }
}
