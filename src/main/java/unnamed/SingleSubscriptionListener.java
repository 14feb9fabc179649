package unnamed;

/**
 * Told the answer of a check of one store subscription.
 */
public interface SingleSubscriptionListener {

    /** The subscription is not owned. */
    void onComplete();

    /** The subscription is owned; its last purchase was at this time (ms). */
    void onProgress(long subscriptionBeginTimeStamp);
}
