/*
 * A settings screen built on BaseSettingsActivity, which it feeds with collaborators through
 * overridden getters that return its public fields. onCreate first calls AndroidInjection.inject,
 * then onNightModeChanged on pageInjector, and only then the base onCreate, so the fields are set
 * before the base creation runs. createAdapter assembles a Chain from a fresh FrameSerializer step
 * followed by seven injected interceptors.
 */
package pl.galnovex.common.settings.appearance.functions;

import android.os.Bundle;

import pl.galnovex.common.settings.BaseSettingsActivity;
import pl.galnovex.core.theme.ThemeManager;

import unnamed.ProviderRegistry;
import unnamed.NavigationActions;
import unnamed.Chain;
import unnamed.ChainBuilder2;
import unnamed.DialogHelper;
import unnamed.DetailViewModel;
import unnamed.EventBus;
import unnamed.FrameSerializer;
import unnamed.LegacyAdapter;
import unnamed.MapHelper;
import unnamed.ResourceAccessor;
import dagger.android.AndroidInjection;
import unnamed.SubViewModelHolder;
import unnamed.ThemeViewModel;
import unnamed.ThemedViewModelHost;

public class AutomaticFunctionsSettingsActivity extends BaseSettingsActivity {

    public ThemeManager themeProvider;

    public ProviderRegistry navigator;

    public ResourceAccessor presenter;

    public NavigationActions pageInjector;

    public DialogHelper dialogHelper;

    public ThemeViewModel screenHelper;

    public LegacyAdapter logHelper;

    public MapHelper mapHelper;

    public DetailViewModel preferenceStore;

    public SubViewModelHolder resourceHelper;

    public EventBus eventBus;

    public ThemedViewModelHost settingsHelper;

    @Override
    public ThemeManager getThemeProvider() {
        return themeProvider;
    }

    @Override
    public String getPrimaryText() {
        // A fixed path string for this screen. The other two activities return paths of the same
        // form.
        return "/settings/automatic_functions";
    }

    /**
     * Returns the field named navigator. The field and getter names do not match, so trace it by
     * its type, ProviderRegistry.
     */
    @Override
    public ProviderRegistry getSchedulers() {
        return navigator;
    }

    @Override
    public ResourceAccessor createDecorationConfig() {
        return presenter;
    }

    @Override
    public String getSecondaryText() {
        return "Automatic Functions Preference";
    }

    @Override
    public ThemeViewModel createHeader() {
        return screenHelper;
    }

    @Override
    public Chain<?, ?> createAdapter() {
        // Each call builds a new Chain with a new FrameSerializer, but the interceptors are the
        // same injected instances every time. They are registered in the order written.
        return new ChainBuilder2()
                .addStep(new FrameSerializer())
                .addInterceptor(logHelper)
                .addInterceptor(mapHelper)
                .addInterceptor(preferenceStore)
                .addInterceptor(resourceHelper)
                .addInterceptor(dialogHelper)
                .addInterceptor(eventBus)
                .addInterceptor(settingsHelper)
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This must come first. Until it runs every field is still null, and the next line would
        // throw on pageInjector.
        AndroidInjection.inject(this);
        pageInjector.onNightModeChanged(this);
        // The base creation comes last, so any use it makes of the getters sees the injected
        // values.
        super.onCreate(savedInstanceState);
    }

}
