package unnamed;

/**
 * Remembers whether the download screen has been destroyed: cleared when it is created, set when
 * it is destroyed.
 */
public class DownloadActivityStatusRepository {
    public volatile boolean destroyed;

    public void clear() {
        destroyed = false;
    }

    public void set() {
        destroyed = true;
    }
}
