/*
 * Maps a short distributor code to a Distributor constant by comparing it case-insensitively
 * against nine fixed codes in turn. The first match wins; null or any other string yields
 * Distributor.UNKNOWN.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Parser for device distributor codes.
 *
 */
public final class DistributorParser {
    public final Distributor parseDistributor(String input) {
        Distributor d;
        // Each match breaks out of the labelled block and so skips the UNKNOWN fallback, which a
        // null input or a miss on every code reaches; for example "DPD" or "dPd" gives DPD, while
        // " dpd" gives UNKNOWN because the input is not trimmed.
        checkDistributor:
        {
            if (input != null) {
                if (this.equalsIgnoreCase(input, "dhl")) {
                    d = Distributor.DHL;
                    break checkDistributor;
                } else if (this.equalsIgnoreCase(input, "dpd")) {
                    d = Distributor.DPD;
                    break checkDistributor;
                } else if (this.equalsIgnoreCase(input, "f&f")) {
                    d = Distributor.F_AND_F;
                    break checkDistributor;
                } else if (this.equalsIgnoreCase(input, "hua")) {
                    d = Distributor.HUAWEI;
                    break checkDistributor;
                } else if (this.equalsIgnoreCase(input, "gpl")) {
                    d = Distributor.GOOGLE_PLAY;
                    break checkDistributor;
                } else if (this.equalsIgnoreCase(input, "opy")) {
                    d = Distributor.OPERATOR_PLAY;
                    break checkDistributor;
                } else if (this.equalsIgnoreCase(input, "ops")) {
                    d = Distributor.OPERATOR_PLUS;
                    break checkDistributor;
                } else if (this.equalsIgnoreCase(input, "opo")) {
                    d = Distributor.OPERATOR_ORANGE;
                    break checkDistributor;
                } else if (this.equalsIgnoreCase(input, "opt")) {
                    d = Distributor.OPERATOR_T_MOBILE;
                    break checkDistributor;
                }
            }

            d = Distributor.UNKNOWN;
        }

        Distributor result = d;
        return result;
    }

    public final boolean equalsIgnoreCase(String input, String value) {
        // Uses Kotlin's equals with ignoreCase true; parseDistributor only calls this after
        // checking that the input is not null.
        return StringsKt.equals(input, value, true);
    }
}
