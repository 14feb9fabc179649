/*
 * Supplies the RouteAction2 built by ComponentFactory8.createUseCase31 from the three arguments.
 * It fails through Dagger's null check if the result is null.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import dagger.internal.Preconditions;

public final class ScreenProvider implements ObjectProvider<RouteAction2> {

    public static RouteAction2 create (LifecycleOwner lg, VehicleDataMenuItem eme, ThemeViewModel fi){
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.createUseCase31(lg,eme,fi));
    }
}
