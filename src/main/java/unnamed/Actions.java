/*
 * Offers a single static method whose body is empty, so calling it has no effect.
 */
package unnamed;

public final class Actions
{
    public static void noOp()
    {
    }
}
