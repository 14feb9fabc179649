/*
 * Drives an auto-closing dialog. The constructor posts the config's title, message, caption and
 * button type into observable holders. For positive-button configs it then starts a
 * once-per-second countdown on the computation scheduler: each tick rewrites the button caption
 * and the remaining seconds, and completion posts true to finishedTrigger. The subscription is
 * kept in countdownDisposable and registered with the base class, so onDismiss and a repeated
 * startCountdown can drop it. onConfirm finishes the dialog at once.
 */
package unnamed;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import pl.galnovex.automapa.R;
import pl.galnovex.common.dialog.amstyle.model.DialogProperties;
import kotlin.Unit;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class DialogViewModel extends BaseViewModel {
    public final ResourceAccessor resourceProvider;
    public final DialogProperties config;

    public final MutableValue<String> titleData;
    public final MutableValue<String> messageData;
    public final MutableValue<String> buttonTextData;
    public final MutableValue<DialogProperties.ButtonType> buttonTypeData;
    public final MutableValue<Integer> durationData;
    public final MutableValue<Integer> countdownData;
    public final MutableValue<Boolean> finishedTrigger;
    public final LiveData<Boolean> finishedData;

    public Disposable countdownDisposable;

    /**
     * Constructor initializes dialog data and starts countdown if needed.
     *
     * @param config configuration of the AMStyle dialog
     */
    public DialogViewModel(DialogProperties config,
                           ResourceAccessor resourceProvider,
                           ProviderRegistry appSchedulers) {
        super(appSchedulers);

        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");

        this.config = config;
        this.resourceProvider = resourceProvider;

        titleData = new MutableValue<>();
        messageData = new MutableValue<>();
        buttonTextData = new MutableValue<>();
        buttonTypeData = new MutableValue<>();
        durationData = new MutableValue<>();
        countdownData = new MutableValue<>();
        finishedTrigger = new MutableValue<>();
        // The same object as finishedTrigger, exposed only as LiveData so observers cannot post to
        // it.
        finishedData = finishedTrigger;

        // Initial values are posted before the countdown starts, so the plain positiveText caption
        // shows until the first tick, one second later, replaces it.
        postInitialValues(config);
        startCountdown(config);
    }

    public LiveData<String> getTitleData() {
        return titleData;
    }

    public LiveData<String> getMessageData() {
        return messageData;
    }

    public LiveData<String> getButtonTextData() {
        return buttonTextData;
    }

    public LiveData<Boolean> getFinishedData() {
        return finishedData;
    }

    public void onConfirm() {
        finishDialog();
    }

    public void onDismiss() {
        cancelCountdown();
    }

    public void postInitialValues(DialogProperties config) {
        titleData.postValue(config.title);
        messageData.postValue(config.message);
        buttonTextData.postValue(config.positiveText);
        buttonTypeData.postValue(config.buttonType);
        durationData.postValue(config.styleId);
        // Null means no tick has happened yet.
        countdownData.postValue(null);
    }

    public void startCountdown(DialogProperties config) {
        // Only BUTTON_POSITIVE configs get a countdown; other dialogs stay open until onConfirm.
        if (config.buttonType == DialogProperties.ButtonType.BUTTON_POSITIVE) {
            // Drops any earlier subscription first, so a repeated call does not leave two timers
            // posting captions.
            cancelCountdown();

            // styleId is used as the countdown length in seconds.
            final int duration = config.styleId;

            // take(duration) keeps ticks 0 to duration-1 and then completes; with a duration of 0
            // it completes without ticking, which finishes the dialog at once.
            final Observable pwe = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.computation())
                    .take(duration);

            // seconds left after each tick
            final Transformer4<Long, Long> function = v -> duration - v - 1;
            // With duration 3, ticks 0, 1 and 2 map to 2, 1 and 0, so the caption counts down to 0
            // before completion.
            final Observable mapped = pwe.map(o -> function.invoke((Long) o));
            final Transformer4<Long, Unit> function1 = l -> {
                // intValue is lossless here because the mapped values lie between 0 and
                // duration-1.
                updateCaptionAndCountdown(l.intValue());
                return Unit.INSTANCE;
            };

            // Each mapped value updates the caption, and finishDialog is passed to doOnComplete as
            // the closing action.
            final Disposable countdownDisposable = mapped.doOnNext(o -> function1.invoke((Long) o))
                    .doOnComplete(this::finishDialog)
                    .subscribe();

            // Kept so cancelCountdown can find this subscription later.
            this.countdownDisposable = countdownDisposable;

            // Registering it with the base class ties its lifetime to the view model's
            // disposables.
            addDisposable(countdownDisposable);
        }
    }

    public void cancelCountdown() {
        if (countdownDisposable != null) {
            // The field itself is not cleared, so a later call passes the same disposable again.
            removeDisposable(countdownDisposable);
        }
    }

    public void updateCaptionAndCountdown(int seconds) {
        // Both values are posted from the computation thread that runs the ticks.
        buttonTextData.postValue(formatCaption(seconds));
        countdownData.postValue(seconds);
    }

    public void finishDialog() {
        // Also called from doOnComplete on the computation thread, where posting is needed instead
        // of setting the value directly.
        finishedTrigger.postValue(true);
    }

    public String formatCaption(int seconds) {
        StringCompanionObject formatter = StringCompanionObject.INSTANCE;
        String string = resourceProvider.getString(R.string.aam_dialog_button_autoclose_caption_format);
        Intrinsics.checkNotNull(string, "getString(...)");
        // The format string takes positiveText as its first argument and the seconds as its
        // second, for example "OK" and 3.
        String format = String.format(string, Arrays.copyOf(new Object[]{config.positiveText, Integer.valueOf(seconds)}, 2));
        Intrinsics.checkNotNull(format, "format(...)");
        return format;
    }
}
