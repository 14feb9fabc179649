/*
 * Holds two integer resource identifiers, set once in the static initializer.
 */
package unnamed;

public final class ResourceIds18
{
    public static final int resourceIdFirst;
    public static final int resourceIdSecond;

    static
    {
        resourceIdFirst = 2130968590;
        resourceIdSecond = 2130968864;
    }
}
