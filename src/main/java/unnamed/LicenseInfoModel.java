/*
 * Immutable value holding license details taken from a LicenseManagerWrapper and a LicenseInfo.
 * The nested LicenseInfoBuilder, reached through the shared BUILDER instance, reads each field
 * from those two sources, turns the license kind into a short label with resolveLicenseType, and
 * passes everything to the constructor. The constructor throws on any null argument, which lets
 * hashCode call each field's hashCode directly. equals, hashCode and toString cover all eight
 * fields, and toMap exposes them as name-to-value pairs.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import java.util.List;
import java.util.Map;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LicenseInfoModel {
    public final String expirationDate;
    public final String emailAddress;
    public final String guid;
    public final String licenseMapType;
    public final String licenseNumber;
    public final String licenseVersion;
    public final List<String> subscriptions;
    public final boolean valid;

    /**
     * Every reference argument is checked before any field is set, so a null leaves no partly
     * built object; valid is a primitive and needs no check.
     */
    public LicenseInfoModel(final String expirationDate,
                            final String emailAddress,
                            final String guid,
                            final String licenseMapType,
                            final String licenseNumber,
                            final String licenseVersion,
                            final List<String> subscriptions,
                            final boolean valid) {
        Intrinsics.checkNotNull(expirationDate, "expirationDate");
        Intrinsics.checkNotNull(emailAddress, "emailAddress");
        Intrinsics.checkNotNull(guid, "guid");
        Intrinsics.checkNotNull(licenseMapType, "licenseMapType");
        Intrinsics.checkNotNull(licenseNumber, "licenseNumber");
        Intrinsics.checkNotNull(licenseVersion, "licenseVersion");
        Intrinsics.checkNotNull(subscriptions, "subscriptions");
        this.expirationDate = expirationDate;
        this.emailAddress = emailAddress;
        this.guid = guid;
        this.licenseMapType = licenseMapType;
        this.licenseNumber = licenseNumber;
        this.licenseVersion = licenseVersion;
        this.subscriptions = subscriptions;
        this.valid = valid;
    }

    /**
     * Fields are compared one by one in declaration order, and the first difference returns false;
     * subscriptions are compared with the list's own equals, so two lists with the same elements
     * in the same order match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LicenseInfoModel)) {
            return false;
        }
        LicenseInfoModel model = (LicenseInfoModel) other;
        if (!Intrinsics.areEqual(expirationDate, model.expirationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(emailAddress, model.emailAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(guid, model.guid)) {
            return false;
        }
        if (!Intrinsics.areEqual(licenseMapType, model.licenseMapType)) {
            return false;
        }
        if (!Intrinsics.areEqual(licenseNumber, model.licenseNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(licenseVersion, model.licenseVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(subscriptions, model.subscriptions)) {
            return false;
        }
        return valid == model.valid;
    }

    /**
     * Keys are the field names, listed with licenseNumber ahead of licenseMapType, and valid is
     * boxed to a Boolean; callers reading by key need not care about that order.
     */
    public final Map<String, Object> toMap() {
        return MapsKt.mapOf(TuplesKt.to("expirationDate", expirationDate),
                TuplesKt.to("emailAddress", emailAddress), TuplesKt.to("guid", guid),
                TuplesKt.to("licenseNumber", licenseNumber), TuplesKt.to("licenseMapType", licenseMapType),
                TuplesKt.to("licenseVersion", licenseVersion), TuplesKt.to("subscriptions", subscriptions),
                TuplesKt.to("valid", valid));
    }

    @Override
    public int hashCode() {
        // Folds the eight field hashes with multiplier 31 in the same field order equals uses, so
        // equal models give equal codes; overflow simply wraps around.
        return ((((((expirationDate.hashCode() * 31 + emailAddress.hashCode()) * 31 + guid.hashCode()) * 31
                + licenseMapType.hashCode()) * 31 + licenseNumber.hashCode()) * 31 + licenseVersion.hashCode()) * 31
                + subscriptions.hashCode()) * 31 + Boolean.hashCode(valid);
    }

    @Override
    public String toString() {
        return "LicenseInfoModel(expirationDate=" + expirationDate + ", emailAddress=" + emailAddress + ", guid=" + guid
                + ", licenseMapType=" + licenseMapType + ", licenseNumber=" + licenseNumber + ", licenseVersion="
                + licenseVersion + ", subscriptions=" + subscriptions + ", valid=" + valid + ")";
    }

    /**
     * Holds no state, so the single BUILDER instance can serve every call.
     */
    public static final class LicenseInfoBuilder {

        /**
         * The marker argument is ignored; this constructor only delegates to the no-argument one.
         */
        public LicenseInfoBuilder(DefaultConstructorMarker marker) {
            this();
        }

        public LicenseInfoBuilder() {
        }

        /**
         * Both inputs are checked first, then each wrapper getter whose result feeds a constructor
         * argument is checked by checkNotNullExpressionValue, which throws if the getter returned
         * null.
         */
        public final LicenseInfoModel createLicenseInfo(LicenseManagerWrapper licenseManagerWrapper,
                                                        LicenseInfo licenseInfo) {
            Intrinsics.checkNotNull(licenseManagerWrapper, "licenseManagerWrapper");
            Intrinsics.checkNotNull(licenseInfo, "licenseInfo");
            // The expirationDate value is the getCountry() string with " 23:59:59" appended, e.g.
            // "X" becomes "X 23:59:59".
            String expirationDate = licenseManagerWrapper.getCountry() + " 23:59:59";
            String emailAddress = licenseManagerWrapper.getLicenseEmail();
            Intrinsics.checkNotNullExpressionValue(emailAddress, "getLicenseEmail(...)");
            String guid = licenseManagerWrapper.getUserName();
            Intrinsics.checkNotNullExpressionValue(guid, "getUserName(...)");
            String licenseMapType = licenseInfo.getLicenseType();
            Intrinsics.checkNotNullExpressionValue(licenseMapType, "getLicenseType(...)");
            String licenseNumber = licenseManagerWrapper.getLicenseNumber();
            Intrinsics.checkNotNullExpressionValue(licenseNumber, "getLicenseNumber(...)");
            // licenseVersion holds the label from resolveLicenseType, while licenseMapType above
            // holds the raw getLicenseType() value.
            String licenseVersion = this.resolveLicenseType(licenseInfo);
            // subscriptions is always an empty list here, whatever the license holds.
            List<String> subscriptions = ListUtilsKt.emptyList();
            // valid is taken from isTrafficEnabled() on the wrapper.
            boolean valid = licenseManagerWrapper.isTrafficEnabled();
            return new LicenseInfoModel(expirationDate, emailAddress, guid, licenseMapType, licenseNumber, licenseVersion, subscriptions, valid);
        }

        /**
         * Checks run in a fixed order and the first true one decides: a license that is both a
         * Google Play subscription and a Play Store license yields "SUBSCRIPTION", not "PLAY"; one
         * matching none of the four checks yields "OTHER".
         */
        public final String resolveLicenseType(LicenseInfo licenseInfo) {
            if (licenseInfo.isGooglePlaySubscription()) {
                return "SUBSCRIPTION";
            } else if (licenseInfo.isHuaweiSubscription()) {
                return "SUBSCRIPTION";
            } else if (licenseInfo.isPlayStoreLicense()) {
                return "PLAY";
            } else {
                return licenseInfo.isAdyenLicense() ? "ADYEN" : "OTHER";
            }
        }
    }


    public static final LicenseInfoModel.LicenseInfoBuilder BUILDER = new LicenseInfoModel.LicenseInfoBuilder((DefaultConstructorMarker)null);

}
