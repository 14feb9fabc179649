package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GenerationalIdFactory
{

	/**
	 * Creates a {@link GenerationalKey} from the given {@link GenerationalId} and index.
	 */
	public static final GenerationalKey create(GenerationalId id, int index)

	{
		// A null id is rejected before its id and generation are read.
		Intrinsics.checkNotNull(id, "generationalId");

		return new GenerationalKey(id.getId(), id.getGeneration(), index);
	}


}
