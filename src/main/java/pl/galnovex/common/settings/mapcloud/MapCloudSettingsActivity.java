/*
 * Settings screen whose list is built from five fixed steps and five injected interceptors, and
 * whose interceptor selections are cleared each time the screen resumes. The base class supplies
 * the screen handling, and this subclass gives it the chain, the route-style path and title, the
 * theme, the header and the decoration config through its overrides. Dagger injection fills the
 * dependencies before the base onCreate runs. The built chain is also kept in adapter2.
 */
package pl.galnovex.common.settings.mapcloud;

import android.os.Bundle;
import android.os.Handler;

import pl.galnovex.common.settings.BaseSettingsActivity;
import pl.galnovex.core.theme.ThemeManager;

import unnamed.Chain;
import unnamed.ChainBuilder2;
import unnamed.ServiceSession;
import unnamed.ExtendedDsl2;
import unnamed.DslItemBinder;
import unnamed.FrameSerializer;
import unnamed.ItemBinder;
import unnamed.ProgressFlowHelper;
import unnamed.CounterViewModel;
import unnamed.NativeBinder;
import unnamed.NativeMessageHandler;
import unnamed.ProviderRegistry;
import unnamed.ResourceAccessor;
import dagger.android.AndroidInjection;
import unnamed.ThemeDefaults;
import unnamed.ThemeViewModel;

public class MapCloudSettingsActivity extends BaseSettingsActivity {
    public ProgressFlowHelper binding;
    public ExtendedDsl2 cloudPreferences;
    public ThemeDefaults themeDefaults;
    public ServiceSession defaultsProvider;
    public CounterViewModel defaultsHolder;
    /**
     * Set as a side effect of createAdapter and stays null until that method has run.
     */
    public Chain<?, ?> adapter2;
    public ThemeManager theme;
    public ProviderRegistry settingsTree;
    public ResourceAccessor screen;
    public ThemeViewModel toolbarProvider;

    @Override
    public Chain<?, ?> createAdapter() {
        // Steps and interceptors are added in the listed order. The same cloudPreferences,
        // themeDefaults, defaultsProvider and defaultsHolder instances are the ones resetDefaults
        // later clears.
        return adapter2 = new ChainBuilder2().addStep(new NativeMessageHandler())
                .addStep(new ItemBinder())
                .addStep(new FrameSerializer())
                .addStep(new NativeBinder())
                .addStep(new DslItemBinder())
                .addInterceptor(binding)
                .addInterceptor(cloudPreferences)
                .addInterceptor(themeDefaults)
                .addInterceptor(defaultsProvider)
                .addInterceptor(defaultsHolder).build();
    }

    /**
     * Clears the selection on four of the five interceptors. binding is added to the chain but is
     * not reset here.
     */
    public final void resetDefaults() {
        cloudPreferences.resetSelection();
        themeDefaults.resetSelection();
        defaultsProvider.resetSelection();
        defaultsHolder.resetSelection();
    }

    @Override
    public ProviderRegistry getSchedulers() {
        return settingsTree;
    }

    @Override
    public ResourceAccessor createDecorationConfig() {
        return screen;
    }

    @Override
    public String getPrimaryText() {
        return "/settings/map_cloud";
    }

    @Override
    public String getSecondaryText() {
        return "MapCloud Settings";
    }

    @Override
    public ThemeManager getThemeProvider() {
        return theme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so any field the base class reads during its own
        // onCreate is already set.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        final MapCloudSettingsActivity activity = this;
        // Posting to the main looper defers the reset until onResume, including the base class's
        // resume work, has returned, instead of running it inside the callback.
        final Handler handler = new Handler(getMainLooper());
        handler.post(() -> activity.resetDefaults());
    }

    @Override
    public ThemeViewModel createHeader() {
        return toolbarProvider;
    }
}
