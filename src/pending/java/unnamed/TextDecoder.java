/*
 * Sets out a decoder contract and the value types that go with it. Provider2 creates a decoder for
 * an int and a Chunk and exposes decoders keyed by int. A Chunk groups a type, a language, a size
 * code, a read-only list of Samples and header bytes. parseChunk receives a SampleSource, a
 * ConfigurableSession and an IdGenerator, and decodeSample receives a PayloadBuffer and an int and
 * may throw ParserException. IdGenerator hands out a numbered sequence of ids, optionally with a
 * prefix.
 */
package unnamed;

import android.util.SparseArray;

import androidx.media3.common.ParserException;

import java.util.Collections;
import java.util.List;

public interface TextDecoder {

    final class Chunk {
        public final byte[] header;
        public final String language;
        public final List<Sample> samples;
        public final int size;
        public final int type;

        public Chunk(int i10, String str, int i11, List<Sample> list, byte[] bArr) {
            this.type = i10;
            this.language = str;
            this.size = i11;
            // A null list becomes the shared empty list; otherwise this is a read-only view, so
            // later changes to the caller's list still show through.
            this.samples = list == null ? Collections.emptyList() : Collections.unmodifiableList(list);
            this.header = bArr;
        }

        /**
         * Maps the size code to flags: 2 gives 2048, 3 gives 512, and any other value gives 0.
         */
        public int getFlags() {
            int i10 = this.size;
            if (i10 == 2) {
                return 2048;
            }
            if (i10 != 3) {
                return 0;
            }
            return 512;
        }
    }

    interface Provider2 {
        TextDecoder createDecoder(int i10, Chunk chunk);

        SparseArray<TextDecoder> getTrackDecoders();
    }

    final class Sample {
        public final byte[] data;
        public final int flags;
        public final String name;

        public Sample(String str, int i10, byte[] bArr) {
            this.name = str;
            this.flags = i10;
            this.data = bArr;
        }
    }

    void decodeSample(PayloadBuffer payloadBuffer, int i10) throws ParserException;

    void flush();

    void parseChunk(SampleSource sampleSource, ConfigurableSession configurableSession, IdGenerator idGenerator);

    final class IdGenerator {
        public final String prefix;
        public final int startId;
        public final int step;
        /**
         * Integer.MIN_VALUE means no id has been generated yet.
         */
        public int currentId = Integer.MIN_VALUE;
        public String currentText = "";

        public IdGenerator(int i10, int i11, int i12) {
            // A first argument of 3 gives the prefix "3/", and Integer.MIN_VALUE gives no prefix.
            this.prefix = i10 != Integer.MIN_VALUE ? i10 + "/" : "";
            this.startId = i11;
            this.step = i12;
        }

        public int getId() {
            checkIdGenerated();
            return this.currentId;
        }

        public String getIdText() {
            checkIdGenerated();
            return this.currentText;
        }

        public void generateNewId() {
            int i10 = this.currentId;
            // The first call starts at startId and each later call adds step. With startId 1, step
            // 2 and prefix "3/", calls give 1 and "3/1", then 3 and "3/3".
            int i11 = i10 == Integer.MIN_VALUE ? this.startId : i10 + this.step;
            this.currentId = i11;
            this.currentText = this.prefix + i11;
        }

        /**
         * Leaves the prefix empty, so the id text is just the number.
         */
        public IdGenerator(int i10, int i11) {
            this(Integer.MIN_VALUE, i10, i11);
        }

        /**
         * Both getters throw here until generateNewId has run at least once.
         */
        public final void checkIdGenerated() {
            if (this.currentId == Integer.MIN_VALUE) {
                throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
            }
        }
    }
}
