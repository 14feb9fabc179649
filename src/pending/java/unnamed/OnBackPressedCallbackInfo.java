package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;

/** Data class for information related to {@link BackPressedCallback}. */
public final class OnBackPressedCallbackInfo extends Info {
    /** The {@link BackPressedCallback}. */
    public final BackPressedCallback callback;
    /**
     * The {@link LifecycleOwner} owner associated with the {@link BackPressedCallback}; may be {@code null}.
     */
    public final LifecycleOwner owner;

    /** Creates an instance with the given {@link BackPressedCallback} and {@code owner}. */
    public OnBackPressedCallbackInfo(BackPressedCallback callback, LifecycleOwner owner) {
        // After this check callback is never null, so hashCode uses it directly; owner is allowed
        // to be null.
        Intrinsics.checkNotNull(callback, "callback");
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        // The class is final, so this instanceof test keeps equals symmetric.
        if (!(that instanceof OnBackPressedCallbackInfo)) {
            return false;
        }
        OnBackPressedCallbackInfo tr = (OnBackPressedCallbackInfo) that;
        return Intrinsics.areEqual(this.callback, tr.callback)
                && Intrinsics.areEqual(this.owner, tr.owner);
    }

    @Override
    public int hashCode() {
        int h = this.callback.hashCode() * 31;
        // A null owner adds 0, so a callback hashing to 2 with no owner gives 62.
        return h + ((this.owner == null) ? 0 : this.owner.hashCode());
    }

    @Override
    public String toString() {
        return "OnBackPressedCallbackInfo("
                + ("callback=" + this.callback + ", ")
                + ("owner=" + this.owner)
                + ")";
    }
}
