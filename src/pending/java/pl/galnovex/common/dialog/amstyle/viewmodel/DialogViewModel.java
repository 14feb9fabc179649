/*
 * Exposes a dialog's properties as LiveData for its view. For a positive-button dialog it also
 * runs a once-per-second countdown whose end marks the dialog finished. The constructor publishes
 * the properties first and then starts the countdown, which ticks on the secondary provider and
 * delivers on the primary one. The view observes the remaining seconds and the finished flag, and
 * markFinished sets that flag directly.
 */
package pl.galnovex.common.dialog.amstyle.viewmodel;

import androidx.lifecycle.LiveData;

import java.util.concurrent.TimeUnit;

import pl.galnovex.common.dialog.amstyle.model.DialogProperties;
import pl.galnovex.core.mvvm.SchedulersViewModel;

import unnamed.ProviderRegistry;
import unnamed.CountdownSource;
import unnamed.LiveValue;

public class DialogViewModel extends SchedulersViewModel {
    private final LiveValue<String> titleData = new LiveValue<>();
    private final LiveValue<String> messageData = new LiveValue<>();
    private final LiveValue<String> buttonTextData = new LiveValue<>();
    private final LiveValue<DialogProperties.ButtonType> buttonTypeData = new LiveValue<>();
    private final LiveValue<Integer> secondsData = new LiveValue<>();
    /**
     * Null until the first tick, one second after construction; it then counts down to 0.
     */
    private final LiveValue<Integer> remainingSecondsData = new LiveValue<>();
    private final LiveValue<Boolean> finishedData = new LiveValue<>();

    public DialogViewModel(DialogProperties properties, ProviderRegistry schedulers) {
        super(schedulers);
        bindProperties(properties);
        startCountdown(properties);
    }

    private void bindProperties(DialogProperties dialogProperties) {
        titleData.update(dialogProperties.title);
        messageData.update(dialogProperties.message);
        buttonTextData.update(dialogProperties.buttonText);
        buttonTypeData.update(dialogProperties.buttonType);
        secondsData.update(dialogProperties.seconds);
        remainingSecondsData.update(null);
    }

    private void startCountdown(DialogProperties dialogProperties) {
        // Only BUTTON_POSITIVE dialogs count down; for other types remaining seconds stays null
        // and finished is set only by markFinished.
        if (dialogProperties.buttonType == DialogProperties.ButtonType.BUTTON_POSITIVE) {
            addSubscription(CountdownSource.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(schedulers.getSecondaryProvider())
                    .observeOn(schedulers.getPrimaryProvider())
                    .take(dialogProperties.seconds)
                    .map(item -> remainingSeconds(dialogProperties, item))
                    .doOnNext(this::publishRemaining)
                    .doOnComplete(this::onCountdownFinished)
                    .subscribe());
        }
    }

    /**
     * Turns the zero-based tick index into seconds left; with seconds 5 the ticks 0 to 4 give 4,
     * 3, 2, 1, 0, after which take completes and onCountdownFinished sets finished.
     */
    private static Long remainingSeconds(DialogProperties dialogProperties, Long item) {
        return dialogProperties.seconds - item - 1;
    }

    private void publishRemaining(Long left) {
        remainingSecondsData.update(left.intValue());
    }

    private void onCountdownFinished() {
        finishedData.update(true);
    }

    public LiveData<String> getTitle() {
        return titleData;
    }

    public LiveData<String> getMessage() {
        return messageData;
    }

    public LiveData<String> getButtonText() {
        return buttonTextData;
    }

    public LiveData<DialogProperties.ButtonType> getButtonType() {
        return buttonTypeData;
    }

    public LiveData<Integer> getSecondsLeft() {
        return remainingSecondsData;
    }

    public LiveData<Boolean> isFinished() {
        return finishedData;
    }

    /**
     * Sets the same finished flag the countdown sets, independent of whether the countdown has
     * ended.
     */
    public void markFinished() {
        finishedData.update(true);
    }
}
