package unnamed;

/**
 * The answer of the trial check: whether a trial period is granted and when it ends (milliseconds
 * since the epoch, 0 without one). SubscriptionHandler sends it to Flutter as JSON.
 */
public final class TimeResult {

    public final boolean isTrialAvailable;
    public final long trialEndDate;

    public TimeResult(boolean isTrialAvailable, long trialEndDate) {
        this.isTrialAvailable = isTrialAvailable;
        this.trialEndDate = trialEndDate;
    }
}
