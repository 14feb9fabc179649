/*
 * Value object wrapping a single ProlongationStatus; its equality, hash and text all come from
 * that one field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VerifySubscriptionModel {
    public final ProlongationStatus prolongationType;

    public VerifySubscriptionModel(ProlongationStatus prolongationType) {
        // Rejecting null here is what lets hashCode call prolongationType.hashCode() without a
        // check.
        Intrinsics.checkNotNullParameter(prolongationType, "prolongationType");
        this.prolongationType = prolongationType;
    }

    public final ProlongationStatus getProlongationType() {
        return this.prolongationType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerifySubscriptionModel)) {
            return false;
        }
        VerifySubscriptionModel model = (VerifySubscriptionModel) other;
        // The comparison uses !=, so two models are equal only when they hold the same
        // ProlongationStatus instance.
        if (prolongationType != model.prolongationType) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return prolongationType.hashCode();
    }

    /**
     * Produces text such as VerifySubscriptionModel(prolongationType=X), using the status's own
     * toString.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("VerifySubscriptionModel(prolongationType=");
        stringBuilder.append(prolongationType);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
