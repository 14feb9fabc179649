/*
 * Immutable value that holds a color int together with a float position and a float offset.
 */
package unnamed;

public class GradientStop
{

	public final int color;
	public final float position;
	public final float offset;

	public GradientStop(int color, float position, float offset)
	{
		this.color = color;
		this.position = position;
		this.offset = offset;
	}
}
