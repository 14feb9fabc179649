/*
 * Builds a one-line debug text for an Android Intent. describe writes the hash, action,
 * categories, data and component into one StringBuilder, then calls appendFlags,
 * appendExtrasStatus and appendExtras in that order, so each adds its part at the current end.
 * FLAG_NAMES is filled once by the static block and maps single flag bit values to names, and
 * appendFlags matches the intent's flags against it. Extras that cannot be unparcelled are caught
 * in each helper and written as notes, so the rest of the text is still built.
 */
package unnamed;

import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Bundle;

import java.util.HashMap;

import pl.galnovex.common.util.PrefKeys;

public class IntentDebugFormatter {
    /**
     * Public and mutable, so any put made on this map also changes what appendFlags prints.
     */
    public static final HashMap<Integer, String> FLAG_NAMES = new HashMap<>();
    public static String TAG = PrefKeys.classTag(IntentDebugFormatter.class);

    static {
        FLAG_NAMES.put(32768, "FLAG_ACTIVITY_CLEAR_TASK");
        FLAG_NAMES.put(536870912, "FLAG_ACTIVITY_SINGLE_TOP");
        FLAG_NAMES.put(4194304, "FLAG_ACTIVITY_BROUGHT_TO_FRONT");
        FLAG_NAMES.put(67108864, "FLAG_ACTIVITY_CLEAR_TOP");
        FLAG_NAMES.put(8388608, "FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS");
        FLAG_NAMES.put(33554432, "FLAG_ACTIVITY_FORWARD_RESULT");
        FLAG_NAMES.put(1048576, "FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY");
        FLAG_NAMES.put(134217728, "FLAG_ACTIVITY_MULTIPLE_TASK");
        FLAG_NAMES.put(8192, "FLAG_ACTIVITY_NEW_DOCUMENT");
        FLAG_NAMES.put(268435456, "FLAG_ACTIVITY_NEW_TASK");
        FLAG_NAMES.put(65536, "FLAG_ACTIVITY_NO_ANIMATION");
        FLAG_NAMES.put(1073741824, "FLAG_ACTIVITY_NO_HISTORY");
        FLAG_NAMES.put(262144, "FLAG_ACTIVITY_NO_USER_ACTION");
        FLAG_NAMES.put(16777216, "FLAG_ACTIVITY_PREVIOUS_IS_TOP");
        FLAG_NAMES.put(131072, "FLAG_ACTIVITY_REORDER_TO_FRONT");
        FLAG_NAMES.put(2097152, "FLAG_ACTIVITY_RESET_TASK_IF_NEEDED");
        FLAG_NAMES.put(8192, "FLAG_ACTIVITY_RETAIN_IN_RECENTS");
        FLAG_NAMES.put(16384, "FLAG_ACTIVITY_TASK_ON_HOME");
        FLAG_NAMES.put(8, "FLAG_DEBUG_LOG_RESOLUTION");
        FLAG_NAMES.put(16, "FLAG_EXCLUDE_STOPPED_PACKAGES");
        FLAG_NAMES.put(4, "FLAG_FROM_BACKGROUND");
        FLAG_NAMES.put(64, "FLAG_GRANT_PERSISTABLE_URI_PERMISSION");
        FLAG_NAMES.put(128, "FLAG_GRANT_PREFIX_URI_PERMISSION");
        FLAG_NAMES.put(1, "FLAG_GRANT_READ_URI_PERMISSION");
        FLAG_NAMES.put(2, "FLAG_GRANT_WRITE_URI_PERMISSION");
        FLAG_NAMES.put(32, "FLAG_INCLUDE_STOPPED_PACKAGES");
        FLAG_NAMES.put(268435456, "FLAG_RECEIVER_FOREGROUND");
        FLAG_NAMES.put(134217728, "FLAG_RECEIVER_NO_ABORT");
        FLAG_NAMES.put(1073741824, "FLAG_RECEIVER_REGISTERED_ONLY");
        FLAG_NAMES.put(536870912, "FLAG_RECEIVER_REPLACE_PENDING");
        FLAG_NAMES.put(524288, "FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET");
    }

    /**
     * Tells whether the extras are non-empty; a bundle holding an unknown class instance
     * is reported in {@code sb} and counted as having extras.
     *
     * @param sb information appendix
     * @param extras to check
     * @return true if there are extras or they could not be read
     */
    public static boolean appendExtrasStatus(StringBuilder sb, Bundle extras) {
        try {
            return extras != null && !extras.isEmpty();
        } catch (BadParcelableException e) {
            sb.append("Extra contains unknown class instance ");
            return true;
        }
    }

    public static String describe(Intent intent) {
        if (intent == null) {
            // A null intent yields an empty string, not "null".
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Bundle extras = intent.getExtras();
        // The identity hash in hex helps tell apart intent objects that print alike, e.g.
        // "[Intent[@1a2b3c] content:".
        sb.append("[Intent[@" + Integer.toHexString(intent.hashCode()) + "] content:");
        sb.append(", action:" + intent.getAction());
        sb.append(", category:" + intent.getCategories());
        sb.append(", data:" + intent.getDataString());
        // A null component prints as "null/null"; otherwise the package name, a slash, then the
        // class name.
        sb.append(", component:" + (intent.getComponent() == null ? "null" : intent.getComponent().getPackageName()) + "/" + (intent.getComponent() != null ? intent.getComponent().getClassName() : "null"));
        // Flags follow the component with no comma: "flags:" and the binary value, then one
        // "flag:" and name for each matching entry.
        appendFlags(sb, intent.getFlags());
        // The helper runs while this argument string is being built, before sb.append, so its
        // unknown-class note lands ahead of ", HasExtras:true".
        sb.append(", HasExtras:" + appendExtrasStatus(sb, extras));
        appendExtras(sb, extras);
        sb.append("]");
        return sb.toString();
    }

    /**
     * Appends ",extra[key]:value" for each key. A value that cannot be unparcelled gets a note for
     * that key, and the loop goes on with the remaining keys. Null extras add nothing.
     */
    public static void appendExtras(StringBuilder sb, Bundle extras) {
        if (extras != null) {
            for (String key : extras.keySet()) {
                try {
                    sb.append(",extra[" + key + "]:" + extras.get(key));
                } catch (BadParcelableException e) {
                    sb.append("Extra contains unknown class instance for [" + key + "]: ");
                }
            }
        }
    }

    /**
     * Writes the raw flags in binary, then the name of each FLAG_NAMES entry whose bits overlap
     * the flags. Example: flags 3 give "flags:11" plus FLAG_GRANT_READ_URI_PERMISSION and
     * FLAG_GRANT_WRITE_URI_PERMISSION, in HashMap key order rather than bit order. Zero flags give
     * "flags:0" and no names.
     */
    public static void appendFlags(StringBuilder sb, int flags) {
        sb.append("flags:" + Integer.toBinaryString(flags));
        for (Integer curFlag : FLAG_NAMES.keySet()) {
            if ((curFlag.intValue() & flags) != 0) {
                sb.append("flag:" + FLAG_NAMES.get(curFlag));
            }
        }
    }
}
