/*
 * Value holder for a pair of byte arrays, one clear and one encrypted, with content-based
 * equality. The constructor stores the given arrays without copying, so later changes by the
 * caller show through. The nested Builder fills both fields and build() creates the instance; an
 * unset field stays null, which Arrays.equals, hashCode and toString all accept.
 */
package unnamed;

import java.util.Arrays;

public final class ExperimentIds extends EncryptedBlob {
    public final byte[] clearBlob;
    public final byte[] encryptedBlob;

    public ExperimentIds(byte[] clearBlob, byte[] encryptedBlob) {
        this.clearBlob = clearBlob;
        this.encryptedBlob = encryptedBlob;
    }

    @Override
    public byte[] getClearBlob() {
        return this.clearBlob;
    }

    @Override
    public byte[] getEncryptedBlob() {
        return this.encryptedBlob;
    }

    @Override
    public String toString() {
        return "ExperimentIds{clearBlob=" + Arrays.toString(this.clearBlob) + ", encryptedBlob=" + Arrays.toString(this.encryptedBlob) + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof EncryptedBlob) {
            EncryptedBlob that = (EncryptedBlob) o;
            return Arrays.equals(this.clearBlob, o instanceof ExperimentIds ? ((ExperimentIds) o).clearBlob : that.getClearBlob()) && Arrays.equals(this.encryptedBlob, o instanceof ExperimentIds ? ((ExperimentIds) o).encryptedBlob : that.getEncryptedBlob());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 before each XOR: h = ((1000003 ^ hash(clear)) * 1000003) ^
        // hash(encrypted), with int overflow wrapping.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= Arrays.hashCode(this.clearBlob);
        h$ *= 1000003;
        return h$ ^ Arrays.hashCode(this.encryptedBlob);
    }

    public static final class Builder extends EncryptedBlob.Builder {
        public byte[] clearBlob;
        public byte[] encryptedBlob;

        @Override
        public EncryptedBlob.Builder setClearBlob(byte[] value) {
            this.clearBlob = value;
            return this;
        }

        @Override
        public EncryptedBlob.Builder setEncryptedBlob(byte[] value) {
            this.encryptedBlob = value;
            return this;
        }

        @Override
        public EncryptedBlob build() {
            return new ExperimentIds(this.clearBlob, this.encryptedBlob);
        }
    }
}
