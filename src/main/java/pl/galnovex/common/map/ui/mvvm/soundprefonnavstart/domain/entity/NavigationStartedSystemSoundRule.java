/*
 * Decides, when navigation starts, whether to warn that the system sound volume is too low, from a
 * NavigationStartedSystemSoundParams snapshot and a minimum volume given at construction. evaluate
 * validates the volume, returns DO_NOTHING once it reaches minVolume, and otherwise leaves the
 * choice to the inherited mute and stream checks.
 */
package pl.galnovex.common.map.ui.mvvm.soundprefonnavstart.domain.entity;

import unnamed.NavigationStartedSystemSoundParams;
import unnamed.Clock2;
import unnamed.TimeBasedRule;

public final class NavigationStartedSystemSoundRule extends TimeBasedRule<NavigationStartedSystemSoundParams, NavigationStartedSystemSoundRule.Action> {

    /**
     * Threshold on the same 0 to 1 scale as the params volume; a volume equal to it counts as
     * audible.
     */
    public final float minVolume;

    public NavigationStartedSystemSoundRule(Clock2 systemTime, long dialogDisplayCheckIntervalMsec, float minVolume) {
        super(systemTime, dialogDisplayCheckIntervalMsec);
        this.minVolume = minVolume;
    }

    @Override
    public Action evaluate(NavigationStartedSystemSoundParams ruleParams) {
        // The negated comparisons also reject NaN, which fails both tests, along with values
        // outside 0 to 1.
        if (!(ruleParams.getVolume() >= 0.0f)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(ruleParams.getVolume() <= 1.0f)) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        if (isVolumeAudible(ruleParams)) {
            return Action.DO_NOTHING;
        }

        boolean volumeVeryLow = isMuted(ruleParams.isSystemMuted()) || isStreamAudible(ruleParams.getSystemVolume(),
            ruleParams.getMaxVolume());

        if (volumeVeryLow) {
            return Action.SHOW_SYSTEM_SOUND_VOLUME_NOT_AUDIBLE_DIALOG;
        }

        return Action.DO_NOTHING;
    }

    /**
     * With minVolume 0.3, a volume of 0.5 returns true and evaluate stops, while 0.2 returns false
     * and the system checks decide.
     */
    public final boolean isVolumeAudible(NavigationStartedSystemSoundParams ruleParams) {
        return ruleParams.getVolume() >= minVolume;
    }

    public enum Action {
        DO_NOTHING, SHOW_SYSTEM_SOUND_VOLUME_NOT_AUDIBLE_DIALOG
    }
}
