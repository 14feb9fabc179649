/*
 * An immutable pair of a non-null status and a retry delay in milliseconds, exposed through
 * Result3's getters. Equality covers both fields, and the hash code is consistent with it.
 */
package unnamed;

public final class BackendResponse extends Result3 {
  public final Result3.Status2 status;
  public final long nextRequestWaitMillis;

  public BackendResponse(
      Result3.Status2 status,
      long nextRequestWaitMillis) {
    // A null status is rejected up front, so equals, hashCode and toString can dereference it
    // without checks.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // This accepts any Result3 and compares through its getters, not only another BackendResponse.
    if (o instanceof Result3) {
      Result3 that = (Result3) o;
      return this.status.equals(that.getStatus())
           && this.nextRequestWaitMillis == that.getRetryDelay();
    }
    return false;
  }

  @Override public long getRetryDelay() {
    return nextRequestWaitMillis;
  }

  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    // This folds the high 32 bits into the low ones. The compound assignment then narrows the long
    // to int, keeping the low 32 bits.
    h ^= (nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis;
    return h;
  }

  @Override public Result3.Status2 getStatus() {
    return status;
  }

  @Override public String toString() {
    return "BackendResponse{"
        + "status=" + status + ", "
        + "nextRequestWaitMillis=" + nextRequestWaitMillis
        + "}";
  }

}
