/*
 * Type descriptor flagged as inline, passing its name, serializer and the integer 1 to
 * DescriptorBase.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class InlineDescriptor extends DescriptorBase {
    public final boolean inlineFlag;

    public InlineDescriptor(String name, GenericSerializer<?> generatedSerializer) {
        super(name, generatedSerializer, 1);
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(generatedSerializer, "generatedSerializer");
        this.inlineFlag = true;
    }

    /**
     * Two descriptors are equal when names match, the other reports isInline, type parameter
     * arrays match element by element, counts match and each indexed element has the same name and
     * info.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InlineDescriptor)) {
            return false;
        }
        if (!Intrinsics.areEqual(getName(), ((TypeDescriptor) obj).getName())) {
            return false;
        }
        InlineDescriptor inlineDescriptor = (InlineDescriptor) obj;
        // isInline is read from the other object, so a subclass returning false is never equal to
        // this one.
        if (!inlineDescriptor.isInline() || !Arrays.equals(getTypeParameters(), ((InlineDescriptor) obj).getTypeParameters())) {
            return false;
        }
        // Counts are compared before the loop so that withIndex(i) stays in range for both
        // descriptors.
        if (getCount() != ((TypeDescriptor) obj).getCount()) {
            return false;
        }
        int count = getCount();
        for (int i = 0; i < count; i++) {
            if (!Intrinsics.areEqual(withIndex(i).getName(), ((TypeDescriptor) obj).withIndex(i).getName()) || !Intrinsics.areEqual(withIndex(i).getInfo(), ((TypeDescriptor) obj).withIndex(i).getInfo())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Derived only from the base hash, so equal descriptors hash alike whenever the base hash
        // uses the fields equals compares.
        return super.hashCode() * 31;
    }

    @Override
    public boolean isInline() {
        return this.inlineFlag;
    }
}
