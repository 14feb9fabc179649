/*
 * Buffers preference writes and removals in an instance, then applies them in one editor batch to
 * the app's default SharedPreferences file, opened private and multi-process. The static helpers
 * each build a fresh instance, fill it and commit it at once. commit holds the shared LOCK and
 * hands the app's preferences to commitToPrefs. commitToPrefs writes only when the current pid
 * matches the pid found for the brand package name; in any other process it packs the buffer into
 * a broadcast Intent instead. Values whose type matches none of the handled cases are skipped in
 * both paths.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableSet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.sharedpref.SharedPrefReceiver;

public class PreferenceStore2
{
    public static final String TAG = LogUtils2.tagFor(PreferenceStore2.class);
    /**
     * Static, so it serializes getSharedPreferences calls and every commit across all instances in
     * this process.
     */
    public static final Object LOCK = new Object();

    /**
     * Pending values by key; null never lands here because put turns a null value into a removal.
     */
    public final Map<String, Object> values = new HashMap<>();
    /**
     * Keys to delete. They are applied after the values, and the editor keeps the last change per
     * key, so a key both put and removed ends up removed.
     */
    public final Set<String> removedKeys = new HashSet<>();

    public PreferenceStore2()
    {

    }

    public static String getPrefsName() {
        // For a package named a.b this gives "a.b_preferences", the file Android uses for an app's
        // default preferences.
        return AppBase.getAppCtx().getPackageName() + "_preferences";
    }

    public static void putValue(String key, Object value) {
        PreferenceStore2 preferenceStore =  new PreferenceStore2();
        preferenceStore.put(key, value);
        preferenceStore.commit();
    }

    public static SharedPreferences getPreferences() {
        int mode = getPrefsMode();
        final String prefsName = getPrefsName();
        synchronized (LOCK) {
            return AppBase.getAppCtx().getSharedPreferences(prefsName, mode);
        }
    }

    public static int getPrefsMode() {
        return getPrivateMode();
    }

    public static void removeValue(String key) {
        PreferenceStore2 preferenceStore = new PreferenceStore2();
        // A key that is not stored causes no write and no broadcast at all.
        if (getDefaultPrefs().contains(key)) {
            preferenceStore.markRemoved(key);
            preferenceStore.commit();
        }
    }

    public static SharedPreferences getDefaultPrefs() {
        return getPreferences();
    }

    public static void clearAll() {
        PreferenceStore2 preferenceStore = new PreferenceStore2();
        // getAll gives a snapshot, so every key stored at this moment is marked and the removals
        // go out in a single commit.
        for (String key : getPreferences().getAll().keySet()) {
            preferenceStore.markRemoved(key);
        }
        preferenceStore.commit();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static int getPrivateMode() {
        // MODE_MULTI_PROCESS asks Android to reload the file when another process has changed it.
        return Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE;
    }

    public void markRemoved(String key)
    {
        this.removedKeys.add(key);
    }

    public final void commitToPrefs(SharedPreferences preferences)
    {
        // Other processes hand their changes to the main process by broadcast.
        if (!isMainProcess()) {
            // The preferences argument is not touched on this path; values and removals travel
            // only in the Intent.
            final Intent broadcast = toIntent();
            AppBase.getAppCtx().sendBroadcast(broadcast);
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String,Object> entry : this.values.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();

            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Byte) {
                // SharedPreferences has no byte type, so a Byte is stored widened to int and must
                // be read back with getInt.
                editor.putInt(key, (Byte) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Set<?>) {
                Set<?> set = (Set<?>) value;
                if (set.size() == 0) {
                    editor.putStringSet(key, ImmutableSet.of());
                } else {
                    ImmutableSet.Builder<String> setBuilder = ImmutableSet.builder();
                    for (Object setValue : set) {
                        if (setValue instanceof String) {
                            setBuilder.add((String) setValue);
                        } else {
                            // Non-String elements are stored as their toString, e.g. Integer 5
                            // becomes "5". A null element throws NullPointerException.
                            setBuilder.add(setValue.toString());
                        }
                    }
                    editor.putStringSet(key, setBuilder.build());
                }
            }
        }

        for(String key : removedKeys)
        {
            editor.remove(key);
        }
        // apply writes to disk in the background and reports no success or failure to the caller.
        editor.apply();
    }

    public void commit() {
        synchronized (LOCK) {
            commitToPrefs(getPreferences());
        }
    }

    public void put(String key, Object value)
    {
        // A null value means "delete this key".
        if(value == null)
        {
            markRemoved(key);
        }
        else
        {
            this.values.put(key, value);
        }
    }
    public final Intent toIntent()
    {
        Intent intent = new Intent(SharedPrefReceiver.ACTION);
        for (Map.Entry<String,Object> entry : this.values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Boolean) {
                LogUtils2.logDebugMessage(TAG, "save to intent key Z [" + entry.getKey() + "], value [" + value + "]");
                intent.putExtra("Z_" + entry.getKey(), (Boolean) value);
            } else if (value instanceof Integer) {
                LogUtils2.logDebugMessage(TAG, "save to intent key I [" + entry.getKey() + "], value [" + value + "]");
                intent.putExtra("I_" + entry.getKey(), (Integer) value);
            } else if (value instanceof Byte) {
                LogUtils2.logDebugMessage(TAG, "save to intent key B [" + entry.getKey() + "], value [" + value + "]");
                intent.putExtra("B_" + entry.getKey(), (Byte) value);
            } else if (value instanceof String) {
                LogUtils2.logDebugMessage(TAG, "save to intent key S [" + entry.getKey() + "], value [" + value + "]");
                intent.putExtra("S_" + entry.getKey(), (String) value);
            } else if (value instanceof Long) {
                LogUtils2.logDebugMessage(TAG, "save to intent key L [" + entry.getKey() + "], value [" + value + "]");
                intent.putExtra("L_" + entry.getKey(), (Long) value);
            } else if (value instanceof Float) {
                LogUtils2.logDebugMessage(TAG, "save to intent key F [" + entry.getKey() + "], value [" + value + "]");
                intent.putExtra("F_" + entry.getKey(), (Float) value);
            } else if (value instanceof Set<?>) {
                LogUtils2.logDebugMessage(TAG, "save to intent key F [" + entry.getKey() + "], value [" + Joiner.on(", ").join((Set<?>) value) + "]");
                //noinspection unchecked
                intent.putExtra("#_" + entry.getKey(), ImmutableSet.copyOf((Set<String>) value));
            }
        }
        // Each pass writes the whole removedKeys array to the same "removeTag" extra, so the extra
        // exists only when at least one key was removed.
        for (String key: removedKeys) {
            intent.putExtra("removeTag", removedKeys.toArray());
        }
        return intent;
    }

    public final boolean isMainProcess()
    {
        SystemProcessList activityManager = new SystemProcessList();
        String processName = BrandConfig.getPackageName();
        int pid = android.os.Process.myPid();
        // The main process is identified as the one whose command equals the brand package name.
        int mainAppPid = activityManager.findPidByCommand(processName);
        return pid == mainAppPid;
    }
}
