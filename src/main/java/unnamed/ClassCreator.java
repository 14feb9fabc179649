/*
 * A ThreadContextElement that can copy itself and, through toClass, build a CoroutineContext from
 * an element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public interface ClassCreator<S> extends ThreadContextElement<S> {
    CoroutineContext toClass(CoroutineContext.Element element);

    ClassCreator<S> copy();
}
