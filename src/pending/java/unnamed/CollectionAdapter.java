/*
 * Adapts any java.util.Collection to the element-collection serializer by taking iteration and
 * size straight from the collection.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public abstract class CollectionAdapter<Element, Collection extends java.util.Collection<? extends Element>, Builder> extends ElementCollectionSerializer<Element, Collection, Builder> {
    public CollectionAdapter(ElementSerializer<Element> element) {
        super(element, null);
        // This check runs after super, so a null element has already been handed to the superclass
        // constructor.
        Intrinsics.checkNotNullParameter(element, "element");
    }

    @Override
    public Iterator<Element> iterator(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        // The cast widens Iterator<? extends Element> to Iterator<Element>. Values read through it
        // are still Element instances, as the type bound requires.
        return (Iterator<Element>) collection.iterator();
    }

    @Override
    public int size(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        return collection.size();
    }
}
