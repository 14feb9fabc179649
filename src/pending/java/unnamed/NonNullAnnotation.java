/*
 * Singleton runtime implementation of the MarkerAnnotation type; it equals any MarkerAnnotation
 * instance and always hashes to 0. withMarker returns the given array unchanged when TypeUtils2
 * reports a MarkerAnnotation in it. Otherwise it returns a new array one element longer, with
 * INSTANCE first.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class NonNullAnnotation implements MarkerAnnotation {
    public static final MarkerAnnotation INSTANCE = new NonNullAnnotation();

    public static Annotation[] withMarker(Annotation[] annotations) {
        if (TypeUtils2.isAnnotationPresent(annotations, MarkerAnnotation.class)) {
            return annotations;
        }
        Annotation[] result = new Annotation[annotations.length + 1];
        result[0] = INSTANCE;
        // Copies every original entry one place to the right; two input annotations give INSTANCE
        // followed by those two in their original order.
        System.arraycopy(annotations, 0, result, 1, annotations.length);
        return result;
    }

    @Override // java.lang.annotation.Annotation
    public Class<? extends Annotation> annotationType() {
        return MarkerAnnotation.class;
    }

    @Override // java.lang.annotation.Annotation, java.lang.Object
    public boolean equals(Object obj) {
        return obj instanceof MarkerAnnotation;
    }

    @Override // java.lang.annotation.Annotation, java.lang.Object
    public int hashCode() {
        return 0;
    }

    @Override // java.lang.annotation.Annotation, java.lang.Object
    public String toString() {
        return "@" + MarkerAnnotation.class.getName() + "()";
    }
}
