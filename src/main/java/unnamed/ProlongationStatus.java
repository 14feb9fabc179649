package unnamed;

/**
 * What the Google Play subscription detection found for a pending prolongation
 * (DetectGooglePlaySubscriptions; sent with the licence request as VerifySubscriptionModel).
 */
public enum ProlongationStatus {
    /** Detection ran and its answer stands. */
    VALID_SUBSCRIPTION,
    /** Play could not be asked. */
    PROLONGATION_OFFLINE,
    /** Play answered, and the subscription the licence expects was not found. */
    PROLONGATION_NOT_DETECT
}
