/*
 * Abstract resizable array holder whose static ensureCapacity passes a target size to the
 * subclass's setCapacity.
 */
package unnamed;

public abstract class GrowableArray<Array>
{
	public abstract void setCapacity(int capacity);
	
	public abstract int size();
	
	public abstract Array getArray();

	public static void ensureCapacity(GrowableArray array, int size, int m, Object $this)
	{
		if (($this) != null)
		{
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
		}
		
		int ensureCapacityTarget = size;
		
		// Bit 1 of m overrides size with size()+1, e.g. size() of 4 gives 5.
		if ((m & 1) != 0)
		{
			ensureCapacityTarget = array.size() + 1;
		}
				
		array.setCapacity(ensureCapacityTarget);
	}
	
}
