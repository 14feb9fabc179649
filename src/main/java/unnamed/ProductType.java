package unnamed;

/** The store a subscription model comes from (SubscriptionModel.subscriptionType). */
public enum ProductType {
    GOOGLE_PLAY_SUBSCRIPTION,
    HUAWEI_GALLERY_SUBSCRIPTION
}
