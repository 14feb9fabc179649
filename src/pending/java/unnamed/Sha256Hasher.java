/*
 * A BaseHasher backed by the JDK's SHA-256 MessageDigest, with a declared digest size of 32 bytes.
 * update feeds bytes in, and finish returns the hash and leaves the hasher ready for reuse.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha256Hasher extends BaseHasher {
    public final MessageDigest digest;

    public Sha256Hasher() throws NoSuchAlgorithmException {
        digestSize = 32;
        algorithmName = "SHA-256";
        this.digest = MessageDigest.getInstance("SHA-256");
    }

    @Override // unnamed.BaseHasher
    public void update(byte[] input, int offset, int length) {
        this.digest.update(input, offset, length);
    }

    @Override // unnamed.BaseHasher
    public byte[] finish() {
        byte[] digest = this.digest.digest();
        // After this reset, the next update begins a new message.
        this.digest.reset();
        return digest;
    }
}
