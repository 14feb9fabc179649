/*
 * JSON-mapped holder for an authentication token string and its expiry time, bound to the fields
 * named token and expireTime, with plain accessors.
 */
package unnamed;

public final class AuthToken {
    @JsonField("expireTime")
    private long expireTime;

    @JsonField("token")
    private String token;

    public final void setToken(String token) {
        this.token = token;
    }

    public final String getToken() {
        return this.token;
    }

    public final long getExpireTime() {
        return this.expireTime;
    }

    public final void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
