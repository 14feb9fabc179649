/*
 * Decodes text with Base32HexCodec, then runs the bytes through AES in CTR mode with no padding
 * and a zero 16-byte counter block, using a 16-byte key folded from key bytes of any length.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
    public static String decryptBase64(byte[] key, String base64Input) throws Exception {
        byte[] encrypted;
        try {
            encrypted = Base32HexCodec.decode(base64Input);
        } catch (IllegalArgumentException e) {
            // Input the codec rejects yields an empty string, not an exception.
            return "";
        }
        byte[] decrypted = aesCtrTransform(key, encrypted);
        return decrypted != null ? new String(decrypted) : null;
    }

    public static byte[] aesCtrTransform(byte[] keyBytes, byte[] input) throws Exception {
        byte[] xorKey = new byte[16];

        // Fold the key bytes into 16 bytes by XOR
        for(int i = 0; i < keyBytes.length; i++) {
            // Byte i lands in slot i mod 16, so a 20-byte key XORs bytes 16 to 19 into slots 0 to
            // 3.
            int slot = i % 16;
            xorKey[slot] = (byte)(xorKey[slot] ^ keyBytes[i]);
        }

        SecretKeySpec secretKeySpec = new SecretKeySpec(xorKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[16]);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(input);
    }
}
