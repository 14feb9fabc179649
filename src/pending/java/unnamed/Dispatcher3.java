/*
 * Declares a work store keyed by WorkGenerationalId. Its factory always builds an
 * InMemoryWorkStore and wraps it in SynchronizedWorkDao when canGet is true. request converts
 * RouteData with toModel and hands the result to send.
 */
package unnamed;

import androidx.work.impl.model.WorkGenerationalId;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public interface Dispatcher3 {

    Factory FACTORY = Factory.INSTANCE;

    static Dispatcher3 create(boolean canGet) {
        return FACTORY.create(canGet);
    }

    static Dispatcher3 create() {
        return FACTORY.create();
    }

    boolean canHandle(WorkGenerationalId generationalId);

    WorkSpecId execute(WorkGenerationalId generationalId);

    List<WorkSpecId> remove(String str);

    default WorkSpecId request(RouteData routeSpec) {
        Intrinsics.checkNotNull(routeSpec, "spec");
        return send(ModelConvertersKt.toModel(routeSpec));
    }

    WorkSpecId send(WorkGenerationalId generationalId);

    final class Factory {
        public static final Factory INSTANCE = new Factory();

        // Falls back to a synchronized store when bit 1 of the mask is set.
        public static Dispatcher3 create$default(Factory factory, boolean canGet, int i, Object obj) {
            return factory.create((i & 1) != 0 ? true : canGet);
        }

        public final Dispatcher3 create() {
            // Mask 1 makes create$default ignore the false argument and pass true, so the
            // no-argument create always returns the synchronized wrapper.
            return create$default(this, false, 1, null);
        }

        public final Dispatcher3 create(boolean canGet) {
            InMemoryWorkStore db = new InMemoryWorkStore();
            if (canGet) {
                return new SynchronizedWorkDao(db);
            }
            return db;
        }
    }
}
