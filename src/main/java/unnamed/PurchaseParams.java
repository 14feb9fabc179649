/*
 * Holds a purchase token that can only be created through the nested Builder, because both
 * constructors are private. Builder.build rejects a missing token with IllegalArgumentException
 * and copies the token in through the static setToken.
 */
package unnamed;

public final class PurchaseParams {

  public String token;

  private PurchaseParams() {
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public String getToken() {
    return token;
  }

  public static void setToken(PurchaseParams params, String token) {
    params.token = token;
  }

  public static final class Builder {

    public String token;

    private Builder() {
    }

    /**
     * Sets the purchase token
     */
    public Builder setToken(String purchaseToken) {
      this.token = purchaseToken;
      return this;
    }

    /**
     * Builds the params and returns a PurchaseParams object with the given parameters.
     */
    public PurchaseParams build() {
      // Only null is rejected; an empty string still builds.
      if (this.token == null) {
        throw new IllegalArgumentException("Purchase token must be set");
      }

      final PurchaseParams purchaseParams = new PurchaseParams();
      PurchaseParams.setToken(purchaseParams, token);

      return purchaseParams;
    }
  }
}
