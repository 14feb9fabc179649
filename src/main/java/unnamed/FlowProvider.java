package unnamed;

import io.reactivex.Observable;

/**
 * Exposes a single Observable of the selected NamedItem2 values.
 */
public interface FlowProvider {
    Observable<NamedItem2> getFlow();
}
