package unnamed;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;
import pl.galnovex.common.download.alarm.NightlyUpdateDownloadStatus;

/**
 * View model of the nightly update error dialog. The subtitle is the message of the last nightly
 * download error kept for the report; a title click asks the fragment to navigate on (transient
 * event), a footer click closes the dialog.
 */
public final class NightlyDownloadPresenter extends LiveDataUpdater {
    public final MutableValue<String> subtitle = new MutableValue<>();
    public final SingleLiveEvent<Boolean> transientEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> dismissEvent = new SingleLiveEvent<>();

    public NightlyDownloadPresenter(DownloadUtilWrapper downloadUtilWrapper, BrandResourcesWrapper brandResourcesWrapper,
            NightlyUpdateDownloadStatus nightlyDownloadStatus, ProviderRegistry appSchedulers) {
        super(appSchedulers);
        Intrinsics.checkNotNullParameter(brandResourcesWrapper, "brandResourcesWrapper");
        Intrinsics.checkNotNullParameter(nightlyDownloadStatus, "nightlyDownloadStatus");
        this.subtitle.setValue(nightlyDownloadStatus.getLastErrorForReport().getMessage(brandResourcesWrapper));
    }

    public final LiveData<String> getSubtitle() {
        return this.subtitle;
    }

    public final LiveData<Boolean> getTransientEvent() {
        return this.transientEvent;
    }

    public final LiveData<Boolean> getDismissEvent() {
        return this.dismissEvent;
    }

    public final void onTitleClicked() {
        this.transientEvent.setValue(true);
    }

    public final void onFooterClicked() {
        this.dismissEvent.setValue(true);
    }
}
