/*
 * Bluetooth sound settings screen built from two steps and two interceptors. It clears the
 * switches item's selection whenever the injected AndroidAutoService reports a connection state
 * after subscription. The subscription is made in onCreate and handed to addDisposable. Each
 * emission passes through onServiceEvent to applyState.
 */
package pl.galnovex.common.settings.sound.bluetooth;

import android.os.Bundle;

import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.common.settings.BaseSettingsActivity;
import pl.galnovex.core.theme.ThemeManager;

import unnamed.BluetoothPreferences;
import unnamed.Chain;
import unnamed.ChainBuilder2;
import unnamed.DslItemBinder;
import unnamed.FrameSerializer;
import unnamed.NavigationActions;
import unnamed.ProviderRegistry;
import unnamed.ResourceAccessor;
import dagger.android.AndroidInjection;
import unnamed.ThemedLifecycleViewModel;
import unnamed.ThemeViewModel;

public class BluetoothSettingsActivity extends BaseSettingsActivity {
    public NavigationActions binding;
    public BluetoothPreferences preferences;
    public ThemedLifecycleViewModel switches;
    public AndroidAutoService serviceHost;
    public ThemeManager theme;
    public ProviderRegistry settingsTree;
    public ResourceAccessor screen;
    public ThemeViewModel toolbarProvider;

    @Override
    public Chain<?, ?> createAdapter() {
        return new ChainBuilder2().addStep(new FrameSerializer())
                .addStep(new DslItemBinder())
                .addInterceptor(switches)
                .addInterceptor(preferences)
                .build();
    }

    /**
     * Declares throws Exception to match the lambda used in doOnNext, whose RxJava consumer may
     * throw checked exceptions. It only forwards the state to applyState.
     */
    public final void onServiceEvent(AndroidAutoService.ConnectionState state) throws Exception {
        applyState(state);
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
        return "/settings/sound_bluetooth";
    }

    @Override
    public String getSecondaryText() {
        return "Bluetooth Preference";
    }

    /**
     * The state argument is not read, so every emission produces the same reset of switches.
     */
    public final void applyState(AndroidAutoService.ConnectionState state) {
        this.switches.resetSelection();
    }

    @Override
    public ThemeManager getThemeProvider() {
        return theme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        binding.onNightModeChanged(this);
        super.onCreate(savedInstanceState);
        final BluetoothSettingsActivity activity = this;
        // skip(1L) drops the first emitted value, so the reset happens only for later emissions.
        // The disposable returned by subscribe is passed to addDisposable.
        addDisposable(serviceHost.observeConnectionState().skip(1L).doOnNext((state) -> activity.onServiceEvent(state)).subscribe());
    }

    @Override
    public ThemeViewModel createHeader() {
        return toolbarProvider;
    }
}
