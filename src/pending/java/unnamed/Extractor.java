/*
 * Declares probing, reading with a LongHolder seek position, initialization with a
 * ConfigurableSession, seeking and release; by default getPendingItems returns an empty immutable
 * list and asBase returns the instance itself.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.List;

public interface Extractor {

    boolean probe(ExtractorInput input) throws IOException;

    int read(ExtractorInput input, LongHolder seekPosition) throws IOException;

    void init(ConfigurableSession output);

    void seek(long position, long timeUs);

    void release();

    default List<PendingItem> getPendingItems() {
        return ImmutableList.of();
    }

    default Extractor asBase() {
        return this;
    }
}
