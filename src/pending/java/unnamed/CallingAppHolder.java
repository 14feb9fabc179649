/*
 * Holds the PackageSignature of the calling app and rejects null when it is constructed.
 */
package unnamed;

public final class CallingAppHolder {
    public final PackageSignature callingAppInfo;


    public CallingAppHolder(PackageSignature callingAppInfo) {
        Intrinsics.checkNotNullParameter(callingAppInfo, "callingAppInfo");
        this.callingAppInfo = callingAppInfo;
    }
}
