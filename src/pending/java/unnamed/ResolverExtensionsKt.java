/*
 * Static extension-style accessor that rejects a null receiver through Intrinsics and otherwise
 * returns the receiver's ContextHolder.
 */
package unnamed;

public final class ResolverExtensionsKt {
    public static final ContextHolder resolveMapping(final ContextSource $this$resolveMapping) {
        Intrinsics.checkNotNullParameter($this$resolveMapping, "<this>");
        final ContextHolder mapping = $this$resolveMapping.getContextHolder();
        return mapping;
    }
}
