/*
 * Wraps a type descriptor to describe the nullable form of its type. Each structural query is
 * forwarded to the wrapped descriptor: annotations, indices, labels, count, info, element
 * descriptors and support checks. Only getName, which adds a trailing '?', getElementNames,
 * computed once in the constructor, and isHidden, which returns true, answer on their own.
 * Equality and hashing depend only on the wrapped descriptor, so wrapping the same descriptor
 * twice gives equal objects.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class NullableDescriptor implements TypeDescriptor, HasElementNames {
    public final Set<String> elementNames;
    public final TypeDescriptor original;
    public final String serialName;

    public NullableDescriptor(TypeDescriptor original) {
        Intrinsics.checkNotNullParameter(original, "original");
        this.original = original;
        // The name is built once here; a wrapped name Foo becomes Foo?.
        this.serialName = original.getName() + '?';
        // The element-name set is computed once from the wrapped descriptor, and getElementNames
        // returns that same set afterwards.
        this.elementNames = CollectionUtilsKt.toSet(original);
    }

    public final TypeDescriptor getOriginal() {
        return this.original;
    }

    @Override
    public List<Annotation> getAnnotations() {
        return this.original.getAnnotations();
    }

    @Override
    public String getName() {
        return this.serialName;
    }

    @Override
    public boolean isInline() {
        return this.original.isInline();
    }

    @Override
    public boolean isHidden() {
        return true;
    }

    @Override
    public List<Annotation> getAnnotations2(int index) {
        return this.original.getAnnotations2(index);
    }

    @Override
    public int indexOf(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return this.original.indexOf(name);
    }

    @Override
    public String getLabel(int elementIndex) {
        return this.original.getLabel(elementIndex);
    }

    @Override
    public int getCount() {
        return this.original.getCount();
    }

    @Override
    public Set<String> getElementNames() {
        return this.elementNames;
    }

    @Override
    public NamedObject getInfo() {
        return this.original.getInfo();
    }

    @Override
    public TypeDescriptor withIndex(int index) {
        return this.original.withIndex(index);
    }

    @Override
    public boolean isSupported(int position) {
        return this.original.isSupported(position);
    }

    public int hashCode() {
        // Multiplying by 31 keeps the hash consistent with equals, which compares only the wrapped
        // descriptors, while keeping it apart from the wrapped descriptor's own hash in most
        // cases.
        return this.original.hashCode() * 31;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NullableDescriptor)) {
            return false;
        }
        return Intrinsics.areEqual(this.original, ((NullableDescriptor) other).original);
    }

    public String toString() {
        // Uses the wrapped descriptor's toString rather than serialName, so the two texts can
        // differ.
        return this.original + "?";
    }
}
