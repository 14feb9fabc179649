package unnamed;

import io.reactivex.Observable;

/**
 * Exposes a single Observable of PoiMarkState values.
 */
public interface FlowProvider {
    Observable<PoiMarkState> getFlow();
}
