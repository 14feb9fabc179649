/*
 * Holds the three parts of a compact JWS and joins them with dots. It refuses to build either
 * string while a part it needs is null or empty.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.wisesecurity.ucs.common.exception.UcsException;

@Deprecated
public class UcsAuthToken {
    public String header;
    public String payload;
    public String signature;

    /**
     * Example: header h, payload p and signature s give h.p.s. getSignStr checks the header and
     * payload again.
     */
    public String getJwsToken() throws UcsException {
        if (TextUtils.isEmpty(header) || TextUtils.isEmpty(payload) || TextUtils.isEmpty(signature)) {
            throw new UcsException(2001L, "get  AppAuthtication JWS is empty...");
        }
        return getSignStr() + "." + signature;
    }

    public String getSignStr() throws UcsException {
        if (TextUtils.isEmpty(header) || TextUtils.isEmpty(payload)) {
            throw new UcsException(2001L, "Get AppAuthtication signStr error");
        }
        return header + "." + payload;
    }
}
