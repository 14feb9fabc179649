package unnamed;

import java.util.concurrent.Callable;

public final class EmptyObservable extends Pwe<Object> implements Callable<Object>
{
	/**
	 * Shared single instance that holds no state.
	 */
	public static final Pwe<Object> INSTANCE = new EmptyObservable();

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
