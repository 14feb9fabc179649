/*
 * Helpers that read the running app's first signing signature as a string and hex-encode digests
 * of strings.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import pl.galnovex.common.AppBase;

public class AppSignatureUtils {

    /**
     * Each byte is masked to 0..255 and printed as two lowercase hex digits, so -1 becomes "ff"
     * and the result is twice the array length.
     */
    public static final String toHex(byte [] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            sb.append(String.format("%02x", bytes[i] & 0xff));
        }
        return sb.toString();
    }

    public static final String getAppSignature() {
        PackageManager manager;
        PackageInfo info;
        Signature[] signatures;
        Context context = AppBase.getAppCtx();
        String packageName = context.getPackageName();
        try {
            manager = context.getPackageManager();
            info = manager.getPackageInfo(packageName,64);
        } catch ( PackageManager.NameNotFoundException e) {
            // An unknown package yields null instead of an exception.
            return null;
        }
        signatures = info.signatures;
        return signatures[0].toCharsString();
    }

    public static final String digestString(String code) {
        // getBytes uses the platform's default charset, so for non-ASCII input the digest depends
        // on that charset.
        return toHex( new Md5Digest().digest(code.getBytes()));
    }

    public static final String digestStringAlt(String code) {
        return toHex( new SecondaryDigest().digest(code.getBytes()));
    }
}
