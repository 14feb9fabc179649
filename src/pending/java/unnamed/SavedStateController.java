/*
 * Pairs a SavedStateHandler with a SavedStateRegistry built on it, and forwards restore, start and
 * save to that handler. create builds the handler for a StateRegistryHolder together with a
 * callback that adds a StateRecreator observer to the owner's lifecycle. The handler decides when
 * that callback runs.
 */
package unnamed;

import android.os.Bundle;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateController {
    /**
     * Companion instance behind the static create method.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    public final SavedStateHandler controller;
    public final SavedStateRegistry savedStateProvider;

    public SavedStateController(SavedStateHandler controller) {
        this.controller = controller;
        this.savedStateProvider = new SavedStateRegistry(this.controller);
    }

    public final SavedStateRegistry getSavedStateProvider() {
        return this.savedStateProvider;
    }

    public final void restoreState(Bundle savedState) {
        this.controller.restore(savedState);
    }

    public final void start() {
        this.controller.attach();
    }

    public final void saveState(Bundle outBundle) {
        Intrinsics.checkNotNullParameter(outBundle, "outBundle");
        // Only saving checks its bundle. restoreState passes its argument straight on, even null.
        this.controller.save(outBundle);
    }

    /**
     * The marker is ignored; this form is the one the companion calls.
     */
    public SavedStateController(SavedStateHandler controller, DefaultConstructorMarker marker) {
        this(controller);
    }

    public static final SavedStateController create(StateRegistryHolder owner) {
        return Companion.createFor(owner);
    }

    public static final class Companion {
        public Companion() {
        }

        public final SavedStateController createFor(StateRegistryHolder owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            // The lambda runs only when the handler invokes it, and each run adds a new
            // StateRecreator to the owner's lifecycle.
            SavedStateHandler handler = new SavedStateHandler(owner, () -> attachObserver(owner));
            return new SavedStateController(handler, (DefaultConstructorMarker)null);
        }

        public static final Unit attachObserver(StateRegistryHolder owner) {
            owner.getLifecycle().addObserver(new StateRecreator(owner));
            return Unit.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
