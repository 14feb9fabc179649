package unnamed;

import androidx.work.impl.model.WorkGenerationalId;
import kotlin.jvm.internal.Intrinsics;

public final class GenerationalIdFactory
{

	/**
	 * Creates a {@link GenerationalKey} from the given {@link WorkGenerationalId} and index.
	 */
	public static final GenerationalKey create(WorkGenerationalId id, int index)

	{
		// A null id is rejected before its id and generation are read.
		Intrinsics.checkNotNull(id, "generationalId");

		return new GenerationalKey(id.getId(), id.getGeneration(), index);
	}


}
