/*
 * Wraps a volatile long whose compound updates go through a shared AtomicLongFieldUpdater, and
 * reports each change to an EventHub. Every write path updates the value first. It then sends a
 * text event unless the hub is EventHub.Default.INSTANCE, for which no event string is built.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TracedAtomicLong {
    public static final Companion Companion;
    public static final AtomicLongFieldUpdater<TracedAtomicLong> VALUE_UPDATER;
    public final EventHub trace;
    // The field name is looked up by VALUE_UPDATER.
    public volatile long hSp;

    public TracedAtomicLong(long initialValue, EventHub trace) {
        Intrinsics.checkNotNullParameter(trace, "trace");
        this.trace = trace;
        this.hSp = initialValue;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        Companion companion = new Companion(null);
        Companion = companion;
        // newUpdater resolves the field by name at class initialisation, so renaming hSp or making
        // it non-volatile makes class initialisation fail.
        VALUE_UPDATER = AtomicLongFieldUpdater.newUpdater(TracedAtomicLong.class, "hSp");
    }

    public final long getValue() {
        return this.hSp;
    }

    public final void setValue(long value) {

        long value$iv = value;

        this.hSp = value$iv;

        EventHub eventHub$iv = this.trace;
        if (eventHub$iv != EventHub.Default.INSTANCE) {
            eventHub$iv.checkEvent("set(" + value$iv + ")");
        }
    }

    public final boolean compareAndSet(long expected, long newValue) {

        boolean result = VALUE_UPDATER.compareAndSet(this, expected, newValue);

        EventHub eventHub$iv = this.trace;
        // Only successful swaps are logged; a failed compare, for example expected 4 while the
        // value is 5, returns false with no event.
        if (result && eventHub$iv != EventHub.Default.INSTANCE) {
            eventHub$iv.checkEvent("CAS(" + expected + ", " + newValue + ")");
        }
        return result;
    }

    public final long incrementAndGet() {

        long result = VALUE_UPDATER.incrementAndGet(this);

        EventHub eventHub$iv = this.trace;
        if (eventHub$iv != EventHub.Default.INSTANCE) {
            // The event carries the new value: from 5 it records incAndGet():6.
            eventHub$iv.checkEvent("incAndGet():" + result);
        }
        return result;
    }

    @Override
    public String toString() {
        return String.valueOf(this.hSp);
    }
}
