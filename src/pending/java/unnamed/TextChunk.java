/*
 * ResponseBody that serves a given source and timestamp and derives its media type from an
 * optional text field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

public final class TextChunk extends ResponseBody {
    public final String text;
    public final long timestamp;
    public final BufferedSource source;

    public TextChunk(String text, long timestamp, BufferedSource source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.text = text;
        this.timestamp = timestamp;
        this.source = source;
    }

    @Override
    public BufferedSource getSource() {
        return source;
    }

    @Override
    public MediaType getParsedUri() {
        // A null text yields a null media type; otherwise the string goes to
        // MediaType.Companion.parse on every call, with nothing cached.
        if (text != null) {
            return MediaType.Companion.parse(text);
        }
        return null;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
