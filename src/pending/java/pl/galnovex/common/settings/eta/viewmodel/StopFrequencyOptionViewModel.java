/*
 * Settings option for stop frequency that lists items from the stop-frequency use case and asks
 * the navigator to open the stop-frequency screen when clicked. Its enabled state follows the
 * include-stop use case. The constructor subscribes to that use case's enabled stream and passes
 * each emitted value to setEnabled through a static helper. Its position is the ETA_STOP_FREQUENCY
 * ordinal with no offset.
 */
package pl.galnovex.common.settings.eta.viewmodel;

import io.reactivex.functions.Consumer;
import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.IncludeStopOptionUseCase;
import unnamed.NavigationActions;
import unnamed.ProviderRegistry;
import unnamed.StopFrequencyOptionUseCase;
import pl.galnovex.common.settings.SettingsOrder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceAccessor;
import unnamed.ItemsSource;

public final class StopFrequencyOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final NavigationActions settingsNavigator;

    @Override
    public void onClick() {
        this.settingsNavigator.openStopFrequency();
    }

    /**
     * Called from the subscription callback to apply each emitted enabled value to the model.
     */
    public static final void setStopFrequencyEnabled(StopFrequencyOptionViewModel model, boolean enabled) {
        model.setEnabled(enabled);
    }

    @Override
    public int getPosition() {
        return SettingsOrder.ETA_STOP_FREQUENCY.ordinal();
    }

    @Override
    public int getViewType() {
        // A fixed view type, independent of the ordinal returned by getPosition.
        return 4;
    }


    public StopFrequencyOptionViewModel(StopFrequencyOptionUseCase stopFrequencyOptionUseCase, IncludeStopOptionUseCase includeStopOptionUseCase, ResourceAccessor resourceProvider, ProviderRegistry appSchedulers, NavigationActions settingsNavigator) {
        // The stop-frequency use case must implement ItemsSource; otherwise the cast throws during
        // construction.
        super(resourceProvider.getString(R.string.settings_eta_roadstopfreq), resourceProvider.getString(R.string.settings_eta_stop_frequency_subtitle), (ItemsSource) stopFrequencyOptionUseCase, appSchedulers);
        Intrinsics.checkParameterIsNotNull(stopFrequencyOptionUseCase, "stopFrequencyOptionUseCase");
        Intrinsics.checkParameterIsNotNull(includeStopOptionUseCase, "includeStopOptionUseCase");
        Intrinsics.checkParameterIsNotNull(resourceProvider, "resourceProvider");
        Intrinsics.checkParameterIsNotNull(appSchedulers, "appSchedulers");
        Intrinsics.checkParameterIsNotNull(settingsNavigator, "settingsNavigator");
        this.settingsNavigator = settingsNavigator;
        // The include-stop use case is used only for this subscription and is not stored. The
        // subscription is registered through addSubscription so it stays tied to this view model.
        this.addSubscription(includeStopOptionUseCase.observeEnabled().subscribe((Consumer)(new Consumer() {
            @Override
            public void accept(Object value) {
                // The consumer is raw, so each emitted value is cast to Boolean here.
                this.onValueChanged((Boolean)value);
            }

            public final void onValueChanged(Boolean it) {
                StopFrequencyOptionViewModel model = StopFrequencyOptionViewModel.this;
                // Throws when the stream emits null, so the enabled flag is never set from a
                // missing value.
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                StopFrequencyOptionViewModel.setStopFrequencyEnabled(model, it.booleanValue());
            }
        })));
    }
}
