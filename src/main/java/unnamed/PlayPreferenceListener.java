package unnamed;

/**
 * Told by SubscriptionState when its check of the Play subscriptions has finished, whatever its
 * result.
 */
public interface PlayPreferenceListener {

    void onCheckFinished();
}
