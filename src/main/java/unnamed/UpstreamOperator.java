/*
 * Base class for RxJava Observables that hold and wrap a single upstream source.
 */
package unnamed;

import io.reactivex.Observable;

public abstract class UpstreamOperator<T, U> extends Observable<U> {

	public final Subscribable2<T> upstream;

	public UpstreamOperator(Subscribable2<T> source) {
		this.upstream = source;
	}

}
