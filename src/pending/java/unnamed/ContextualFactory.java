package unnamed;

import java.util.List;

public abstract class ContextualFactory {
    /**
     * Static bridge for calls to getContextual that leave out arguments. A non-null marker stands
     * for a super call, which is rejected.
     */
    public static DescriptiveFlow getContextual$default(ContextualFactory factory, LambdaMarker key, List context, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getContextual");
        }
        // Bit 2 of the mask means the context argument was left out.
        return factory.getContextual(key, (mask & 2) != 0 ? CollectionDefaults.emptyList() : context);
    }

    /**
     * Looks up a DescriptiveFlow for the key. In the bridge above, a mask of 2 passes an empty
     * list here, while a mask of 0 passes the caller's context list unchanged.
     */
    public abstract <T> DescriptiveFlow<T> getContextual(LambdaMarker<T> key, List<? extends DescriptiveFlow<?>> context);

    
}
