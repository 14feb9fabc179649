/*
 * Declares abstract operations for an RxJava-observed barcode result: two boolean queries, a
 * result setter, and prepare, clearState, start and stop hooks.
 */
package unnamed;

import io.reactivex.Observable;

public abstract class DeferredResult {
    public abstract Observable<Boolean> queryBoolean();

    public abstract Observable<Boolean> queryFlag();

    public abstract Observable<BarcodeEntity> getResult();

    public abstract void setResult(BarcodeEntity result);

    public abstract void prepare();

    public abstract void clearState();

    public abstract void start();

    public abstract void stop();
}
