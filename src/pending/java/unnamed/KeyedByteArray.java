/*
 * Named byte array with value equality: two instances are equal when their names match and their
 * arrays hold the same bytes.
 */
package unnamed;

import java.util.Arrays;

public final class KeyedByteArray extends NamedItem {
    public final byte[] data;

    public KeyedByteArray(String name, byte[] data) {
        super(name);
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || KeyedByteArray.class != obj.getClass()) {
            return false;
        }
        KeyedByteArray keyedByteArray = (KeyedByteArray) obj;
        return this.name.equals(keyedByteArray.name) && Arrays.equals(this.data, keyedByteArray.data);
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31, the usual 17/31 hash recipe; Arrays.hashCode hashes contents, which
        // keeps it consistent with Arrays.equals.
        return ((527 + this.name.hashCode()) * 31) + Arrays.hashCode(this.data);
    }
}
