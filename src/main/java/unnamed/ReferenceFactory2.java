package unnamed;

import androidx.databinding.ViewDataBinding;
import java.lang.ref.ReferenceQueue;

/**
 * Creates {@link WeakValueReference}s for specific {@link ViewDataBinding} fields.
 */
public interface ReferenceFactory2 {
    /**
     * Returns a reference for localFieldId of binder, using the given referenceQueue.
     */
    WeakValueReference create(ViewDataBinding binder, int localFieldId,
            ReferenceQueue<ViewDataBinding> referenceQueue);
}
