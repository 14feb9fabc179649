/*
 * Static helpers for equality that accepts nulls and for hashing several values.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectUtil extends UtilityBase
{
    public static boolean areEqual(final Object a, final Object b)
    {
        // Two nulls are equal, and a null a never equals a non-null b, so b may be null.
        return a == b || (a != null && a.equals(b));
    }

    public static int hash(final Object... objs)
    {
        return Arrays.hashCode(objs);
    }
}
