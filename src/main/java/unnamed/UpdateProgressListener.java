package unnamed;

/**
 * Told how a KitKat data update (KitKatUpdateService copying the update items) goes. The calls come
 * from the service's worker thread.
 */
public interface UpdateProgressListener {

    /**
     * progress is the copied part of the whole run, from 0 to 1.
     */
    void onProgress(float progress);

    /**
     * What is copied now. The paths are null when no item is being copied.
     */
    void showProgressDetails(String title, String fromPath, String toPath, float progress);

    /**
     * The copy was paused.
     */
    void onUpdateStopped();

    /**
     * The run ended: e is null when every item was copied, else the error that stopped it.
     */
    void onUpdateFinished(Exception e);

    /**
     * The run was cancelled and its copies rolled back.
     */
    void onUpdateCanceled();
}
