/*
 * Identifies SMS subscription plans by region and length. parseAbonamentType normalises a text
 * description and matches it against each plan's key, which is built from the plan's country code
 * and day count. Each enum constant supplies those values along with region flags, and UNKNOWN
 * stands for anything that could not be matched. getLocalizedName turns a known plan into a
 * branded region name.
 */
package pl.galnovex.common.billing.sms;

import android.text.TextUtils;

import pl.galnovex.automapa.R;
import pl.galnovex.common.brand.BrandResources;

import unnamed.AssertUtils;

public class IntegratorPurchaseConst {
    
    public static String getPremiumSmsNumber() {
        return "80460";
    }

    public static IntegratorAbonamentType parseAbonamentType(String description) {
        // Underscores are removed and letters upper-cased before matching, so "pl_30" becomes
        // "PL30".
        String preparedDescription = description.replace("_", "").toUpperCase();
        if (TextUtils.isEmpty(preparedDescription)) {
            return IntegratorAbonamentType.UNKNOWN;
        }
        // Keys are found by substring, e.g. "SMSEU30DAYS" contains "EU30" and returns EU30. No key
        // occurs inside another, so the order of the checks does not change which plan a
        // description with a single key gets.
        if (preparedDescription.contains(IntegratorAbonamentType.PL7.getKey())) {
            return IntegratorAbonamentType.PL7;
        }
        if (preparedDescription.contains(IntegratorAbonamentType.PL30.getKey())) {
            return IntegratorAbonamentType.PL30;
        }
        if (preparedDescription.contains(IntegratorAbonamentType.EU7.getKey())) {
            return IntegratorAbonamentType.EU7;
        }
        if (preparedDescription.contains(IntegratorAbonamentType.EU30.getKey())) {
            return IntegratorAbonamentType.EU30;
        }
        // A non-empty description with no known key is reported through AssertUtils, and if that
        // call returns, the method yields UNKNOWN.
        AssertUtils.check(false, "wrong description: " + preparedDescription);
        return IntegratorAbonamentType.UNKNOWN;
    }

    /**
     * Each constant overrides the four abstract accessors, and the shared methods derive the key
     * and the display name from them.
     */
    public enum IntegratorAbonamentType {
        PL7 {

            @Override
            public boolean isPolish() {
                return true;
            }

            @Override
            public boolean isEuropean() {
                return false;
            }

            @Override
            public String getCountryCode() {
                return "PL";
            }

            @Override
            public int getDays() {
                return 7;
            }
        },

        PL30 {

            @Override
            public boolean isPolish() {
                return true;
            }

            @Override
            public boolean isEuropean() {
                return false;
            }

            @Override
            public String getCountryCode() {
                return "PL";
            }

            @Override
            public int getDays() {
                return 30;
            }
        },

        EU7 {

            @Override
            public boolean isPolish() {
                return false;
            }

            @Override
            public boolean isEuropean() {
                return true;
            }

            @Override
            public String getCountryCode() {
                return "EU";
            }

            @Override
            public int getDays() {
                return 7;
            }
        },

        EU30 {

            @Override
            public boolean isPolish() {
                return false;
            }

            @Override
            public boolean isEuropean() {
                return true;
            }

            @Override
            public String getCountryCode() {
                return "EU";
            }

            @Override
            public int getDays() {
                return 30;
            }
        },

        /**
         * With a null country code and 0 days, UNKNOWN's key concatenates to "null0", which
         * parseAbonamentType never searches for.
         */
        UNKNOWN {

            @Override
            public boolean isPolish() {
                return false;
            }

            @Override
            public boolean isEuropean() {
                return false;
            }

            @Override
            public String getCountryCode() {
                return null;
            }

            @Override
            public int getDays() {
                return 0;
            }
        };

        public abstract String getCountryCode();

        public abstract int getDays();

        public abstract boolean isEuropean();

        public abstract boolean isPolish();

        /**
         * For example, PL with 7 days gives "PL7" and EU with 30 gives "EU30"; these are the
         * strings parseAbonamentType looks for.
         */
        public String getKey() {
            return getCountryCode() + getDays();
        }

        /**
         * Chooses the branded name by the first letter of the country code: codes starting with
         * "P" get the country string and all others the Europe string. UNKNOWN is rejected first
         * because its null code would fail at startsWith.
         */
        public String getLocalizedName() throws Exception {
            if (IntegratorAbonamentType.UNKNOWN.equals(this)) {
                throw new Exception("Wrong product type");
            }
            if (getCountryCode().startsWith("P")) {
                return BrandResources.getBrandedString(R.string.s_country_31);
            }
            return BrandResources.getBrandedString(R.string.europe_name);
        }
    }
}
