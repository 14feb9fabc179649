package unnamed;

/**
 * What the session provider (LifetimePromotionChecker) drives when a login page or an account sync
 * registers with it: whether the lifetime promotion applies, whether the promotion is shown, and
 * the end of the check (the handle then goes on).
 */
public interface ModelHandle {

    void setLifetimePromotion(boolean lifetimePromotion);

    void setPromotionVisible(boolean visible);

    void finish();
}
