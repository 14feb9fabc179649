/*
 * Assembles a registration request from identifiers and device data, sends it through ApiConfig,
 * and stores the license from an accepted reply. performRequest runs the steps in order.
 * buildRequest wraps the map from getRequestParams, the request is executed, and then
 * handleResponse reads responseParams from that same RequestParams object. The AppSettings3
 * wrapper both supplies one outgoing value and receives the license.
 */
package unnamed;

import android.os.Build;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LicenseSession {
    public static final Companion Companion = new Companion(null);
    public final String guid;
    public final String huaweiId;
    public final AppSettings3 licenseManagerWrapper;
    public final String build;
    public static final Logger nullWrapper = null;

    public LicenseSession(String guid, String huaweiID, AppSettings3 licenseManagerWrapper, String build) {
        super();
        Intrinsics.checkNotNullParameter(guid, "guid");
        Intrinsics.checkNotNullParameter(huaweiID, "huaweiID");
        Intrinsics.checkNotNullParameter(licenseManagerWrapper, "licenseManagerWrapper");
        Intrinsics.checkNotNullParameter(build, "build");
        this.guid = guid;
        this.huaweiId = huaweiID;
        this.licenseManagerWrapper = licenseManagerWrapper;
        this.build = build;
    }

    public final HashMap<String, String> getRequestParams() {
        HashMap<String, String> params = new HashMap<>();
        // Keys are single letters. The device model comes from Build.MODEL and the value under D
        // is a fixed string. The rest come from constructor arguments or from the wrapper's
        // getPostalCode.
        params.put("I", this.huaweiId);
        params.put("G", this.guid);
        params.put("H", Build.MODEL);
        params.put("D", "9999");
        params.put("M", this.licenseManagerWrapper.getPostalCode());
        params.put("B", this.build);
        return params;
    }

    public final void performRequest() throws Exception {
        ServerRegistrationClient.RequestParams params = this.buildRequest();
        // handleResponse must run after this call, since it reads the reply from the same params
        // object.
        ApiConfig.INSTANCE.executeRequest(params, true, true);
        this.handleResponse(params);
    }

    public final void handleResponse(ServerRegistrationClient.RequestParams params) {
        String status = params.responseParams.get("S");
        // Only status OK or AL saves a license; any other status, or none, leaves stored data
        // untouched. If L is absent from an accepted reply, null is passed on.
        if (Intrinsics.areEqual(status, "OK") || Intrinsics.areEqual(status, "AL")) {
            String license = params.responseParams.get("L");
            this.saveLicense(license);
        }

    }

    public final void saveLicense(String license) {
        this.licenseManagerWrapper.setCountry(license);
    }

    public final ServerRegistrationClient.RequestParams buildRequest() {
        HashMap<String, String> params = this.getRequestParams();
        // Each call builds a fresh map, so values such as the postal code are read at request
        // time.
        return new ServerRegistrationClient.RequestParams(params);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
