/*
 * Sends back navigation to a DispatcherHelper owned by an OnBackCallbackImpl obtained from
 * dispatcherLazy. Its back action runs the optional onBackPressed runnable. Its enabled changes
 * are stored in enabled and forwarded to the optional enabledCallback. addCallback registers a
 * callback for a lifecycle owner and leaves its start, stop and destroy handling to an
 * OnBackPressedObserver.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.lifecycle.LifecycleOwner;

public final class BackCallbackDispatcher {
    public boolean enabled;
    public final ValueConsumer<Boolean> enabledCallback;

    public final Runnable onBackPressed;

    public final LazyValue dispatcherLazy;

    public BackCallbackDispatcher() {
        // Here (1 & 1) != 0 selects null for the runnable, which flows through this(Runnable) to
        // this(null, null). The result has no back action and no enabled callback.
        this(null, 1, null);
    }

    public static final OnBackCallbackImpl createOnBackCallback(BackCallbackDispatcher backCallbackDispatcher) {
        return backCallbackDispatcher.new OnBackCallbackImpl();
    }

    public static final void setEnabled(BackCallbackDispatcher backCallbackDispatcher, boolean z) {
        backCallbackDispatcher.enabled = z;
    }

    public static final Runnable getOnBackPressed(BackCallbackDispatcher backCallbackDispatcher) {
        return backCallbackDispatcher.onBackPressed;
    }

    public static final ValueConsumer getEnabledCallback(BackCallbackDispatcher backCallbackDispatcher) {
        return backCallbackDispatcher.enabledCallback;
    }

    public final class OnBackCallbackImpl extends BackHandler {

        public final DispatcherHelper helper;

        public OnBackCallbackImpl() {
            // The lambda reads onBackPressed from the outer instance when a back event arrives and
            // does nothing if no runnable was given.
            DispatcherHelper ol = new DispatcherHelper(() -> runOnBackPressed(BackCallbackDispatcher.this));
            ol.setOwner(this);
            this.helper = ol;
        }

        public static final void runOnBackPressed(BackCallbackDispatcher backCallbackDispatcher) {
            Runnable runnable = BackCallbackDispatcher.getOnBackPressed(backCallbackDispatcher);
            if (runnable != null) {
                runnable.run();
            }
        }

        public final DispatcherHelper getHelper() {
            return this.helper;
        }

        public final void updateState() {
            notifyChanged();
        }

        @Override
        public void setEnabled(boolean z) {
            BackCallbackDispatcher.setEnabled(BackCallbackDispatcher.this, z);
            ValueConsumer consumer = BackCallbackDispatcher.getEnabledCallback(BackCallbackDispatcher.this);
            if (consumer != null) {
                consumer.accept(z);
            }
        }
    }

    public final void registerOnBackInvokedCallbacks(OnBackInvokedDispatcher invoker) {
        // Both wrappers wrap the same invoker and are registered with second arguments 1 and 0.
        getDispatcherHelper().registerCallback(new BackDispatcherWrapper(invoker), 1);
        getDispatcherHelper().registerCallback(new BackInvokedCallbackWrapper(invoker), 0);
    }

    public final void addCallback(LifecycleOwner owner, BackPressedCallback onBackPressedCallback) {
        Lifecycle lifecycle = owner.getLifecycle();
        // A callback for a destroyed owner is ignored: it is neither registered nor observed.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        BackPressedCallback.NavigationEventHandler handler = onBackPressedCallback.createNavigationEventHandler$activity(new OnBackPressedCallbackInfo(onBackPressedCallback, owner));
        // With this flag, the handler sits in the helper from the start and the observer only
        // toggles it. Without the flag, the observer adds it on start and removes it on stop.
        if (ToggleFlags.onBackPressedImprovementEnabled) {
            // registered right away but kept disabled until the owner is started
            handler.setEnabled(false);
            DispatcherHelper.addCallback$default(getDispatcherHelper(), handler, 0, 2, null);
        }
        OnBackPressedObserver observer = new OnBackPressedObserver(handler, this, lifecycle);
        lifecycle.addObserver(observer);
        // Handing the observer to the callback as a closeable lets the callback detach it from the
        // lifecycle through OnBackPressedObserver.close.
        onBackPressedCallback.addCloseable$activity(observer);
    }

    public final DispatcherHelper getDispatcherHelper() {
        return getDispatcherImpl().getHelper();
    }

    public final OnBackCallbackImpl getDispatcherImpl() {
        return (OnBackCallbackImpl) this.dispatcherLazy.getValue();
    }

    /**
     * Calls notifyChanged on the dispatcher implementation, getting it from dispatcherLazy first.
     */
    public final void refreshEnabled() {
        getDispatcherImpl().updateState();
    }

    public BackCallbackDispatcher(Runnable runnable, int i, DefaultConstructorMarker constructorMarker) {
        this((i & 1) != 0 ? null : runnable);
    }

    public BackCallbackDispatcher(Runnable runnable, ValueConsumer<Boolean> consumer) {
        this.onBackPressed = runnable;
        this.enabledCallback = consumer;
        this.dispatcherLazy = LazyValues.lazy(() -> createOnBackCallback(this));
    }

    public BackCallbackDispatcher(Runnable runnable) {
        this(runnable, null);
    }
}
