/*
 * Factory that builds a Metadata object from a TimedInputBuffer2.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ObjectFactory2 {

	@NonNull
	Metadata create(@NonNull final TimedInputBuffer2 timedInputBuffer);
}
