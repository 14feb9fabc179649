/*
 * Decides, when navigation starts, whether to check system sound, show a dialog that app sound is
 * off, or do nothing, from a NavigationStartedAppSoundParams snapshot. evaluate tests the
 * conditions in a fixed order and returns the first matching Action.
 */
package pl.galnovex.common.map.ui.mvvm.soundprefonnavstart.domain.entity;

import unnamed.NavigationStartedAppSoundParams;
import unnamed.Clock2;
import unnamed.TimeBasedRule;

public final class NavigationStartedAppSoundRule extends TimeBasedRule<NavigationStartedAppSoundParams, NavigationStartedAppSoundRule.Action> {

    public NavigationStartedAppSoundRule(Clock2 systemTime, long dialogDisplayCheckIntervalMsec) {
        super(systemTime, dialogDisplayCheckIntervalMsec);
    }

    @Override
    public Action evaluate(NavigationStartedAppSoundParams ruleParams) {
        // Disabled app sound takes priority over every other check, including the skipped flag.
        if (isAppSoundOff(ruleParams)) {
            return Action.CHECK_SYSTEM_SOUND;
        }

        if (ruleParams.isSkipped()) {
            return Action.DO_NOTHING;
        }

        // Both checks are inherited from TimeBasedRule and read the system mute flag and the
        // system and maximum volume from the params.
        boolean volumeVeryLow = isMuted(ruleParams.isSystemMuted()) || isStreamAudible(ruleParams.getSystemVolume(),
            ruleParams.getMaxVolume());

        if (volumeVeryLow) {
            return Action.SHOW_APP_SOUND_OFF_DIALOG;
        }

        return Action.DO_NOTHING;
    }

    public final boolean isAppSoundOff(NavigationStartedAppSoundParams ruleParams) {
        return !ruleParams.isAppSoundEnabled();
    }

    public enum Action {
        DO_NOTHING, CHECK_SYSTEM_SOUND, SHOW_APP_SOUND_OFF_DIALOG
    }
}
