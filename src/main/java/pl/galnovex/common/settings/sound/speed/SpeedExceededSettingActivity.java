/*
 * Settings screen for the speed-exceeded sound preference, whose collaborators all arrive by
 * injection into the public fields. onCreate injects them first, and each overridden getter hands
 * one of those fields back to the base settings activity. createAdapter assembles a chain from two
 * fresh steps plus the three injected item controllers as interceptors, in the order volume,
 * alert, speed.
 */
package pl.galnovex.common.settings.sound.speed;

import android.os.Bundle;

import pl.galnovex.common.settings.BaseSettingsActivity;

import unnamed.Chain;
import unnamed.SpeedLimitWarningPickerViewModel;
import unnamed.DefaultPickerViewModel;
import unnamed.DslItemBinder;
import unnamed.FrameSerializer;
import unnamed.ProviderRegistry;
import unnamed.ResourceAccessor;
import dagger.android.AndroidInjection;
import unnamed.ThemeViewModel;
import unnamed.ChainBuilder2;
import unnamed.BaseDslController;
import pl.galnovex.core.theme.ThemeManager;

public class SpeedExceededSettingActivity extends BaseSettingsActivity {

    public ThemeManager theme;

    public ProviderRegistry presenter;

    public BaseDslController speedItem;

    public ThemeViewModel headerView;

    public DefaultPickerViewModel volumeItem;

    public SpeedLimitWarningPickerViewModel alertItem;

    public ResourceAccessor settingsModel;

    @Override
    public Chain<?,?> createAdapter() {
        // The three interceptors are added in the order volume, alert, speed, so reordering these
        // calls changes their order in the built chain.
        return new ChainBuilder2().addStep(new FrameSerializer()).addStep(new DslItemBinder())
            .addInterceptor(volumeItem)
            .addInterceptor(alertItem)
            .addInterceptor(speedItem)
            .build();
    }

    @Override
    public ProviderRegistry getSchedulers() {
        return presenter;
    }

    @Override
    public ResourceAccessor createDecorationConfig() {
        return settingsModel;
    }

    @Override
    public String getPrimaryText() {
        return "/settings/speed_exceeded";
    }

    @Override
    public String getSecondaryText() {
        return "Speed Exceeded Preference";
    }

    @Override
    public ThemeManager getThemeProvider() {
        return theme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        // Injection precedes super.onCreate so the fields are already set if base-class setup
        // calls the getters below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public ThemeViewModel createHeader() {
        return headerView;
    }
}
