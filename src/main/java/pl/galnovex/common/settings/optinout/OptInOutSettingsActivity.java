/*
 * Opt-in/out settings screen that builds its list from a single FrameSerializer step plus three
 * injected interceptors. Otherwise it only gives the base class its route path, title, theme,
 * header and decoration config. Dependencies come from Dagger injection in onCreate.
 */
package pl.galnovex.common.settings.optinout;

import android.os.Bundle;

import pl.galnovex.common.settings.BaseSettingsActivity;
import pl.galnovex.core.theme.ThemeManager;

import unnamed.ChainBuilder2;
import unnamed.Chain;
import unnamed.DslAdapter;
import unnamed.FrameSerializer;
import unnamed.OptInDefaults;
import unnamed.SimplePickerViewModel;
import unnamed.ConfiguredRouter;
import unnamed.ProviderRegistry;
import unnamed.ResourceAccessor;
import dagger.android.AndroidInjection;
import unnamed.ThemeViewModel;

public class OptInOutSettingsActivity extends BaseSettingsActivity {
    public ConfiguredRouter binding;
    public SimplePickerViewModel preferences;
    public OptInDefaults defaults;
    public DslAdapter switches;
    public ThemeManager theme;
    public ProviderRegistry settingsTree;
    public ResourceAccessor screen;
    public ThemeViewModel toolbarProvider;

    @Override
    public Chain<?, ?> createAdapter() {
        final ChainBuilder2 builder = new ChainBuilder2();
        // Interceptors are added in the order binding, switches, preferences. This step and these
        // three interceptors are all the chain contains.
        builder.addStep(new FrameSerializer())
                .addInterceptor(binding)
                .addInterceptor(switches)
                .addInterceptor(preferences);

        return builder.build();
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
        return "/settings/opt_in_out";
    }

    @Override
    public String getSecondaryText() {
        return "Opt In Out";
    }

    @Override
    public ThemeManager getThemeProvider() {
        return theme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, so that any injected field the base class reads while
        // creating the screen is already populated.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public ThemeViewModel createHeader() {
        return toolbarProvider;
    }
}
