/*
 * A map scale settings screen that plugs injected collaborators into BaseSettingsActivity through
 * overridden getters. onCreate injects the fields, calls onNightModeChanged on the field named
 * navigator, then runs the base onCreate, so everything the getters return is in place first.
 * createAdapter builds a Chain from a new FrameSerializer step and six injected interceptors, in a
 * fixed order.
 */
package pl.galnovex.common.settings.appearance.scale;

import android.os.Bundle;

import pl.galnovex.common.settings.BaseSettingsActivity;
import pl.galnovex.core.theme.ThemeManager;

import unnamed.ProviderRegistry;
import unnamed.NavigationActions;
import unnamed.Chain;
import unnamed.ChainBuilder2;
import unnamed.ComponentHolder;
import unnamed.CustomDsl;
import unnamed.DslWrapper2;
import unnamed.FrameSerializer;
import unnamed.MapScaleDialogHelper;
import unnamed.MapScaleMapHelper;
import unnamed.MapSettingItem;
import unnamed.ResourceAccessor;
import dagger.android.AndroidInjection;
import unnamed.ThemeViewModel;

public class MapScaleSettingsActivity extends BaseSettingsActivity {

    public ThemeManager themeProvider;

    public ThemeViewModel screenHelper;

    public ProviderRegistry navigatorHelper;

    public ResourceAccessor presenter;

    public DslWrapper2 logHelper;

    public NavigationActions navigator;

    public CustomDsl eventBus;

    public ComponentHolder mapScaleHelper;

    public MapScaleDialogHelper dialogHelper;

    public MapScaleMapHelper mapHelper;

    public MapSettingItem resourceHelper;

    @Override
    public ThemeManager getThemeProvider() {
        return themeProvider;
    }

    @Override
    public String getPrimaryText() {
        return "/settings/map_scale";
    }

    @Override
    public ProviderRegistry getSchedulers() {
        // The getter returns navigatorHelper. The field called navigator is a NavigationActions
        // and is used only in onCreate.
        return navigatorHelper;
    }

    @Override
    public ResourceAccessor createDecorationConfig() {
        return presenter;
    }

    @Override
    public String getSecondaryText() {
        return "Map Scale Preference";
    }

    @Override
    public ThemeViewModel createHeader() {
        return screenHelper;
    }

    @Override
    public Chain<?, ?> createAdapter() {
        // A fresh Chain and FrameSerializer are made on each call, while the six interceptors are
        // reused across calls and added in the order shown.
        return new ChainBuilder2()
                .addStep(new FrameSerializer())
                .addInterceptor(logHelper)
                .addInterceptor(eventBus)
                .addInterceptor(resourceHelper)
                .addInterceptor(dialogHelper)
                .addInterceptor(mapHelper)
                .addInterceptor(mapScaleHelper)
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        // This needs the injection above, since navigator stays null until AndroidInjection.inject
        // fills it. It runs before super.onCreate, as in AutomaticFunctionsSettingsActivity.
        navigator.onNightModeChanged(this);
        super.onCreate(savedInstanceState);
    }
}
