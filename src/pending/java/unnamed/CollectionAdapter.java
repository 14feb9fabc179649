package unnamed;

import java.util.Iterator;

/**
 * Serializer base for java.util.Collection types. Iteration and size come directly from the
 * collection.
 */
public abstract class CollectionAdapter<Element, Collection extends java.util.Collection<? extends Element>, Builder> extends ElementCollectionSerializer<Element, Collection, Builder> {
    public CollectionAdapter(ElementSerializer<Element> element) {
        super(element, null);
        Preconditions6.checkNotNullParameter(element, "element");
    }

    @Override
    public Iterator<Element> iterator(Collection collection) {
        Preconditions6.checkNotNullParameter(collection, "<this>");
        // The cast only widens the read type. The Collection bound makes every element an Element.
        return (Iterator<Element>) collection.iterator();
    }

    @Override
    public int size(Collection collection) {
        Preconditions6.checkNotNullParameter(collection, "<this>");
        return collection.size();
    }
}
