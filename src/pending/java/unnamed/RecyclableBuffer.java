/*
 * Holds int values, ByteBuffer chunks and limit, position and count fields. onReset hands the
 * buffer to its recycler, which must be set before any reset.
 */
package unnamed;

import java.nio.ByteBuffer;

public class RecyclableBuffer extends ResettableState2
{
	public int[] values;
	public int limit;
	public int position;
	public int count;
	public ResettableState2.Initializer<RecyclableBuffer> recycler;
	public ByteBuffer[] chunks;

	// Hands this buffer back to its recycler.
	@Override
	public void onReset()
	{
		recycler.recycle(this);
	}

}
