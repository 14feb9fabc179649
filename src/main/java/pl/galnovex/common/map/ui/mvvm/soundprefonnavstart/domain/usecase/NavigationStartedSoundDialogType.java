/*
 * Dialog kinds that can be shown when navigation starts, or none.
 */
package pl.galnovex.common.map.ui.mvvm.soundprefonnavstart.domain.usecase;

public enum NavigationStartedSoundDialogType {
    NONE,
    APP_SOUND_OFF,
    SYSTEM_SOUND_VOLUME_TOO_LOW
}
