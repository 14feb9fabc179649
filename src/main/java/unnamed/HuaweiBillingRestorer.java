/*
 * When the secondary platform flag is active, asks the billing component's order manager to query
 * all subscriptions. Otherwise it does nothing.
 */
package unnamed;

public final class HuaweiBillingRestorer {
    public final AppComponent2 huaweiApiBilling;
    public final DualStateFlags platformServices;

    public HuaweiBillingRestorer(AppComponent2 huaweiApiBilling, DualStateFlags platformServicesWrapper) {
        this.huaweiApiBilling = huaweiApiBilling;
        this.platformServices = platformServicesWrapper;
    }

    public final void checkAndRestore() {
        // The flag is checked on every call; nothing is cached between calls.
        if (this.platformServices.isSecondaryActive()) {
            // No callback: the owned subscriptions go to the repository's stream.
            this.huaweiApiBilling.getOrderManager().queryAllSubscriptions(null);
        }
    }
}
