package unnamed;

public final class EventSubjectsFactory implements ObjectProvider<EventSubjects>
{
	public static EventSubjects create()
	{
		return Wrappers.wrap(FeatureFactory.createEventSubjects());
	}
}
