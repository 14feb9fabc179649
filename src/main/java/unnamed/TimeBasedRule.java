package unnamed;

/**
 * A rule that picks an action from the sound state at navigation start; the clock and the check
 * interval it is built with are only held (no rule in the tree reads them).
 */
public abstract class TimeBasedRule<P, A> {

    public final Clock2 systemTime;
    public final long dialogDisplayCheckIntervalMsec;

    public TimeBasedRule(Clock2 systemTime, long dialogDisplayCheckIntervalMsec) {
        this.systemTime = systemTime;
        this.dialogDisplayCheckIntervalMsec = dialogDisplayCheckIntervalMsec;
    }

    public abstract A evaluate(P ruleParams);

    public final boolean isMuted(boolean systemMuted) {
        return systemMuted;
    }

    /**
     * True when the stream is turned all the way down (volume 0 of maxVolume).
     */
    public final boolean isStreamAudible(int systemVolume, int maxVolume) {
        return systemVolume <= 0;
    }
}
