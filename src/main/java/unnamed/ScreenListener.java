/*
 * Callback for a cancellable native task's success, failure and load, plus error and cleared
 * events.
 */
package unnamed;

public interface ScreenListener {

    void onSuccess(CancellableTask2<? extends AbstractNativeTask> task);

    void onFailure(CancellableTask2<? extends AbstractNativeTask> task);

    void onLoaded(CancellableTask2<? extends AbstractNativeTask> task);

    void onError2(PoiContentsState itemState);

    void onCleared();
}
