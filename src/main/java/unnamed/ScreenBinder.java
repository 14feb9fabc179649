package unnamed;

import androidx.car.app.CarContext;
import androidx.car.app.Screen;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;

import java.util.Objects;
import androidx.lifecycle.LifecycleOwner;

/**
 * Holds the passed in {@link Screen} and registers an observer on {@code lifecycle} that removes
 * itself once the lifecycle is destroyed.
 */
public class ScreenBinder implements MarkerType {
    public final Screen screen;

    /**
     * Creates an instance after checking that {@code context}, {@code screen} and
     * {@code lifecycle} are not null.
     */
    public static ScreenBinder create(CarContext context, Screen screen, Lifecycle lifecycle) {
        Objects.requireNonNull(context);
        Objects.requireNonNull(screen);
        Objects.requireNonNull(lifecycle);

        return new ScreenBinder(context, screen, lifecycle);
    }

    /**
     * The constructor does not check lifecycle itself; a null one fails at the registration call
     * below. The context is null-checked but not stored.
     */
    public ScreenBinder(CarContext context, Screen screen, Lifecycle lifecycle) {
        Objects.requireNonNull(context);
        Objects.requireNonNull(screen);
        this.screen = screen;

        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner lifecycleOwner) {
                // Remove self once the lifecycle is destroyed.
                lifecycle.removeObserver(this);
            }
        });
    }
}
