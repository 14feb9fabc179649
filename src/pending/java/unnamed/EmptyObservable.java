/*
 * An Observable singleton that is also a Callable returning null; subscribing passes the observer
 * to ard.gGv.
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.Observable;

public final class EmptyObservable extends Observable<Object> implements Callable<Object>
{
	public static final Observable<Object> INSTANCE = new EmptyObservable();

	@Override
	public Object call()
	{
		return null;
	}

	@Override
	public void Ttc(ctk<? super Object> observer)
	{
		ard.gGv(observer);
	}
}
