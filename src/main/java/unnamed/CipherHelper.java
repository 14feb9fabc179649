/*
 * Encrypts or decrypts byte arrays with one javax.crypto Cipher for a fixed transformation and
 * parameter spec, created on first use and then reused. crypt takes the cipher from getCipher,
 * initialises it for the requested mode, key and stored params, and runs doFinal in one step.
 * deriveKey turns key material of any length into the 16-byte SecretKeySpec that crypt takes.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public abstract class CipherHelper {

    public AlgorithmParameterSpec params;
    public Cipher cipher;
    public String transformation;

    public CipherHelper(String transformation, AlgorithmParameterSpec algorithmParameterSpec) {
        this.transformation = transformation;
        this.params = algorithmParameterSpec;
    }

    public final Cipher getCipher() {
        // If getInstance fails, the error is printed and cipher stays null, so null is returned
        // and the next call tries again.
        if (this.cipher == null) {
            try {
                this.cipher = Cipher.getInstance(this.transformation);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            }
        }
        return this.cipher;
    }

    // Folds the key material into 16 bytes by XOR.
    public SecretKeySpec deriveKey(String algorithm, int i, byte[] keyMaterial) {
        // Example: with 20 bytes of material, byte 17 lands in slot 1, so slot 1 ends as
        // material[1] XOR material[17]; a null array throws at the length read.
        byte[] keyBytes = new byte[16];
        for (int index = 0; index < keyMaterial.length; index++) {
            int slot = index % 16;
            keyBytes[slot] = (byte) (keyBytes[slot] ^ keyMaterial[index]);
        }
        return new SecretKeySpec(keyBytes, algorithm);
    }

    public byte[] crypt(byte[] data, SecretKeySpec secretKeySpec, int opmode) {
        Cipher currentCipher = getCipher();
        // A missing cipher, null data or empty data all give a zero-length result instead of an
        // exception.
        if (currentCipher == null || data == null || data.length <= 0) {
            return "".getBytes();
        }
        try {
            // init runs on every call, so each operation uses only the mode, key and params given
            // now, not state left by the previous call.
            currentCipher.init(opmode, secretKeySpec, this.params);
            return currentCipher.doFinal(data);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
            return "".getBytes();
        }
    }
}
