/*
 * Record of one license: its info object and number, descriptive strings, four status flags, a
 * subscription checker, a note and a prolongation status. The primary constructor stores
 * everything as given and requires only the info and the number to be non-null. The second
 * constructor replaces arguments with defaults chosen by a bit mask and then delegates to the
 * primary one. licenseNumber can later be replaced through its setter, and licenseInfo is a
 * non-final public field; all other fields are final.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class LicenseDetails {
    public final String holderName;
    public final LicenseManager.StatusListener licenseType;
    public final String issuer;
    public final boolean isActive;
    public LicenseInfo licenseInfo;
    public final boolean isRenewable;
    public final ProlongationStatus details;
    public final GoogleApiSubscriptionChecker status;
    public final String note;
    public final boolean isTrial;
    public final boolean isValid;
    public String licenseNumber;

    public LicenseDetails(LicenseInfo licenseInfo, String licenseNumber, LicenseManager.StatusListener licenseType, String issuer, String holderName,  boolean isTrial, boolean isValid, boolean isRenewable, boolean isActive,  GoogleApiSubscriptionChecker status,   String note,   ProlongationStatus details) {
        // checkNotNullParameter throws a NullPointerException naming the parameter when it is
        // null. The other reference arguments are not checked and may be null.
        Intrinsics.checkNotNullParameter(licenseInfo, "licenseInfo");
        Intrinsics.checkNotNullParameter(licenseNumber, "licenseNumber");
        this.licenseInfo = licenseInfo;
        this.licenseNumber = licenseNumber;
        this.licenseType = licenseType;
        this.issuer = issuer;
        this.holderName = holderName;
        this.isTrial = isTrial;
        this.isValid = isValid;
        this.isRenewable = isRenewable;
        this.isActive = isActive;
        this.status = status;
        this.note = note;
        this.details = details;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public LicenseDetails(LicenseInfo licenseInfo, String licenseNumber, LicenseManager.StatusListener licenseType, String issuer, String holderName, boolean isTrial, boolean isValid, boolean isRenewable, boolean isActive, GoogleApiSubscriptionChecker status, String note, ProlongationStatus details, int mask, DefaultConstructorMarker marker) {
        // Bits 1 and 2 are never tested, so the first two arguments always pass through and are
        // still null-checked. For example, mask 0x14 sets bits 0x4 and 0x10, which turns
        // licenseType and holderName into null and keeps everything else. Mask 0x1E0 sets all four
        // flags to false.
        this(licenseInfo, licenseNumber, (mask & 4) != 0 ? null : licenseType, (mask & 8) != 0 ? null : issuer, (mask & 0x10) != 0 ? null : holderName, (mask & 0x20) != 0 ? false : isTrial, (mask & 0x40) != 0 ? false : isValid, (mask & 0x80) != 0 ? false : isRenewable, (mask & 0x100) != 0 ? false : isActive, (mask & 0x200) != 0 ? null : status, (mask & 0x400) != 0 ? null : note, (mask & 0x800) != 0 ? null : details);
    }


    public final boolean isValid() {
        return this.isValid;
    }

    public final LicenseManager.StatusListener getLicenseType() {
        return this.licenseType;
    }


    public final LicenseInfo getLicenseInfo() {
        return this.licenseInfo;
    }


    public final boolean isRenewable() {
        return this.isRenewable;
    }


    public final GoogleApiSubscriptionChecker getStatus() {
        return this.status;
    }


    public final boolean isTrial() {
        return this.isTrial;
    }


    public final String getLicenseNumber() {
        return this.licenseNumber;
    }

    public final String getIssuer() {
        return this.issuer;
    }


    public final String getHolderName() {
        return this.holderName;
    }

    public final void setLicenseNumber(String str) {
        // Rejects null with the same check the constructor uses, so licenseNumber is never null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.licenseNumber = str;
    }

    public final String getNote() {
        return this.note;
    }


    public final boolean isActive() {
        return this.isActive;
    }


    public final ProlongationStatus getDetails() {
        return this.details;
    }
}
