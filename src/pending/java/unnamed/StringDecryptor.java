/*
 * Static facade over StringCipher2. The CipherKey overloads pass cipherKey.getKeyBytes().
 * decryptWithKeyBytes and decryptWithSecret call decryptKeyed, while the other two call decrypt.
 */
package unnamed;

public class StringDecryptor {
    public static String decryptWithKeyBytes(String encoded, byte[] keyBytes) {
        return StringCipher2.decryptKeyed(encoded, keyBytes);
    }

    public static String decryptWithCipherKey(String encoded, CipherKey cipherKey) {
        return StringCipher2.decrypt(encoded, cipherKey.getKeyBytes());
    }

    public static String decryptBytes(String encoded, byte[] keyBytes) {
        return StringCipher2.decrypt(encoded, keyBytes);
    }

    public static String decryptWithSecret(String encoded, CipherKey cipherKey) {
        return StringCipher2.decryptKeyed(encoded, cipherKey.getKeyBytes());
    }
}
