/*
 * Turns the panel scale chosen in the default shared preferences into a factor relative to the
 * last entry of the settings_scale_values_entry_values array. getScale delegates to
 * Companion.computeScale, which parses the stored choice or, when none is stored, the default from
 * resolveScaleValue. That default is worked out once and kept in the static cachedScaleValue: the
 * second-to-last array entry when findScaleIndex yields 3, otherwise
 * SettingsValues.GeneralSettings.panelsScaleDefault.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;
import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.settings.SettingsValues;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleSettings {
    /**
     * Null or empty means no default has been resolved yet, so resolveScaleValue reads resources
     * again.
     */
    public static String cachedScaleValue;
    public static final Companion companion = new Companion ();

    public ScaleSettings() {
    }

    public static final String getCachedScaleValue() {
        return cachedScaleValue;
    }

    public static final void setCachedScaleValue(String value) {
        cachedScaleValue = value;
    }

    public static final float getScale() {
        return companion.computeScale();
    }

    public static final class LicenceHolder {
        public static final ScaleSettings.LicenceHolder instance = new ScaleSettings.LicenceHolder();

        public static final String getLicenceNumber() {
            return PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getString("amLicenceNumberNoVerify", "");
        }
    }

    public static final class Companion {
        public final float computeScale() {
            // The fallback argument is evaluated on every call, so resolveScaleValue runs even
            // when a choice is stored, though once cached it only checks the cache.
            String string = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx())
                .getString(SettingsValues.GeneralSettings.panelsScaleKey, this.resolveScaleValue());
            Intrinsics.checkNotNull(string);
            float selectedScale = Float.parseFloat(string);
            float maxScale = this.getMaxScale();
            // With a last entry of 1.5: a stored 1.5 or 1.0 gives 1.0, and a stored 1.2 gives 1.2
            // / 1.5 = 0.8.
            if (selectedScale == maxScale) {
                return 1.0F;
            } else {
                return selectedScale == 1.0F ? 1.0F : selectedScale * 1.0F / maxScale;
            }
        }

        public final int findScaleIndex() {
            TypedArray array = AppBase.getAppCtx().getResources()
                .obtainTypedArray(R.array.settings_scale_values_entry_values);
            Intrinsics.checkNotNullExpressionValue(array, "obtainTypedArray(...)");
            int size = array.length();
            String[] values = new String[size];
            int i = 0;

            // Every string is copied out before recycle, since a TypedArray must not be read after
            // it is recycled.
            for (; i < size; ++i) {
                values[i] = array.getString(i);
            }

            array.recycle();
            float maxScale = this.getMaxScale();

            // Entry 0 is never tested; the loop stops at the first entry above 1.25 or whose ratio
            // to the last entry is at most 1. With 1.0, 1.1, 1.2, 1.5 it stops at 1, because 1.1 /
            // 1.5 is below 1. With no stop i ends at size, and with fewer than two entries the
            // result is 1.
            for (i = 1; i < size; ++i) {
                String value = values[i];
                Intrinsics.checkNotNull(value);
                float currentScale = Float.parseFloat(value);
                if (currentScale > 1.25F || currentScale * 1.0F / maxScale <= 1.0F) {
                    break;
                }
            }

            return i;
        }

        public final String resolveScaleValue() {
            if (!TextUtils.isEmpty(ScaleSettings.getCachedScaleValue())) {
                return ScaleSettings.getCachedScaleValue();
            } else {
                String defaultScaleValue;
                // A result of 3 means the loop reached index 3, so at least four entries exist and
                // length - 2 is in range.
                if (3 == this.findScaleIndex()) {
                    String[] scaleValues = AppBase.getAppCtx().getResources()
                        .getStringArray(R.array.settings_scale_values_entry_values);
                    Intrinsics.checkNotNullExpressionValue(scaleValues, "getStringArray(...)");
                    defaultScaleValue = scaleValues[scaleValues.length - 2];
                } else {
                    defaultScaleValue = SettingsValues.GeneralSettings.panelsScaleDefault;
                }

                ScaleSettings.setCachedScaleValue(defaultScaleValue);
                return ScaleSettings.getCachedScaleValue();
            }
        }

        /**
         * Same test resolveScaleValue uses to pick the second-to-last entry; it reads the resource
         * array on each call.
         */
        public final boolean hasThreeScales() {
            return 3 == this.findScaleIndex();
        }

        public final float getMaxScale() {
            String[] scaleValues = AppBase.getAppCtx().getResources().getStringArray(R.array.settings_scale_values_entry_values);
            Intrinsics.checkNotNullExpressionValue(scaleValues, "getStringArray(...)");
            // The array must be non-empty with a numeric last entry, and it is read from resources
            // on every call.
            String lastValue = scaleValues[scaleValues.length - 1];
            Intrinsics.checkNotNullExpressionValue(lastValue, "get(...)");
            return Float.parseFloat(lastValue);
        }
    }
}
