/*
 * Combines coroutine contexts so that ClassCreator elements are copied or merged with their
 * counterpart instead of simply replaced, and finds the caller coroutine that should save
 * thread-local state. mergeContexts does the work: resolveContext and plusContext call it,
 * hasSuspendElement decides whether the special path is needed, foldElement pairs matching keys
 * and plusElement copies leftovers. findCallerFrameWriter walks continuation frames through
 * findCallerCoroutine.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ContextUtils {
    /**
     * The merged context gains MainDispatchers.getDefault() only if it is not already that value
     * and holds nothing under InterceptorKeys.key.
     */
    public static final CoroutineContext resolveContext(CoroutineScope scope, CoroutineContext context) {
        CoroutineContext newContext = mergeContexts(scope.getCoroutineContext(), context, true);
        if (newContext == MainDispatchers.getDefault() || newContext.get(InterceptorKeys.key) != null) {
            return newContext;
        }
        return newContext.plus(MainDispatchers.getDefault());
    }

    public static final CoroutineContext plusElement(CoroutineContext context, CoroutineContext.Element element) {
        return context.plus(element instanceof ClassCreator ? ((ClassCreator) element).copy() : element);
    }

    /**
     * Returns null for every context; the argument is not read.
     */
    public static final String getNullKey(CoroutineContext context) {
        return null;
    }

    public static final CoroutineContext mergeContexts(CoroutineContext left, CoroutineContext right, boolean shouldClone) {
        boolean leftExistingPropagated = ContextUtils.hasSuspendElement(left);
        boolean rightExistingPropagated = ContextUtils.hasSuspendElement(right);
        // With no ClassCreator on either side, plain plus lets right-hand elements replace left
        // ones with the same key.
        if (!leftExistingPropagated && !rightExistingPropagated) {
            return left.plus(right);
        }
        // Holds the part of the right context that has not been merged into the left one yet
        ObjectRef remaining = new ObjectRef<>();
        remaining.element = right;
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        CoroutineContext merged = left.fold(empty, (acc, element) -> foldElement(remaining, shouldClone, acc, element));
        // Unmatched right-hand ClassCreator elements are copied here whatever shouldClone says;
        // the flag only governs left-hand ones.
        if (rightExistingPropagated) {
            remaining.element = ((CoroutineContext) remaining.element).fold(empty, (acc, element) -> plusElement(acc, element));
        }
        // Adding the leftovers last lets right-hand elements win over left-hand ones with the same
        // key.
        return merged.plus((CoroutineContext) remaining.element);
    }

    public static final CoroutineContext plusContext(CoroutineContext base, CoroutineContext context) {
        if (!ContextUtils.hasSuspendElement(context)) {
            return base.plus(context);
        }
        return ContextUtils.mergeContexts(base, context, false);
    }

    /**
     * Example: left holds ClassCreator A and right holds B under the same key; B leaves remaining
     * and A.mergeWith(B) is added, so the key appears once.
     */
    public static final CoroutineContext foldElement(ObjectRef remaining, boolean shouldClone, CoroutineContext acc, CoroutineContext.Element element) {
        if (!(element instanceof ClassCreator)) {
            return acc.plus(element);
        }
        CoroutineContext.Element newElement = ((CoroutineContext) remaining.element).get(element.getKey());
        if (newElement == null) {
            return acc.plus(shouldClone ? ((ClassCreator) element).copy() : (ClassCreator) element);
        }
        remaining.element = ((CoroutineContext) remaining.element).minusKey(element.getKey());
        return acc.plus(((ClassCreator) element).mergeWith(newElement));
    }

    /**
     * Returns null unless continuation is a StackFrameSource and context has an EmptyContext.key
     * element; then saves state on the found coroutine, if any.
     */
    public static final DispatchedCoroutine<?> findCallerFrameWriter(Continuation<?> continuation, CoroutineContext context, Object value) {
        if (!(continuation instanceof StackFrameSource)) {
            return null;
        }
        if (context.get(EmptyContext.key) != null) {
            DispatchedCoroutine<?> uCont = ContextUtils.findCallerCoroutine((StackFrameSource) continuation);
            if (uCont != null) {
                uCont.saveThreadLocalState(context, value);
            }
            return uCont;
        }
        return null;
    }

    public static final boolean hasSuspendElement(CoroutineContext context) {
        return (Boolean) context.fold(Boolean.FALSE, (found, element) -> orIsSuspendElement((boolean) found, element));
    }

    /**
     * The start frame itself is never returned; the walk ends with null at a CoroutineBoundary or
     * when no caller is left.
     */
    public static final DispatchedCoroutine<?> findCallerCoroutine(StackFrameSource frame) {
        StackFrameSource current = frame;
        while (!(current instanceof CoroutineBoundary)) {
            current = current.getCallerFrame();
            if (current == null) {
                return null;
            }
            if (!(current instanceof DispatchedCoroutine)) continue;
            return (DispatchedCoroutine<?>) current;
        }
        return null;
    }

    public static final boolean orIsSuspendElement(boolean found, CoroutineContext.Element element) {
        return found || element instanceof ClassCreator;
    }
}
