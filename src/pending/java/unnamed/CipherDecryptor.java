/*
 * Decrypts an encrypted payload with a JCA Cipher. The transformation comes from the payload's
 * mode, and the provider comes from a CipherProvider value. Callers can load new ciphertext
 * through from, which overwrites the payload's bytes and returns the same object, and then call
 * to, which runs decrypt. The key and parameters stay fixed for the object's lifetime. Every JCA
 * setup or decryption exception listed is rethrown as a CryptoException that carries the original
 * message.
 */
package unnamed;

import com.huawei.wisesecurity.kfs.exception.CryptoException;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Decrypts the payload's cipher data with the given key and parameters.
 */
public class CipherDecryptor implements BinaryCodec {


    public final Key key;
    public final CipherProvider provider;
    public final AlgorithmParameterSpec algorithmParams;

    public final EncryptedPayload cipherData;

    public CipherDecryptor(CipherProvider provider, Key key, EncryptedPayload cipherData, AlgorithmParameterSpec algorithmParams) {
        this.provider = provider;
        this.key = key;
        this.algorithmParams = algorithmParams;
        this.cipherData = cipherData;
    }

    public final byte[] decrypt() throws CryptoException {
        try {
            final String transformation = cipherData.getMode().getTransformation();

            Cipher cipher;
            // The Android keystore value looks up the transformation through the default provider
            // search. Any other value names a specific provider, which can raise
            // NoSuchProviderException if that provider is not installed.
            if (provider == CipherProvider.ANDROID_KEYSTORE) {
                cipher = Cipher.getInstance(transformation);
            } else {
                cipher = Cipher.getInstance(transformation, provider.getProvider());
            }
            // A new Cipher is created and initialised on each call, so repeated decrypt calls
            // share no cipher state.
            cipher.init(Cipher.DECRYPT_MODE, key, algorithmParams);
            final byte[] bytes = cipher.doFinal(cipherData.getCipherData());
            return bytes;

        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | BadPaddingException | IllegalBlockSizeException | NoSuchProviderException e) {
            throw new CryptoException("Fail to decrypt: " + e.getMessage());
        }
    }

    @Override
    public CipherDecryptor from(byte[] source) throws CryptoException {
        // The source goes into the payload object given to the constructor, so from(bytes).to()
        // decrypts exactly those bytes with the fixed key.
        cipherData.setCipherData(source);
        return this;
    }

    @Override
    public byte[] to() throws CryptoException {
        return decrypt();
    }
}
