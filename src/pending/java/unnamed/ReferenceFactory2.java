package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * Creates {@link WeakValueReference}s for specific {@link ViewDataBinding3} fields.
 */
public interface ReferenceFactory2 {
    /**
     * Returns a reference for localFieldId of binder, using the given referenceQueue.
     */
    WeakValueReference create(ViewDataBinding3 binder, int localFieldId,
            ReferenceQueue<ViewDataBinding3> referenceQueue);
}
