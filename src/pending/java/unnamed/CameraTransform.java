/*
 * Holds a final scale, translation and pivot for a camera view, built through a fluent Builder.
 * Fields left unset fall back to scale 1, translation (0, 0) and pivot (1, 1).
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Describes a camera view projection: scale, translation and pivot.
 */
public class CameraTransform {

    public final float scale;

    @NonNull
    public final DataPair<Float, Float> translation;

    @NonNull
    public final DataPair<Float, Float> pivot;

    public CameraTransform(float scale, @NonNull DataPair<Float, Float> translation,
            @NonNull DataPair<Float, Float> pivot) {
        this.scale = scale;
        this.translation = translation;
        this.pivot = pivot;
    }

    /**
     * DEFAULT uses the same values as a fresh Builder, so new Builder().build() gives an equal set
     * of values.
     */
    @NonNull
    public static final CameraTransform DEFAULT = new Builder()
            .scale(1f)
            .translation(0f, 0f)
            .pivot(1f, 1f)
            .build();

    /**
     * Scale value
     */
    public float getScale() {
        return scale;
    }

    /**
     * @return Translation
     */
    @NonNull
    public DataPair<Float, Float> getTranslation() {
        return translation;
    }

    /**
     * Pivot point.
     */
    @NonNull
    public DataPair<Float, Float> getPivot() {
        return pivot;
    }

    public static final class Builder {
        /**
         * Builder fields are public and mutable. Each setter replaces one field and returns this
         * so calls can chain, and the last call for a field wins.
         */
        public float scale = 1f;
        @NonNull
        public DataPair<Float, Float> translation = DataPair.of(0f, 0f);
        @NonNull
        public DataPair<Float, Float> pivot = DataPair.of(1f, 1f);

        public Builder() {
        }

        /**
         * Scale value
         */
        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        /**
         * @param x Translation along the X axis
         * @param y Translation along the Y axis
         */
        public Builder translation(float x, float y) {
            // Each call creates a new pair instead of changing the old one, so transforms already
            // built keep their translation.
            this.translation = DataPair.of(x, y);
            return this;
        }

        /**
         * Pivot point.
         */
        public Builder pivot(float x, float y) {
            this.pivot = DataPair.of(x, y);
            return this;
        }

        public CameraTransform build() {
            return new CameraTransform(
                    scale,
                    translation,
                    pivot
            );
        }
    }
}
