/*
 * Decides whether a range of characters reads right-to-left. Each checker pairs an optional
 * estimator with a fallback direction. With no estimator, only the fallback answers. Otherwise the
 * estimator scans the range and returns 0 (RTL), 1 (LTR) or 2 (unknown), and only 2 falls back.
 * Two static helpers map Character.getDirectionality values onto those three codes.
 * LOCALE_DIRECTION reads its fallback from the default locale on every call.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Class that determines text directionality.
 */
public final class BidiDirectionality {
    /**
     * LTR and RTL have no estimator, so they answer false or true for any valid range without
     * reading the text.
     */
    public static final TextDirectionChecker LTR = new FixedDirectionality(null, false);
    public static final TextDirectionChecker RTL = new FixedDirectionality(null, true);
    /**
     * The first character with a strong or embedding/override direction decides. The fallback
     * applies only when the range has none.
     */
    public static final TextDirectionChecker FIRST_STRONG_LTR = new FixedDirectionality(FirstStrongEstimator.INSTANCE, false);
    public static final TextDirectionChecker FIRST_STRONG_RTL = new FixedDirectionality(FirstStrongEstimator.INSTANCE, true);
    /**
     * A single RTL character makes the range RTL. Text whose strong characters are all LTR gives
     * 1, and text with no strong characters falls back to LTR, so both return false.
     */
    public static final TextDirectionChecker ANY_STRONG_LTR = new FixedDirectionality(AnyStrongEstimator.RTL_INSTANCE, false);
    public static final TextDirectionChecker LOCALE_DIRECTION = LocaleDirectionality.INSTANCE;

    /**
     * Estimates the direction of a text range: 0 for right-to-left, 1 for left-to-right, 2 if unknown.
     */
    public interface DirectionalityEstimator {
        /**
         * The range starts at i and covers i2 characters, so it ends before i + i2.
         */
        int estimate(CharSequence charSequence, int i, int i2);
    }

    public abstract static class BaseDirectionality implements TextDirectionChecker {
        public final DirectionalityEstimator estimator;

        public abstract boolean isDefaultRtl();

        public BaseDirectionality(DirectionalityEstimator estimator) {
            this.estimator = estimator;
        }

        @Override
        public boolean isRtl(CharSequence charSequence, int i, int i2) {
            // Requires i + i2 <= length, tested by subtraction so that a large i + i2 cannot
            // overflow. For example, length 5, i=3, i2=3 gives 5-3=2 < 3, which throws.
            if (charSequence == null || i < 0 || i2 < 0 || charSequence.length() - i2 < i) {
                throw new IllegalArgumentException();
            }
            DirectionalityEstimator directionalityEstimator = this.estimator;
            return directionalityEstimator == null ? isDefaultRtl() : estimateRtl(charSequence, i, i2);
        }

        /**
         * Code 0 returns true and code 1 returns false. Any other code, such as 2 for "unknown",
         * defers to isDefaultRtl.
         */
        public final boolean estimateRtl(CharSequence charSequence, int i, int i2) {
            int direction = estimator.estimate(charSequence, i, i2);
            if (direction != 0) {
                return direction != 1 ? isDefaultRtl() : false;
            }
            return true;
        }
    }

    public static class FirstStrongEstimator implements DirectionalityEstimator {
        public static final FirstStrongEstimator INSTANCE = new FirstStrongEstimator();

        @Override
        public int estimate(CharSequence charSequence, int i, int i2) {
            int strongDirection = 2;
            // The loop stops as soon as a character gives 0 or 1. An empty range (i2 == 0) never
            // enters the loop and returns 2.
            for (int i3 = i2 + i; i < i3 && strongDirection == 2; i++) {
                strongDirection = toStrongDirection(Character.getDirectionality(charSequence.charAt(i)));
            }
            return strongDirection;
        }
    }

    public static class AnyStrongEstimator implements DirectionalityEstimator {
        public static final AnyStrongEstimator RTL_INSTANCE = new AnyStrongEstimator(true);
        public final boolean defaultRtl;

        public AnyStrongEstimator(boolean z) {
            this.defaultRtl = z;
        }

        @Override
        public int estimate(CharSequence charSequence, int i, int i2) {
            boolean z = false;
            for (int i3 = i2 + i; i < i3; i++) {
                switch (toDirectionality(Character.getDirectionality(charSequence.charAt(i)))) {
                    case 0:
                        // A character in the preferred direction (RTL when defaultRtl is true)
                        // returns at once. A character in the opposite direction is only
                        // remembered in z, and scanning continues.
                        if (this.defaultRtl) {
                            return 0;
                        }
                        z = true;
                        break;
                    case 1:
                        if (!this.defaultRtl) {
                            return 1;
                        }
                        z = true;
                        break;
                }
            }
            // Reaching this point with z set means only opposite-direction strong characters were
            // seen, so the opposite code is returned (1 when defaultRtl is true). No strong
            // characters gives 2.
            return z ? this.defaultRtl ? 1 : 0 : 2;
        }
    }

    public static class LocaleDirectionality extends BaseDirectionality {
        public static final LocaleDirectionality INSTANCE = new LocaleDirectionality();

        public LocaleDirectionality() {
            // With a null estimator, isRtl always returns the locale-based default and never reads
            // the text.
            super(null);
        }

        @Override
        public boolean isDefaultRtl() {
            // Re-reads Locale.getDefault() on every call, so a locale change takes effect
            // immediately. Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
            return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
        }
    }

    // Maps a Character directionality to 0 (right-to-left), 1 (left-to-right) or 2 (other).
    public static int toDirectionality(int i) {
        // Character directionality 0 is LEFT_TO_RIGHT, which maps to 1. Directionality 1 and 2
        // (RIGHT_TO_LEFT and RIGHT_TO_LEFT_ARABIC) map to 0. For example, an Arabic letter (2)
        // gives 0.
        if (i == 0) {
            return 1;
        }
        if (i != 1) {
            return i != 2 ? 2 : 0;
        }
        return 0;
    }

    // Like toDirectionality, but also treats embeddings and overrides as strong.
    public static int toStrongDirection(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    return 0;
                }
                // 14 and 15 are the LTR embedding and override, which map to 1. 16 and 17 are the
                // RTL embedding and override, which map to 0. Every other value is weak or neutral
                // and gives 2.
                switch (i) {
                    case 14:
                    case 15:
                        return 1;
                    case 16:
                    case 17:
                        return 0;
                    default:
                        return 2;
                }
            }
            return 0;
        }
        return 1;
    }

    /**
     * The fallback direction is fixed at construction and used whenever the estimator is null or
     * reports 2.
     */
    public static class FixedDirectionality extends BaseDirectionality {
        public final boolean defaultRtl;

        public FixedDirectionality(DirectionalityEstimator estimator, boolean defaultRtl) {
            super(estimator);
            this.defaultRtl = defaultRtl;
        }

        @Override
        public boolean isDefaultRtl() {
            return this.defaultRtl;
        }
    }
}
