/*
 * Caches SimpleDateFormat instances per thread, keyed by pattern string. Each thread therefore
 * reuses its own formatter in the default locale and never shares one with another thread.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatCache {
    public static ThreadLocal<Map<String, SimpleDateFormat>> formatCache = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        public Map<String, SimpleDateFormat> initialValue() {
            return new HashMap<String, SimpleDateFormat>(0);
        }
    };

    public static String formatDate(Date date, String format) {
        return getFormat(format).format(date);
    }

    public static SimpleDateFormat getFormat(String key) {
        Map<String, SimpleDateFormat> formats = formatCache.get();
        SimpleDateFormat format = formats.get(key);
        if (format == null) {
            // The default locale is read when a pattern is first used on a thread; formats already
            // cached keep that locale.
            format = new SimpleDateFormat(key, Locale.getDefault());
            formats.put(key, format);
        }
        return format;
    }

}
