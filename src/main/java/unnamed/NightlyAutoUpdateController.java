/*
 * Thin controller that forwards the nightly auto-update on and off switches to
 * AutoNightlyUpdatePreference and alarm setup to DownloadAlarm. It keeps no state besides these
 * two collaborators.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NightlyAutoUpdateController {

    public final DownloadAlarm downloadAlarm;

    public final AutoNightlyUpdatePreference nightlyAutoUpdateOptionUseCase;


    public final void enableNightlyAutoUpdate() {
        nightlyAutoUpdateOptionUseCase.enableAutoNightlyUpdate();
    }

    public final void disableNightlyAutoUpdate() {
        nightlyAutoUpdateOptionUseCase.disableAutoNightlyUpdate();
    }

    public final void cancelDownloadAlarm() {
        downloadAlarm.setupAutoUpdate();
    }


    /**
     * Both collaborators must be non-null; Kotlin's checks throw before any field is assigned.
     */
    public NightlyAutoUpdateController(DownloadAlarm downloadAlarm,
                                       AutoNightlyUpdatePreference nightlyAutoUpdateOptionUseCase) {
        Intrinsics.checkNotNullParameter(downloadAlarm, "downloadAlarm");
        Intrinsics.checkNotNullParameter(nightlyAutoUpdateOptionUseCase, "nightlyAutoUpdateOptionUseCase");

        this.downloadAlarm = downloadAlarm;
        this.nightlyAutoUpdateOptionUseCase = nightlyAutoUpdateOptionUseCase;
    }
}
