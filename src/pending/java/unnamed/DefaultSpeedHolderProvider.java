/*
 * Supplies a SpeedHolder from SpeedHolderModule, throwing NullPointerException if the module
 * returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DefaultSpeedHolderProvider implements ObjectProvider<SpeedHolder>
{
    public static SpeedHolder create()
    {
        return Preconditions.checkNotNullFromProvides(SpeedHolderModule.createSpeedHolder());
    }
}
