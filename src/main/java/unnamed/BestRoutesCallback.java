package unnamed;

/**
 * The screen that shows the engine's best routes (CommonDestDialog). BestRoutesAsyncTask and
 * BestRoutesTask call it on the main thread with the type they were asked for; data is the
 * engine's BestRoutesInfo.
 */
public interface BestRoutesCallback {
    void onBestRoutesLoaded(Object data, int aType);

    void showProgress(int aType);

    void hideProgress(int aType);
}
