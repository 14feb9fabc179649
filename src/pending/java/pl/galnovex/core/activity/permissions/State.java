/*
 * Models the steps of a permission flow as enum constants, each of whose handle methods calls one
 * action on the PermissionsActivityState it receives. process and invoke both route to handle.
 * invoke lets a constant be passed wherever a Kotlin one-argument function is expected, and it
 * returns Unit. EXIT does nothing when handled and is the only constant whose isTerminal returns
 * true.
 */
package pl.galnovex.core.activity.permissions;

import unnamed.ArrayUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public enum State implements Function1 {

    INIT {
        @Override
        public void handle(PermissionsActivityState state) {
            Intrinsics.checkNotNullParameter(state, "state");
            state.showMandatoryPermissionDialog();
        }
    },

    REQUESTING_MANDATORY_SYSTEM_ALERT_WINDOW_PERMISSION {
        @Override
        public void handle(PermissionsActivityState state) {
            Intrinsics.checkNotNullParameter(state, "state");
            state.checkOverlayPermission();
        }
    },

    REQUESTING_MANDATORY_PERMISSIONS {
        @Override
        public void handle(PermissionsActivityState state) {
            Intrinsics.checkNotNullParameter(state, "state");
            state.requestMandatoryPermissions();
        }
    },

    LACK_OF_MANDATORY_PERMISSIONS {
        @Override
        public void handle(PermissionsActivityState state) {
            Intrinsics.checkNotNullParameter(state, "state");
            state.advanceOptionalPermissions();
        }
    },

    OPTIONAL_PERMISSIONS_DIALOG {
        @Override
        public void handle(PermissionsActivityState state) {
            Intrinsics.checkNotNullParameter(state, "state");
            state.showOptionalPermissionsDialog();
        }
    },

    REQUESTING_OPTIONAL_PERMISSIONS {
        @Override
        public void handle(PermissionsActivityState state) {
            Intrinsics.checkNotNullParameter(state, "state");
            state.showLackOfPermissions();
        }
    },

    EXIT {
        @Override
        public boolean isTerminal() {
            return true;
        }
    };

    /**
     * A null array is rejected by the Kotlin check before the search.
     */
    public final boolean isOneOf(State... states) {
        Intrinsics.checkNotNullParameter(states, "states");
        return ArrayUtils.contains(states, this);
    }

    /**
     * Default used by EXIT: only the null check runs.
     */
    public void handle(PermissionsActivityState state) {
        Intrinsics.checkNotNullParameter(state, "state");
    }

    /**
     * No constant overrides this, so entering any state does nothing beyond the null check.
     */
    public void onEnter(PermissionsActivityState state) {
        Intrinsics.checkNotNullParameter(state, "state");
    }

    public void process(PermissionsActivityState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        handle(state);
    }

    public boolean isTerminal() {
        return false;
    }

    /**
     * The argument is cast to PermissionsActivityState, so any other type throws
     * ClassCastException; a null argument passes the cast and is rejected by the null check in
     * handle.
     */
    @Override
    public Object invoke(Object o) {
        handle((PermissionsActivityState) o);
        return Unit.INSTANCE;
    }
}
