package unnamed;

import java.util.Iterator;

public abstract class IterableCollector<T>
{
	public final Object collectAll(ObjectIterable<? extends T> iterable, ResumeHandle<? super UnitValue> continuation)
	{
		Object result = this.collect(iterable.iterator(), continuation);
		return result == CoroutineSuspended.getCoroutineSuspended() ? result : UnitValue.INSTANCE;
	}
	
	public abstract Object emit(T element, ResumeHandle<? super UnitValue> continuation);
	
	public abstract Object collect(Iterator<? extends T> iterator, ResumeHandle<? super UnitValue> continuation);
}
