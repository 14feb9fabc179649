package unnamed;

import androidx.car.app.CarContext;
import androidx.car.app.Screen;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;

import java.util.Objects;
import androidx.lifecycle.LifecycleOwner;

/**
 * Holds a {@link Screen} and keeps an observer registered on the given lifecycle until that
 * lifecycle is destroyed.
 */
public class LifecycleCarScreen implements MarkerType {
    public final Screen carScreen;
    /** Checks that all arguments are non-null and creates a new instance. */
    public static LifecycleCarScreen create(
            CarContext carContext, Screen carScreen, Lifecycle lifecycle
    ) {
        Objects.requireNonNull(carContext);
        Objects.requireNonNull(carScreen);
        Objects.requireNonNull(lifecycle);

        // Repeats the constructor's checks; carContext is only checked, never stored.
        LifecycleCarScreen result = new LifecycleCarScreen(carContext, carScreen, lifecycle);

        return result;
    }

    public LifecycleCarScreen(
            CarContext carContext, Screen carScreen, Lifecycle lifecycle
    ) {
        Objects.requireNonNull(carContext);
        this.carScreen = Objects.requireNonNull(carScreen);

        // The observer hands itself back to the same lifecycle in onDestroy, ending its
        // registration when that lifecycle ends.
        lifecycle.addObserver(
                new DefaultLifecycleObserver() {
                    @Override
                    public void onDestroy(LifecycleOwner owner) {
                        lifecycle.removeObserver(this);
                    }
                });
    }

}
