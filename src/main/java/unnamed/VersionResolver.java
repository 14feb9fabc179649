/*
 * Scans encrypted rows from PropertyStore, decrypts each with a key derived from the raw device
 * id, and keeps those whose plain text starts with the android_id prefix followed by a four-part
 * version. Each kept version is paired with its row's timestamp, and the version from the row with
 * the greatest timestamp is returned. Rows that fail to decrypt or parse are skipped silently.
 */
package unnamed;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.rpc.model.Version;

public class VersionResolver {

    public static final String[] names = null;

    public static Version findLatestVersion() {
        // Key derivation: the device id is Base32Hex-encoded, upper-cased with a fixed locale so
        // the result does not depend on the device language, decoded back to bytes and passed
        // through StringCodec.transform.
        String encodedId = Base32HexCodec.encode(AppBase.getRawAutomapaDeviceId());
        byte[] bytes = Base32HexCodec.decode(encodedId.toUpperCase(Locale.US));
        byte[] key = StringCodec.transform(bytes);

        // Matches four runs of digits, each pair separated by any single character, such as
        // 3.1.4.2.
        Pattern fullVersionRegex = Pattern.compile("(\\d+).(\\d+).(\\d+).(\\d+)");

        List<VersionEntry> versions = new ArrayList<>();

        Cursor cursor = null;
        try {
            cursor = PropertyStore.INSTANCE.openCursor();
            // Column 0 holds the encrypted Base64 content and column 1 the timestamp text; null
            // values become empty strings before use.
            while (cursor != null && cursor.moveToNext()) {
                String content = cursor.getString(0);
                String timestamp = cursor.getString(1);
                content = content == null ? "" : content;
                timestamp = timestamp == null ? "" : timestamp;

                try {
                    String value = AesDecryptor.decryptBase64(key, content);
                    if (!TextUtils.isEmpty(value)) {
                        if (value.startsWith("android_id")) {
                            value = value.replace("android_id", "");
                            Matcher matcher = fullVersionRegex.matcher(value);
                            if (matcher.find()) {
                                if (matcher.groupCount() != 4) {
                                    AssertUtils.check(false);
                                    continue;
                                }
                                try {
                                    int major = Integer.parseInt(Objects.requireNonNull(matcher.group(1)));
                                    int minor = Integer.parseInt(Objects.requireNonNull(matcher.group(2)));
                                    int patch = Integer.parseInt(Objects.requireNonNull(matcher.group(3)));
                                    int revision = Integer.parseInt(Objects.requireNonNull(matcher.group(4)));
                                    Version version = new Version(major, minor, patch, revision);
                                    VersionEntry entry = new VersionEntry();
                                    entry.version = version;
                                    // An empty or non-numeric timestamp throws
                                    // NumberFormatException here, so that row is dropped even when
                                    // its version parsed.
                                    entry.timestamp = Long.parseLong(timestamp);
                                    versions.add(entry);
                                } catch (NumberFormatException ignored) { }
                            }
                        }
                    }
                } catch (Exception ignored) { }
            }
        } finally {
            // Closing in finally releases the cursor even if a row throws something other than the
            // caught exceptions.
            if (cursor != null) {
                cursor.close();
            }
        }

        if (!versions.isEmpty()) {
            Collections.sort(versions, (a, b) -> {
                if (a.timestamp == b.timestamp) return a.version.compareTo(b.version);
                return a.timestamp - b.timestamp < 0 ? -1 : 1;
            });
            return versions.get(versions.size() - 1).version;
        } else {
            return new Version(0, 0, 0, 0);
        }
    }

    public static class VersionEntry {
        public Version version;
        public long timestamp;
    }
}
