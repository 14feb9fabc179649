package pl.galnovex.core.mapcloud.model;

import com.google.common.base.Objects;

/**
 * The Map Cloud account of a login: its id and the name the user goes by outside the app.
 */
public final class LoginUser {
    private final String id;
    private final String externalName;

    public LoginUser(String id, String externalName) {
        this.id = id;
        this.externalName = externalName;
    }

    public String getId() {
        return id;
    }

    public String getExternalName() {
        return externalName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoginUser)) return false;
        final LoginUser that = (LoginUser) o;
        return Objects.equal(id, that.id) && Objects.equal(externalName, that.externalName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id, externalName);
    }
}
