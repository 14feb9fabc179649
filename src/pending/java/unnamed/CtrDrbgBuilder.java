/*
 * Configures and creates CTR-DRBG random generators. The builder holds a SecureRandom, an entropy
 * engine wrapping it, an optional seed, a security strength and a reseed interval. createGenerator
 * combines these with a cipher, key length and nonce into CtrDrbgParams, whose create method
 * builds the CtrDrbgGenerator once it is given an entropy source.
 */
package unnamed;

import java.security.SecureRandom;

public class CtrDrbgBuilder {

  public final SecureRandom random;
  public final IndexedSource engine;

  public byte[] seed;
  public int securityStrength = 256;
  public int reseedInterval = 256;

  public CtrDrbgBuilder(SecureRandom random, boolean autoReseed) {
    this.random = random;
    this.engine = new SecureRandomSource(random, autoReseed);
  }

  public DelegatingSecureRandom createGenerator(CipherEngine cipher, int keyLen, byte[] nonce, boolean autoReseed) {
    // reseedInterval goes to engine.get, seed becomes the personalization and stays null unless a
    // caller assigns the public field, and securityStrength fills the params' blockBits slot.
    return new DelegatingSecureRandom(random, engine.get(reseedInterval), new CtrDrbgParams(cipher, keyLen, nonce, seed, securityStrength), autoReseed);
  }

  public CtrDrbgBuilder setReseedInterval(int reseedInterval) {
    this.reseedInterval = reseedInterval;
    return this;
  }

  public static class CtrDrbgParams implements CipherProvider2 {

    public final CipherEngine cipher;
    public final int keyLength;
    public final byte[] nonce;
    public final byte[] personalization;
    public final int blockBits;

    public CtrDrbgParams(CipherEngine cipher, int keyLength, byte[] nonce, byte[] personalization, int blockBits) {
      this.cipher = cipher;
      this.keyLength = keyLength;
      this.nonce = nonce;
      this.personalization = personalization;
      this.blockBits = blockBits;
    }

    @Override
    public DrbgGenerator create(ByteSource entropy) {
      return new CtrDrbgGenerator(cipher, keyLength, blockBits, entropy, personalization, nonce);
    }

    @Override
    public String getAlgorithm() {
      // For example, a cipher named "AES" with keyLength 256 gives "CTR-DRBG-AES256".
      return "CTR-DRBG-" + cipher.getAlgorithmName() + keyLength;
    }
  }
}
