/*
 * View model for a phone number entry step. It seeds phoneNumber from PlayLicenseManager at
 * construction and checks it with PhoneNumberUtils. Back and next clicks first report to analytics
 * and then post true to a single live event for the screen to act on.
 */
package unnamed;

import android.telephony.PhoneNumberUtils;

import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberViewModel extends LiveDataUpdater {
    public final AnalyticsWrapper analytics;

    public final MutableValue<String> phoneNumber;

    public final SingleLiveEvent<Boolean> backEvent;

    public final SingleLiveEvent<Boolean> nextEvent;

    public PhoneNumberViewModel(AnalyticsWrapper analyticsWrapper, ProviderRegistry appSchedulers) {
        super(appSchedulers);
        Intrinsics.checkNotNullParameter(analyticsWrapper, "analyticsWrapper");

        this.analytics=analyticsWrapper;
        this.phoneNumber = new MutableValue<>();
        this.backEvent = new SingleLiveEvent<>();
        this.nextEvent = new SingleLiveEvent<>();
        // Seeds the field with the phone number known to PlayLicenseManager, so the screen opens
        // prefilled.
        this.phoneNumber.postValue(PlayLicenseManager.getPlayPhoneNumber());

    }


    /**
     * Exposed as LiveData so observers can read the event but cannot post to it.
     */
    public final LiveData<Boolean> getBackEvent() {
        return this.backEvent;
    }

    public final LiveData<Boolean> getNextEvent() {
        return this.nextEvent;
    }

    public final void onNextClicked() {
        this.analytics.confirmPhoneNumberForPlay();
        this.nextEvent.postValue(true);
    }

    public final boolean isPhoneNumberValid() {
        // A null value counts as invalid. Otherwise PhoneNumberUtils.isGlobalPhoneNumber decides.
        return this.phoneNumber.getValue() == null ? false : PhoneNumberUtils.isGlobalPhoneNumber((String)this.phoneNumber.getValue());
    }

    public final void onBackClicked() {
        this.analytics.backPressedOnPhoneNumberForPlay();
        this.backEvent.postValue(true);
    }

    public final MutableValue<String> getPhoneNumber() {
        return this.phoneNumber;
    }
}
