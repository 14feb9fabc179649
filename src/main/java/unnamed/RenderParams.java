/*
 * Mutable set of public rendering settings with no behaviour; fields hold Java defaults (false, 0,
 * null indices) until assigned.
 */
package unnamed;

public class RenderParams  {
    public boolean enabled;
    public int zoom;
    public int speed;
    public int depth;
    public int width;
    public int[] indices;
    public int tilt;
    public int count;
    public int angle;
    public int height;
    public boolean visible;
}
