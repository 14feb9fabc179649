package unnamed;

import android.os.Build;

public class PendingIntentFlags2 {


    /**
     * Bit 26 matches PendingIntent.FLAG_IMMUTABLE; using the literal avoids needing that constant
     * from the SDK.
     */
    private static final int FLAG_IMMUTABLE = 1 << 26;


    public static int getImmutableFlag() {
        return FLAG_IMMUTABLE;
    }


    // The immutable flag is only added on API 31 and above
    public static int getMutabilityFlag() {
        return (Build.VERSION.SDK_INT >= 31) ? (
            getImmutableFlag()
        ) : 0;
    }


    public static int withMutabilityFlag(int flags) {
        return flags | getMutabilityFlag();
    }

}
