/*
 * A value key for a callable, made of owner, owner class, name, signature, arity and flags. equals
 * and hashCode use every one of these fields, so keys made from the same values compare and hash
 * alike. toString is delegated to ClassNames.describe.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public class DataKey implements ArityFunction, Serializable {
    public final Object owner;
    public final Class<?> ownerClass;
    public final String name;
    public final String signature;
    public final boolean localCapture;
    
    public final int arity;
    public final int flags;

    public DataKey(int arity, Object owner, Class<?> ownerClass, String name, String signature, int flags) {
        this.owner = owner;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        // lowest bit is a marker, the remaining bits are kept as flags
        this.localCapture = (flags & 0x1) == 0x1;
        this.arity = arity;
        // For example, flags 5 (binary 101) gives localCapture true and stored flags 2.
        this.flags = flags >> 0x1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DataKey)) {
            return false;
        } else {
            DataKey that = (DataKey)other;
            // owner and ownerClass may be null, but name and signature are dereferenced directly,
            // so they must not be null.
            return this.localCapture == that.localCapture
                    && this.arity == that.arity
                    && this.flags == that.flags
                    && Intrinsics.areEqual(this.owner, that.owner)
                    && Intrinsics.areEqual(this.ownerClass, that.ownerClass)
                    && this.name.equals(that.name)
                    && this.signature.equals(that.signature);
        }
    }
    
    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public int hashCode() {
        int result = this.owner != null ? this.owner.hashCode() : 0;
        result = result * 0x1f + (this.ownerClass != null ? this.ownerClass.hashCode() : 0);
        result = result * 0x1f + this.name.hashCode();
        result = result * 0x1f + this.signature.hashCode();
        // 1231 and 1237 are the same values Boolean.hashCode gives for true and false.
        result = result * 0x1f + (this.localCapture ? 0x4cf : 0x4d5);
        result = result * 0x1f + this.arity;
        result = result * 0x1f + this.flags;
        return result;
    }

    @Override
    public String toString() {
        return ClassNames.describe(this);
    }
}
