/*
 * Describes a type by name, label, element count and per-index annotations, support and hidden
 * state, and can return a variant tied to an index. The nested helper class holds fixed default
 * answers.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

public interface TypeDescriptor {
    String getLabel(int labelResId);

    NamedObject getInfo();

    List<Annotation> getAnnotations();

    boolean isHidden();

    boolean isSupported(int index);

    int getCount();

    boolean isInline();

    int indexOf(String name);

    List<Annotation> getAnnotations2(int index);

    TypeDescriptor withIndex(int index);

    String getName();

    /**
     * Each helper ignores its argument and returns either an empty list or false.
     */
    final class TypeDescriptorDefaults {
        public static List<Annotation> getAnnotations3(TypeDescriptor td) {
            return ListUtilsKt.emptyList();
        }

        public static boolean isHidden(TypeDescriptor td) {
            return false;
        }

        public static boolean indexOf(TypeDescriptor td) {
            return false;
        }
    }
}
