package unnamed;

import androidx.car.app.CarContext;
import androidx.car.app.this_;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;

import java.util.Objects;

/**
 * Holds a {@link this_} and keeps an observer registered on the given lifecycle until that
 * lifecycle is destroyed.
 */
public class LifecycleCarScreen implements MarkerType {
    public final this_ carScreen;
    /** Checks that all arguments are non-null and creates a new instance. */
    public static LifecycleCarScreen create(
            CarContext carContext, this_ carScreen, Lifecycle lifecycle
    ) {
        Objects.requireNonNull(carContext);
        Objects.requireNonNull(carScreen);
        Objects.requireNonNull(lifecycle);

        // Repeats the constructor's checks; carContext is only checked, never stored.
        LifecycleCarScreen result = new LifecycleCarScreen(carContext, carScreen, lifecycle);

        return result;
    }

    public LifecycleCarScreen(
            CarContext carContext, this_ carScreen, Lifecycle lifecycle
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
