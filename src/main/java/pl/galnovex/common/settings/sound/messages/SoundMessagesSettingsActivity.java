/*
 * Sound message settings screen whose list is built from two steps and eleven fixed interceptors.
 * Two more, tts and volume, are added only when preferences reports the enabled navigation state.
 * The choice is made once, inside createAdapter, so the list reflects the state at the time the
 * chain was built. The other overrides give the base class its route path, title, theme, header
 * and decoration config. onCreate injects dependencies and notifies binding of the night mode
 * before the base onCreate.
 */
package pl.galnovex.common.settings.sound.messages;

import android.os.Bundle;

import pl.galnovex.common.settings.BaseSettingsActivity;
import pl.galnovex.core.theme.ThemeManager;

import unnamed.Chain;
import unnamed.ChainBuilder2;
import unnamed.DslItemBinder;
import unnamed.DslSubclass;
import unnamed.SoundCommandsPickerViewModel;
import unnamed.ExtendedPickerViewModel;
import unnamed.ExtendedDsl3;
import unnamed.FrameSerializer;
import unnamed.LifecycleBoundSubscription;
import unnamed.MessagesAlerts;
import unnamed.MessagesMenu;
import unnamed.MessagesState;
import unnamed.MessagesUnits;
import unnamed.MessagesVoice;
import unnamed.NavigationActions;
import unnamed.NavigationSettingsUpdater;
import unnamed.ProviderRegistry;
import unnamed.ResourceAccessor;
import unnamed.ScaleSliderItem;
import unnamed.SettingsDataSource;
import dagger.android.AndroidInjection;
import unnamed.ThemedViewModel;
import unnamed.ThemeViewModel;
import unnamed.UpdateLoader;

public class SoundMessagesSettingsActivity extends BaseSettingsActivity {
    public ThemedViewModel volume;
    public ExtendedPickerViewModel toggle;
    public ScaleSliderItem units;
    public ExtendedDsl3 tts;
    public DslSubclass warnings;
    public MessagesAlerts alertsItems;
    public MessagesUnits switches;
    public UpdateLoader defaults;
    public SettingsDataSource speechItems;
    public SoundCommandsPickerViewModel extras;
    public MessagesVoice voiceItems;
    public NavigationSettingsUpdater preferences;
    public MessagesMenu menu;
    public LifecycleBoundSubscription messagesTree;
    public NavigationActions binding;
    public ThemeManager theme;
    public ProviderRegistry settingsTreeRoot;
    public ResourceAccessor screen;
    public ThemeViewModel toolbarProvider;

    @Override
    public Chain<?, ?> createAdapter() {
        // These eleven interceptors are added in this order whatever the navigation state.
        final ChainBuilder2 builder = new ChainBuilder2().addStep(new FrameSerializer())
                .addStep(new DslItemBinder())
                .addInterceptor(menu)
                .addInterceptor(messagesTree)
                .addInterceptor(switches)
                .addInterceptor(extras)
                .addInterceptor(alertsItems)
                .addInterceptor(voiceItems)
                .addInterceptor(warnings)
                .addInterceptor(units)
                .addInterceptor(toggle)
                .addInterceptor(speechItems)
                .addInterceptor(defaults);
        // Calling equals on the constant means a null state counts as not enabled instead of
        // throwing. For example, ENABLED gives 13 interceptors with tts and volume last, and any
        // other value or null gives 11.
        if (MessagesState.ENABLED.equals(preferences.getNavigationState())) {
            builder.addInterceptor(tts).addInterceptor(volume);
        }

        return builder.build();
    }

    @Override
    public ProviderRegistry getSchedulers() {
        return settingsTreeRoot;
    }

    @Override
    public ResourceAccessor createDecorationConfig() {
        return screen;
    }

    @Override
    public String getPrimaryText() {
        return "/settings/sound_messages";
    }

    @Override
    public String getSecondaryText() {
        return "Sound Message Preference";
    }

    @Override
    public ThemeManager getThemeProvider() {
        return theme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        // Depends on binding being injected, so it stays after inject. It runs before the base
        // onCreate.
        binding.onNightModeChanged(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public ThemeViewModel createHeader() {
        return toolbarProvider;
    }
}
