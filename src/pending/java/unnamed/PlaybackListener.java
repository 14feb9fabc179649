/*
 * Listener base class whose callbacks all do nothing, so subclasses override only the events they
 * need.
 */
package unnamed;

public abstract class PlaybackListener
{
	public void onRangeChanged(int minValue, int maxValue)
	{
	}

	public void onStatus(int id)
	{
	}

	public void onEvent(int id, StatusEvent event)
	{
	}

	public void onError(int errorId)
	{
	}

	public void onUpdate(int id, UpdateData data)
	{
	}
}
