/*
 * Maps the EU license region to its code "EU" and to the country codes it includes, here only PL.
 */
package pl.galnovex.common.license;

import java.util.Arrays;
import java.util.List;

/**
 * License region together with the country codes it includes.
 */
public enum LicenseInheritance {
    EU {
        @Override
        public String getCode() {
            return "EU";
        }

        @Override
        public List<String> getInheritedCodes() {
            return Arrays.asList(new String[]{"PL"});
        }
    };

    public abstract String getCode();

    public abstract List<String> getInheritedCodes();
}
