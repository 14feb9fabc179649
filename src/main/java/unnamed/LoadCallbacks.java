/*
 * Callback contract for a load: expose an enabled flag as an Observable, accept a result as a
 * Kotlin function, and support refresh and cancel.
 */
package unnamed;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface LoadCallbacks {
    Observable<Boolean> observeEnabled();

    void setResult(Function0<Unit> function0);

    void refresh();

    void cancel();
}
