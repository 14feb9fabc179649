/*
 * Builds a StackTraceElement for a suspended continuation from its DebugMetadata annotation and
 * its reflectively read label field. The method name, file name and line number come from the
 * annotation's m, f and l values, and the class name comes from c.
 */
package unnamed;

import java.lang.reflect.Field;
import kotlin.jvm.internal.Intrinsics;

public final class DebugMetadataKt {
    public static final DebugMetadata getDebugMetadata(BaseContinuation $this$debugMetadata) {
        return $this$debugMetadata.getClass().getAnnotation(DebugMetadata.class);
    }

    public static final int getCoroutineLabel(BaseContinuation continuation) {
        try {
            Field label = continuation.getClass().getDeclaredField("label");
            label.setAccessible(true);
            Object result = label.get(continuation);
            Integer int1 = (result instanceof Integer) ? (Integer) result : null;
            // The stored label is one past the index into l(), so a label of 3 selects index 2; a
            // missing or non-Integer field gives -1.
            return (int1 != null ? int1.intValue() : 0) - 1;
        } catch (Exception e) {
            return -1;
        }
    }

    public static final StackTraceElement getStackTraceElement(final BaseContinuation $this$stackTraceElement) {
        Intrinsics.checkNotNullParameter($this$stackTraceElement, "<this>");
        final DebugMetadata debugMetadata = getDebugMetadata($this$stackTraceElement);
        if (debugMetadata == null) {
            return null;
        }
        // Metadata with v below 1 yields no element.
        if (debugMetadata.v() < 1) {
            return null;
        }
        final int label = getCoroutineLabel($this$stackTraceElement);
        final int codeVal = (label < 0) ? -1 : debugMetadata.l()[label];
        String s;
        // When a module name is known, the class name is prefixed with it and a slash.
        if ((s = ModuleNameRetriever.INSTANCE.getModuleName($this$stackTraceElement)) == null) {
            s = debugMetadata.c();
        } else {
            s = s + '/' + debugMetadata.c();
        }
        return new StackTraceElement(s, debugMetadata.m(), debugMetadata.f(), codeVal);
    }
}
