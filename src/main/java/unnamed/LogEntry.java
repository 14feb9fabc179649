/*
 * Represents one log record: the level, tag and creation time are fixed when it is built, and the
 * message text builds up in a StringBuilder. The header and the full line are rendered on demand;
 * for example, toString gives "[<date> <time> I/Net] hello" for level 4 and tag "Net".
 */
package unnamed;

import android.util.Log;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class LogEntry {
    public final StringBuilder buffer = new StringBuilder();
    public int level;
    /**
     * Kept when the constructor receives a null tag.
     */
    public String tag = "Location";
    public long timeMillis = 0;
    public boolean isMessage;

    public LogEntry(int level, String tag) {
        this.level = level;
        if (tag != null) {
            this.tag = tag;
        }
        this.timeMillis = System.currentTimeMillis();
        this.isMessage = true;
    }

    public final void appendHeader(StringBuilder stringBuilder) {
        // A new formatter is made on each call, since SimpleDateFormat is not thread-safe; it uses
        // the default locale.
        Format dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        stringBuilder.append('[');
        stringBuilder.append(dateFormat.format(Long.valueOf(this.timeMillis)));
        stringBuilder.append(' ');
        int i = level;
        // Maps the android.util.Log constants DEBUG 3, INFO 4, WARN 5 and ERROR 6 to letters. Any
        // other level prints as its number, so 2 gives "2".
        String str = i != 3 ? i != 4 ? i != 5 ? i != 6 ? String.valueOf(i) : "E" : "W" : "I" : "D";
        stringBuilder.append(str);
        stringBuilder.append('/');
        stringBuilder.append(tag);
        stringBuilder.append(']');
        // "[m]" appears only if isMessage is set to false after construction.
        if (!this.isMessage) {
            stringBuilder.append("[m]");
        }
    }

    public final String formatHeader() {
        StringBuilder stringBuilder = new StringBuilder();
        appendHeader(stringBuilder);
        return stringBuilder.toString();
    }

    public final String getMessage() {
        return " " + this.buffer.toString();
    }

    public final void appendStackTrace(Throwable tr) {
        this.buffer.append('\n');
        this.buffer.append(Log.getStackTraceString(tr));
    }

    public final void appendMessage(Object obj) {
        this.buffer.append(obj);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        appendHeader(stringBuilder);
        return stringBuilder.append(' ').append(buffer.toString()).toString();
    }
}
