/*
 * An immutable pair of purchase-support flags, made either through the constructor or through a
 * Builder whose enable methods each set one flag and return the same builder for chaining. build()
 * needs enableOneTimeProducts() to have been called and otherwise throws IllegalArgumentException.
 * A built object always has oneTimeProductsSupported set to true, while pendingPurchasesSupported
 * is whatever the builder held.
 */
package unnamed;

public final class PurchaseConfig {

    public final boolean oneTimeProductsSupported;
    public final boolean pendingPurchasesSupported;

    public PurchaseConfig(boolean oneTimeProductsSupported, boolean pendingPurchasesSupported) {
        this.oneTimeProductsSupported = oneTimeProductsSupported;
        this.pendingPurchasesSupported = pendingPurchasesSupported;
    }

    /**
     * Returns a new {@link PurchaseConfig.Builder}.
     */
    public static PurchaseConfig.Builder newBuilder() {
        return new PurchaseConfig.Builder();
    }

    public boolean getOneTimeProductsSupported() {
        return oneTimeProductsSupported;
    }

    public boolean getPendingPurchasesSupported() {
        return pendingPurchasesSupported;
    }


    /**
     * Builder for a PurchaseConfig.
     */
    public static final class Builder {

        public boolean oneTimeProductsSupported;
        public boolean pendingPurchasesSupported;

        public Builder() {
        }

        public PurchaseConfig build() {
            // Example: newBuilder().enablePendingPurchases().build() throws, while
            // newBuilder().enableOneTimeProducts().build() yields (true, false).
            if (!oneTimeProductsSupported) {
                throw new IllegalArgumentException(
                        "Pending purchases for one-time products must be supported."
                );
            }
            return new PurchaseConfig(true, pendingPurchasesSupported);
        }

        public PurchaseConfig.Builder enableOneTimeProducts() {
            this.oneTimeProductsSupported = true;
            return this;
        }

        public PurchaseConfig.Builder enablePendingPurchases() {
            this.pendingPurchasesSupported = true;
            return this;
        }
    }
}
