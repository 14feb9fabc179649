/*
 * Serializes two longs through Externalizable, writing and reading first then second, and on
 * deserialization hands the pair to LongPairFactory so the stream yields that object instead of
 * this holder.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two longs gathered into one object for serialization.
 */

public final class PackedLongPair implements Externalizable {
    public long first;
    public long second;
    public static final Companion serialHelper = new Companion((DefaultConstructorMarker) null);

    /**
     * Java serialization calls this after readExternal and uses the returned object in place of
     * this one.
     */
    private Object readResolve() {
        return LongPairFactory.Companion.create(this.first, this.second);
    }

    public PackedLongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Externalizable needs a public no-argument constructor; deserialization creates the object
     * with it and then fills both fields in readExternal.
     */
    public PackedLongPair() {
        this(0L, 0L);
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException {
        Intrinsics.checkNotNullParameter(input, "input");
        this.first = input.readLong();
        this.second = input.readLong();
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        Intrinsics.checkNotNullParameter(output, "output");
        output.writeLong(this.first);
        output.writeLong(this.second);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
