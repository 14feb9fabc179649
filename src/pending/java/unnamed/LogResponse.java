/*
 * Response value holding the delay in milliseconds to wait before the next request.
 */
package unnamed;

public final class LogResponse extends RequestWaitResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long j) {
        this.nextRequestWaitMillis = j;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public String toString() {
        return "LogResponse{nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any RequestWaitResponse with the same delay counts as equal, not only another
        // LogResponse.
        if (obj instanceof RequestWaitResponse) {
            if (this.nextRequestWaitMillis == ((RequestWaitResponse) obj).getNextRequestWaitMillis()) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long j = this.nextRequestWaitMillis;
        // Folds the long's high and low halves as Long.hashCode does, then XORs a fixed constant,
        // so a delay of 0 hashes to 0xf4243.
        return ((int) (j ^ (j >>> 32))) ^ 0xf4243;
    }
}
