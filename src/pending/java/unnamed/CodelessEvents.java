/*
 * Logs app events tied to UI clicks: listener wrappers keep the click handler a view or adapter
 * view had, run it first, then build event parameters from a mapping and the still-reachable root
 * and host views and log them on the Facebook SDK executor. Each static entry point and
 * processParameters checks CrashGuard first and passes any Throwable to CrashGuard.report, so
 * failures end quietly, with null from the factory methods, instead of reaching the caller. Views
 * are held through WeakReference, so a wrapper does not keep them alive, and a click whose views
 * were collected is not logged.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class CodelessEvents {
    /**
     * Single instance through which static code calls processParameters.
     */
    public static final CodelessEvents INSTANCE = new CodelessEvents();

    /**
     * Builds and tags the parameter bundle on the calling thread, then defers only the logger call
     * to the SDK executor; the Runnable captures eventName and the finished bundle.
     */
    public static final void logCodelessEvent(EventMapping eventMapping, View view, View view2) {
        if (CrashGuard.isGuarded(CodelessEvents.class)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(eventMapping, "mapping");
            Intrinsics.checkNotNullParameter(view, "rootView");
            Intrinsics.checkNotNullParameter(view2, "hostView");
            String eventName = eventMapping.getEventName();
            // Parameters are taken from the mapping together with both views, so both views must
            // still be reachable at this point.
            Bundle build = ActivityLifecycleTracker.parametersBuilder.build(eventMapping, view, view2);
            INSTANCE.processParameters(build);
            // Logging is asynchronous: this method returns before the event is recorded, and a
            // failure inside logEvent is reported from the executor thread rather than caught
            // here.
            com.facebook.FacebookSdk.getExecutor().execute(new Runnable() {
                @Override
                public final void run() {
                    CodelessEvents.logEvent(eventName, build);
                }
            });
        } catch (Throwable th) {
            CrashGuard.report(th, CodelessEvents.class);
        }
    }

    // Runs on the SDK executor and hands the event to the app events logger.
    public static final void logEvent(String str, Bundle bundle) {
        if (!CrashGuard.isGuarded(CodelessEvents.class)) {
            try {
                Intrinsics.checkNotNullParameter(str, "$eventName");
                Intrinsics.checkNotNullParameter(bundle, "$parameters");
                // The logger is fetched on every call from the SDK application context, not from
                // any view's context.
                Context n = com.facebook.FacebookSdk.getApplicationContext();
                FacebookEventLogger.Companion.getLogger(n).logEvent(str, bundle);
            } catch (Throwable th) {
                CrashGuard.report(th, CodelessEvents.class);
            }
        }
    }

    /**
     * Mutates the bundle in place; for example a _valueToSum string of "4.5" is replaced under the
     * same key by the double 4.5, and _is_fb_codeless is then set to "1".
     */
    public final void processParameters(Bundle bundle) {
        if (CrashGuard.isGuarded(this)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(bundle, "parameters");
            String string = bundle.getString("_valueToSum");
            // When _valueToSum is absent the bundle gets no such key; only a present string is
            // converted.
            if (string != null) {
                bundle.putDouble("_valueToSum", EmulatorDetector.parseDouble(string));
            }
            // This runs after the conversion, so a Throwable from parseDouble leaves the bundle
            // without the codeless marker.
            bundle.putString("_is_fb_codeless", "1");
        } catch (Throwable th) {
            CrashGuard.report(th, this);
        }
    }

    /**
     * Returns null when guarded or when construction throws, so a caller must handle a null
     * listener.
     */
    public static final ViewClickListener createViewClickListener(EventMapping eventMapping, View view, View view2) {
        if (CrashGuard.isGuarded(CodelessEvents.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(eventMapping, "mapping");
            Intrinsics.checkNotNullParameter(view, "rootView");
            Intrinsics.checkNotNullParameter(view2, "hostView");
            return new ViewClickListener(eventMapping, view, view2);
        } catch (Throwable th) {
            CrashGuard.report(th, CodelessEvents.class);
            return null;
        }
    }

    /**
     * Item-click counterpart of createViewClickListener, with the same null result on guard or
     * failure.
     */
    public static final AdapterItemClickListener createAdapterItemClickListener(EventMapping eventMapping, View view, AdapterView<?> adapterView) {
        if (CrashGuard.isGuarded(CodelessEvents.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(eventMapping, "mapping");
            Intrinsics.checkNotNullParameter(view, "rootView");
            Intrinsics.checkNotNullParameter(adapterView, "hostView");
            return new AdapterItemClickListener(eventMapping, view, adapterView);
        } catch (Throwable th) {
            CrashGuard.report(th, CodelessEvents.class);
            return null;
        }
    }

    /**
     * Wraps a view's click handling: forwards to the listener the host view had when this wrapper
     * was built, then logs the mapped event.
     */
    public static final class ViewClickListener implements View.OnClickListener {
        public EventMapping mapping;
        public WeakReference<View> hostView;
        public WeakReference<View> rootView;
        public View.OnClickListener onClickListener;
        public boolean loggingEnabled;

        public ViewClickListener(EventMapping eventMapping, View view, View view2) {
            Intrinsics.checkNotNullParameter(eventMapping, "mapping");
            Intrinsics.checkNotNullParameter(view, "rootView");
            Intrinsics.checkNotNullParameter(view2, "hostView");
            this.mapping = eventMapping;
            this.hostView = new WeakReference<>(view2);
            this.rootView = new WeakReference<>(view);
            // The host's listener is captured now; a listener set on the view later is not
            // forwarded by this wrapper.
            this.onClickListener = ViewUtils.getOnClickListener(view2);
            // loggingEnabled starts true and nothing in this class changes it; isLoggingEnabled
            // reads it.
            this.loggingEnabled = true;
        }

        public final boolean isLoggingEnabled() {
            return this.loggingEnabled;
        }

        @Override
        public void onClick(View view) {
            if (CrashGuard.isGuarded(this)) {
                return;
            }
            try {
                if (CrashGuard.isGuarded(this)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNullParameter(view, "view");
                    // The original listener runs before logging, so the app's own click behaviour
                    // happens even if building the event fails afterwards.
                    View.OnClickListener listener = this.onClickListener;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    View view2 = this.rootView.get();
                    View view3 = this.hostView.get();
                    // Logging is skipped when either weakly held view has been garbage-collected.
                    if (!(view2 == null || view3 == null)) {
                        CodelessEvents.logCodelessEvent(this.mapping, view2, view3);
                    }
                } catch (Throwable th) {
                    CrashGuard.report(th, this);
                }
            } catch (Throwable th) {
                CrashGuard.report(th, this);
            }
        }
    }

    /**
     * Item-click counterpart of ViewClickListener, forwarding to the adapter view's item listener
     * captured at construction.
     */
    public static final class AdapterItemClickListener implements AdapterView.OnItemClickListener {
        public EventMapping mapping;
        public WeakReference<AdapterView<?>> hostView;
        public WeakReference<View> rootView;
        public AdapterView.OnItemClickListener onItemClickListener;
        public boolean loggingEnabled;

        public AdapterItemClickListener(EventMapping eventMapping, View view, AdapterView<?> adapterView) {
            Intrinsics.checkNotNullParameter(eventMapping, "mapping");
            Intrinsics.checkNotNullParameter(view, "rootView");
            Intrinsics.checkNotNullParameter(adapterView, "hostView");
            this.mapping = eventMapping;
            this.hostView = new WeakReference<>(adapterView);
            this.rootView = new WeakReference<>(view);
            this.onItemClickListener = adapterView.getOnItemClickListener();
            this.loggingEnabled = true;
        }

        public final boolean isLoggingEnabled() {
            return this.loggingEnabled;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            Intrinsics.checkNotNullParameter(view, "view");
            AdapterView.OnItemClickListener listener = this.onItemClickListener;
            if (listener != null) {
                listener.onItemClick(adapterView, view, i, j);
            }
            View view2 = this.rootView.get();
            AdapterView<?> adapterView2 = this.hostView.get();
            if (!(view2 == null || adapterView2 == null)) {
                CodelessEvents.logCodelessEvent(this.mapping, view2, adapterView2);
            }
        }
    }
}
