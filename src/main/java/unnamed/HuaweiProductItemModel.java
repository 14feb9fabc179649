/*
 * Immutable record of three strings, two region flags, two ints and a display flag. The
 * constructor rejects a null string before any field is set. equals, hashCode and toString cover
 * the same eight fields in the same order, so two instances built from equal arguments compare
 * equal and hash alike. That lets instances serve as map keys or be checked in sets. Getters exist
 * for all fields except the id, which is read through its public field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HuaweiProductItemModel {
    public final String huaweiProductId;
    public final String huaweiProductName;
    public final String huaweiProductPrice;
    public final boolean huaweiForEU;
    public final boolean huaweiForPL;
    public final int huaweiPeriod;
    public final int freeTrialInDays;
    public final boolean mostOftenChosenVisible;

    /**
     * Returns true for the same reference and false for null or any other type. It then compares
     * the three strings with null-tolerant equality, then the two flags, the two ints and the
     * display flag, stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HuaweiProductItemModel)) {
            return false;
        }
        HuaweiProductItemModel huaweiProductItemModel = (HuaweiProductItemModel) obj;
        if (!Intrinsics.areEqual((Object) this.huaweiProductName, (Object) huaweiProductItemModel.huaweiProductName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.huaweiProductPrice, (Object) huaweiProductItemModel.huaweiProductPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.huaweiProductId, (Object) huaweiProductItemModel.huaweiProductId)) {
            return false;
        }
        if (this.huaweiForPL != huaweiProductItemModel.huaweiForPL) {
            return false;
        }
        if (this.huaweiForEU != huaweiProductItemModel.huaweiForEU) {
            return false;
        }
        if (this.huaweiPeriod != huaweiProductItemModel.huaweiPeriod) {
            return false;
        }
        if (this.freeTrialInDays != huaweiProductItemModel.freeTrialInDays) {
            return false;
        }
        return this.mostOftenChosenVisible == huaweiProductItemModel.mostOftenChosenVisible;
    }

    /**
     * Folds each field into the running value with a multiplier of 31, in the same order equals
     * checks them, so equal objects get equal hashes. Calling hashCode directly on the three
     * strings relies on the constructor having rejected nulls.
     */
    @Override
    public int hashCode() {
        return (((((((((((((this.huaweiProductName.hashCode() * 31) + this.huaweiProductPrice.hashCode()) * 31) + this.huaweiProductId.hashCode()) * 31) + Boolean.hashCode(this.huaweiForPL)) * 31) + Boolean.hashCode(this.huaweiForEU)) * 31) + Integer.hashCode(this.huaweiPeriod)) * 31) + Integer.hashCode(this.freeTrialInDays)) * 31) + Boolean.hashCode(this.mostOftenChosenVisible);
    }

    /**
     * Lists every field as name=value pairs in equals order, so two unequal instances always print
     * differently.
     */
    @Override
    public String toString() {
        return "HuaweiProductItemModel(huaweiProductName=" + this.huaweiProductName + ", huaweiProductPrice=" + this.huaweiProductPrice + ", huaweiProductId=" + this.huaweiProductId + ", huaweiForPL=" + this.huaweiForPL + ", huaweiForEU=" + this.huaweiForEU + ", huaweiPeriod=" + this.huaweiPeriod + ", freeTrialInDays=" + this.freeTrialInDays + ", mostOftenChosenVisible=" + this.mostOftenChosenVisible + ")";
    }

    /**
     * A null name, price or id throws before anything is assigned. The period, trial length and
     * flags are stored as given, with no range checks, so zero or negative values are accepted.
     */
    public HuaweiProductItemModel(String huaweiProductName, String huaweiProductPrice, String huaweiProductId, boolean huaweiForPL, boolean huaweiForEU, int huaweiPeriod, int freeTrialInDays, boolean mostOftenChosenVisible) {
        Intrinsics.checkNotNullParameter(huaweiProductName, "huaweiProductName");
        Intrinsics.checkNotNullParameter(huaweiProductPrice, "huaweiProductPrice");
        Intrinsics.checkNotNullParameter(huaweiProductId, "huaweiProductId");
        this.huaweiProductName = huaweiProductName;
        this.huaweiProductPrice = huaweiProductPrice;
        this.huaweiProductId = huaweiProductId;
        this.huaweiForPL = huaweiForPL;
        this.huaweiForEU = huaweiForEU;
        this.huaweiPeriod = huaweiPeriod;
        this.freeTrialInDays = freeTrialInDays;
        this.mostOftenChosenVisible = mostOftenChosenVisible;
    }

    public final String getHuaweiProductName() {
        return this.huaweiProductName;
    }

    public final String getHuaweiProductPrice() {
        return this.huaweiProductPrice;
    }

    public final boolean isHuaweiForPL() {
        return this.huaweiForPL;
    }

    public final boolean isHuaweiForEU() {
        return this.huaweiForEU;
    }

    public final int getHuaweiPeriod() {
        return this.huaweiPeriod;
    }

    public final int getFreeTrialInDays() {
        return this.freeTrialInDays;
    }

    public final boolean getMostOftenChosenVisible() {
        return this.mostOftenChosenVisible;
    }
}
