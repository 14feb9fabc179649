package unnamed;

/**
 * A map widget that resizes with the user's scale setting.
 */
public interface Scalable {

    void setScale(float scale);
}
