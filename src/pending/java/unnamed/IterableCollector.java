package unnamed;

import kotlin.Unit;
import java.util.Iterator;

/**
 * Drives a subclass-supplied collect over an iterable's iterator, returning the suspension marker
 * unchanged when collect suspends and Unit otherwise.
 */
public abstract class IterableCollector<T>
{
	public final Object collectAll(ObjectIterable<? extends T> iterable, ResumeHandle<? super Unit> continuation)
	{
		Object result = this.collect(iterable.iterator(), continuation);
		return result == CoroutineSuspended.getCoroutineSuspended() ? result : Unit.INSTANCE;
	}
	
	public abstract Object emit(T element, ResumeHandle<? super Unit> continuation);
	
	public abstract Object collect(Iterator<? extends T> iterator, ResumeHandle<? super Unit> continuation);
}
