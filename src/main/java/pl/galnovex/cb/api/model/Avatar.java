package pl.galnovex.cb.api.model;

import pl.galnovex.cb.api.AbstractJsonMapping;

/**
 * The user's avatar as given at login: its id, the URL templates to get, set and edit it, a token
 * and optional credentials for those URLs.
 */
public class Avatar extends AbstractJsonMapping {
    private String id;
    private String urlGet;
    private String urlSet;
    private String urlEdit;
    private Integer token;
    private Credentials credentials;

    public String getId() {
        return id;
    }

    public String getUrlGet() {
        return urlGet;
    }

    public String getUrlSet() {
        return urlSet;
    }

    public String getUrlEdit() {
        return urlEdit;
    }

    public Integer getToken() {
        return token;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public static class Credentials extends AbstractJsonMapping {
        private String username;
        private String password;

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }
    }
}
