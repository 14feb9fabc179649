/*
 * Loads a key pair from a KeyStore of the type the settings name. The private key is read by
 * alias, and the public key comes from that alias's certificate. Subclasses build their product in
 * create() from these loaded keys, so loadKey must run first; it returns this to allow
 * loadKey(alias).create(). Failures of the KeyStore API are wrapped in KfsException with a fixed
 * prefix.
 */
package unnamed;

import com.huawei.wisesecurity.kfs.exception.CryptoException;
import com.huawei.wisesecurity.kfs.exception.KfsException;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;

/**
 *  秘钥加载类，加载秘钥库中的密钥信息， 包括公钥和密钥
 */
public abstract class KeyStoreKeyLoader<T> {

    public final CipherProvider settings;

    public PrivateKey privateKey;

    public PublicKey publicKey;

    /**
     * Not set by loadKey.
     */
    public AlgorithmParameterSpec paramSpec;

    public KeyStoreKeyLoader(CipherProvider settings) {
        this.settings = settings;
    }

    /**
     * 从KeyStore中加载秘钥
     * @param keyAlias 秘钥别名
     * @return this
     * @throws KfsException
     */
    public KeyStoreKeyLoader<T> loadKey(final String keyAlias) throws KfsException {
        try {
            /*
             * 获取 KeyStore 对象
             */
            KeyStore keyStore = KeyStore.getInstance(settings.getKeyStoreType());
            /*
             * 加载 KeyStore
             */
            keyStore.load(null);

            /*
             * 从 KeyStore 中加载 Key
             */
            final java.security.Key key = keyStore.getKey(keyAlias, null);
            // getKey returns null for an unknown alias, so a missing alias also ends in this
            // KfsException, as does a key of any other type.
            if (key instanceof PrivateKey) {
                privateKey = (PrivateKey) key;
            } else {
                // This exception is not in the catch list below, so it propagates unwrapped.
                throw new KfsException("bad private key type");
            }

            /*
             * Certificate 提取公钥
             */
            publicKey = keyStore.getCertificate(keyAlias).getPublicKey();
            return this;
        } catch (KeyStoreException | CertificateException
                | NoSuchAlgorithmException | IOException | UnrecoverableKeyException e) {
            // The causing exception's message is appended to the prefix so the original reason is
            // kept.
            throw new KfsException(ExceptionMessages.appendExceptionMessage(e,
                    Strings.text("keystore get key with alias failed, ")));
        }
    }

    /**
     * 根据已加载的密钥创建实例
     * @return  创建的实例
     * @throws CryptoException {@link CryptoException}
     */
    abstract public T create() throws CryptoException;
}
