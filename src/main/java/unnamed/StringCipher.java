/*
 * Declares encryption and decryption, each mapping two strings to one.
 */
package unnamed;

public interface StringCipher {
    String decrypt(String str, String str2);

    String encrypt(String str, String str2);
}
