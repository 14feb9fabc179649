/*
 * Provides the EventSubjects made by FeatureFactory, failing if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class EventSubjectsFactory implements ObjectProvider<EventSubjects>
{
	public static EventSubjects create()
	{
		return Preconditions.checkNotNullFromProvides(FeatureFactory.createEventSubjects());
	}
}
