package pl.galnovex.cb.api.model;

/**
 * Login reply: the session id, the ping timeout, the location update thresholds and the avatar.
 */
public class LoginResult extends Result {
    private Integer id;
    private Long timeout;
    private UpdateParams geolocationUpdateTriggerParams;
    private Avatar avatar;

    public Integer getId() {
        return id;
    }

    public Long getTimeout() {
        return timeout;
    }

    public UpdateParams getGeolocationUpdateTriggerParams() {
        return geolocationUpdateTriggerParams;
    }

    public Avatar getAvatar() {
        return avatar;
    }
}
