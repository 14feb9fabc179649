/*
 * An immutable description of a subscription product, read from JSON through Gson's SerializedName
 * keys. The constructor rejects null for each of the four reference fields. Equality and hashing
 * cover all seven fields, while matching a billing product uses only the name. subscriptionPeriod
 * and subscriptionType have no getter and are read only by toString, equals and hashCode.
 */
package unnamed;

import pl.galnovex.common.billing.BillingProduct;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionModel {
    /**
     * The JSON keys are fixed by these annotations, so renaming a Java field does not change which
     * key it is read from.
     */
    @SerializedName("name")
    private final String name;
    @SerializedName("fullName")
    private final String fullName;
    @SerializedName("trialPeriod")
    private final int trialPeriod;
    @SerializedName("subscriptionPeriod")
    private final int subscriptionPeriod;
    @SerializedName("priceInMicros")
    private final long priceInMicros;
    @SerializedName("priceCurrencyCode")
    private final String priceCurrencyCode;
    @SerializedName("subscriptionType")
    private final ProductType subscriptionType;

    public SubscriptionModel(String name, String fullName, int trialPeriod, int subscriptionPeriod, long priceInMicros, String priceCurrencyCode, ProductType subscriptionType) {
        // Intrinsics.checkNotNull throws if an argument is null and uses the given text as the
        // message; the int and long fields need no check.
        Intrinsics.checkNotNull(name, "name");
        Intrinsics.checkNotNull(fullName, "fullName");
        Intrinsics.checkNotNull(priceCurrencyCode, "priceCurrencyCode");
        Intrinsics.checkNotNull(subscriptionType, "subscriptionType");
        this.name = name;
        this.fullName = fullName;
        this.trialPeriod = trialPeriod;
        this.subscriptionPeriod = subscriptionPeriod;
        this.priceInMicros = priceInMicros;
        this.priceCurrencyCode = priceCurrencyCode;
        this.subscriptionType = subscriptionType;
    }

    public final String getName() {
        return this.name;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final int getTrialPeriod() {
        return this.trialPeriod;
    }

    public final long getPriceInMicros() {
        return this.priceInMicros;
    }

    public final String getPriceCurrencyCode() {
        return this.priceCurrencyCode;
    }

    /**
     * A match compares only name against the product's code. Price, periods and type are ignored,
     * so differently priced models with one name all match.
     */
    public final boolean matchesBillingProduct(BillingProduct billingProduct) {
        Intrinsics.checkNotNull(billingProduct, "billingProduct");
        // areEqual is null-tolerant equality, so a null product code gives false rather than an
        // exception.
        return Intrinsics.areEqual(this.name, billingProduct.getProductCode());
    }

    @Override
    public String toString() {
        return "SubscriptionModel(name=" + this.name + ", fullName=" + this.fullName + ", trialPeriod=" + this.trialPeriod + ", subscriptionPeriod=" + this.subscriptionPeriod + ", priceInMicros=" + this.priceInMicros + ", priceCurrencyCode=" + this.priceCurrencyCode + ", subscriptionType=" + this.subscriptionType + ')';
    }

    @Override
    public int hashCode() {
        // Applies a multiply-by-31 chain over the same seven fields that equals compares, in the
        // same order, so any two equal models have equal hashes.
        return ((((((this.name.hashCode() * 31 + this.fullName.hashCode()) * 31 + Integer.hashCode(this.trialPeriod)) * 31 + Integer.hashCode(this.subscriptionPeriod)) * 31 + Long.hashCode(this.priceInMicros)) * 31 + this.priceCurrencyCode.hashCode()) * 31) + this.subscriptionType.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The identity test lets an object equal itself without comparing any fields.
        if (this == other) {
            return true;
        } else if (!(other instanceof SubscriptionModel)) {
            return false;
        } else {
            SubscriptionModel model = (SubscriptionModel)other;
            // Fields are compared one at a time, and the method returns false at the first one
            // that differs.
            if (!Intrinsics.areEqual(this.name, model.name)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.fullName, model.fullName)) {
                return false;
            }

            if (this.trialPeriod != model.trialPeriod) {
                return false;
            }

            if (this.subscriptionPeriod != model.subscriptionPeriod) {
                return false;
            }

            if (this.priceInMicros != model.priceInMicros) {
                return false;
            }

            if (!Intrinsics.areEqual(this.priceCurrencyCode, model.priceCurrencyCode)) {
                return false;
            }

            // The subscription type is compared with ==, so the two values must be the same
            // instance.
            return this.subscriptionType == model.subscriptionType;
        }
    }
}
