/*
 * Holds a purchase token string that can only be built through Builder, which rejects a missing
 * token; the built object exposes the value read-only.
 */
package unnamed;

public final class PurchaseToken {

    private String token;

    private PurchaseToken() {

    }

    public static Builder builder() {
        return new Builder();
    }

    public String getToken() {
        return token;
    }

    public static final class Builder {
        private String token;

        private Builder() {
        }

        public PurchaseToken build() {

            // Only null is rejected here.
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }

            PurchaseToken info = new PurchaseToken();

            info.setToken(token);

            return info;
        }

        /**
         * Can be called more than once; the last value given is the one build uses.
         */
        public Builder withToken(String tokenCode) {
            this.token = tokenCode;

            return this;
        }
    }

    /**
     * Private, so the token is set only by build, right after construction.
     */
    private void setToken(String token) {
        this.token = token;
    }
}
