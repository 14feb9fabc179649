/*
 * An immutable pairing of a float progress with a non-null Feature, with value-based equals,
 * hashCode and toString over both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressableFeature {
    public final float progress;
    public final Feature feature;

    public ProgressableFeature(float progress, Feature feature) {
        // A null feature fails here at construction, so the later feature.hashCode() call never
        // meets null.
        Intrinsics.checkNotNullParameter(feature, "feature");
        this.progress = progress;
        this.feature = feature;
    }

    public final Feature getFeature() {
        return this.feature;
    }

    public final float getProgress() {
        return this.progress;
    }

    public int hashCode() {
        // For example, a progress of 0.0f has a Float.hashCode of 0, so the result is just
        // feature.hashCode().
        return (Float.hashCode(this.progress) * 31) + this.feature.hashCode();
    }

    public String toString() {
        return "ProgressableFeature(progress=" + this.progress + ", feature=" + this.feature + ")";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressableFeature)) {
            return false;
        }
        ProgressableFeature progressableFeature = (ProgressableFeature) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // keeps equals consistent with Float.hashCode.
        if (Float.compare(this.progress, progressableFeature.progress) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.feature, progressableFeature.feature)) {
            return false;
        }
        return true;
    }
}
