/*
 * Factory for Extractor arrays where only createExtractors must be implemented; the URI variant
 * ignores its arguments, the option setters return the same factory unchanged, and EMPTY yields a
 * fresh zero-length array.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface ExtractorsFactory {
    public static final ExtractorsFactory EMPTY = () -> new Extractor[0];

    Extractor[] createExtractors();

    default Extractor[] createExtractorsForUri(Uri uri, Map<String, List<String>> map) {
        return createExtractors();
    }

    @Deprecated
    default ExtractorsFactory setExtractorFlag(boolean enabled) {
        return this;
    }

    default ExtractorsFactory setFlags(int flags) {
        return this;
    }

    default ExtractorsFactory withOptions(SubtitleParser.RenderOptions renderOptions) {
        return this;
    }
}
