/*
 * Six quality levels; getAll returns a new array of them, lowest first.
 */
package unnamed;

public enum MapQuality
{
	lowest, low, medium, high, best, bestForNavigation;

	public static MapQuality[] getAll()
	{
		return new MapQuality[]{lowest, low, medium, high, best, bestForNavigation};
	}
}
