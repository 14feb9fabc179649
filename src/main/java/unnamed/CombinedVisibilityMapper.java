/*
 * Builds one ScreenVisibilityController.CombinedVisibilityState from the five values of an RxJava
 * combineLatest by casting each argument by its position. A source that emits another type fails
 * with ClassCastException, and a null Boolean fails when it is unboxed.
 */
package unnamed;

import io.reactivex.functions.Function5;

import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;

import pl.galnovex.common.androidauto.services.AndroidAutoService;

public final class CombinedVisibilityMapper<T1, T2, T3, T4, T5, R> implements Function5<T1, T2, T3, T4, T5, R> {
    @Override
    public final R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5) {
        return (R) new ScreenVisibilityController.CombinedVisibilityState(((Boolean) t1).booleanValue(), (RouteStatus) t2, ((Boolean) t3).booleanValue(), (PipRepository.PipState) t4, (AndroidAutoService.ConnectionState) t5);
    }
}
