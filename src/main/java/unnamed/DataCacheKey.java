/*
 * Composite key whose identity is the pair of its two Digestible parts: equality and hash both
 * need a matching source key and signature. The digest is fed the source key first and then the
 * signature, so swapping the two parts changes the digest.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * Cache key combining a source key with a signature.
 */
public final class DataCacheKey implements Digestible {
  public final Digestible sourceKey;
  public final Digestible signature;

  public DataCacheKey(Digestible sourceKey, Digestible signature) {
    this.sourceKey = sourceKey;
    this.signature = signature;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof DataCacheKey) {
      DataCacheKey other = (DataCacheKey) o;
      // Calls equals on both fields directly, so neither part may be null here.
      return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
    }
    return false;
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    sourceKey.updateDigest(messageDigest);
    signature.updateDigest(messageDigest);
  }

  @Override
  public int hashCode() {
    int result = sourceKey.hashCode();
    result = 31 * result + signature.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "DataCacheKey{" + "sourceKey=" + sourceKey + ", signature=" + signature + '}';
  }
}
