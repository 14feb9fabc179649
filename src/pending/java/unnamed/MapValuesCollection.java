/*
 * Presents the values of a ValueMap as a Collection view. Size, lookup, iteration, clear and
 * single removal go straight to the backing map, so changes through the view change the map.
 * Adding is unsupported, and bulk removals invalidate the map's cache before the inherited logic
 * runs.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class MapValuesCollection<V> extends SizedCollection<V> implements Collection<V>, BaseMarker2
{
	public final ValueMap<?, V> backing;
	
	public MapValuesCollection(ValueMap<?,V> backing)
	{
		Intrinsics.checkNotNull(backing, "backing");
		this.backing = backing;
	}
	
	@Override
	public boolean add(V element)
	{
		// Both add methods throw; addAll still rejects a null argument first.
		throw new UnsupportedOperationException();
	}
	
	@Override
	public boolean addAll(Collection<? extends V> elements)
	{
		Intrinsics.checkNotNull(elements, "elements");
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void clear()
	{
		// Empties the backing map itself, not only this view.
		backing.clear();
	}
	
	@Override
	public boolean contains(Object element)
	{
		return backing.containsValue(element);
	}
	
	@Override
	public int getSize()
	{
		return backing.size();
	}
	
	@Override
	public boolean isEmpty()
	{
		return backing.isEmpty();
	}
	
	@Override
	public Iterator<V> iterator()
	{
		return backing.valueIterator();
	}
	
	@Override
	public boolean remove(Object element)
	{
		// The cast is unchecked, so an element of another type is handed to removeValue as is.
		return backing.removeValue((V)element);
	}
	
	@Override
	public boolean removeAll(Collection<?> elements)
	{
		Intrinsics.checkNotNull(elements, "elements");
		// The cache is invalidated before the inherited removal runs; retainAll does the same.
		backing.invalidateCache();
		return super.removeAll(elements);
	}
	
	@Override
	public boolean retainAll(Collection<?> elements)
	{
		Intrinsics.checkNotNull(elements, "elements");
		backing.invalidateCache();
		return super.retainAll(elements);
	}
}
