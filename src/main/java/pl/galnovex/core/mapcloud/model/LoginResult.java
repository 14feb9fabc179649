package pl.galnovex.core.mapcloud.model;

import com.google.common.base.Objects;

import org.json.JSONObject;

/**
 * A Map Cloud login: the account and the uu token of the session.
 */
public final class LoginResult {
    private final LoginUser user;
    private final String uu;

    public LoginResult(LoginUser user, String uu) {
        this.user = user;
        this.uu = uu;
    }

    /** Reads the "user" object (id, externalName) of a login reply; no user when it has none. */
    public static LoginResult parse(String loginJson, String uu) {
        final JSONObject json = loginJson == null || loginJson.isEmpty() ? new JSONObject() : parseObject(loginJson);
        final JSONObject user = json.optJSONObject("user");
        return new LoginResult(user == null ? null : new LoginUser(user.optString("id", null), user.optString("externalName", null)), uu);
    }

    private static JSONObject parseObject(String json) {
        try {
            return new JSONObject(json);
        } catch (org.json.JSONException e) {
            return new JSONObject();
        }
    }

    public LoginUser getUser() {
        return user;
    }

    public String getUu() {
        return uu;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoginResult)) return false;
        final LoginResult that = (LoginResult) o;
        return Objects.equal(user, that.user) && Objects.equal(uu, that.uu);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(user, uu);
    }
}
