package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A class for managing {@link Transformer2}s to convert one type of resource into another.
 */
public class TranscoderRegistry {
    /**
     * Entries are kept in registration order and duplicates are allowed. getTranscoder returns the
     * first match, so earlier registrations win.
     */
    public final List<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

    /**
     * Returns the {@link Transformer2} registered for the given classes, or a no-op
     * transformation if {@code transcodedClass} is assignable from {@code toTranscode}.
     *
     * @param toTranscode     The class that will be converted.
     * @param transcodedClass The class that will be produced by the transcoder.
     * @throws IllegalArgumentException if no transcoder is found for the given in/out types.
     */
    public synchronized <Z, R> Transformer2<Z, R> getTranscoder(
            Class<Z> toTranscode,
            Class<R> transcodedClass) {
        // The assignable case is checked before the list. A transcoder registered for such a pair
        // is never returned.
        if (transcodedClass.isAssignableFrom(toTranscode)) {
            return NoOpTransformation.getInstance();
        }

        // Matching is by assignability. An entry for Object to String also serves Integer to
        // CharSequence.
        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.handles(toTranscode, transcodedClass)) {
                @SuppressWarnings("unchecked")
                Transformer2<Z, R> result = (Transformer2<Z, R>) entry.transcoder;
                return result;
            }
        }

        // With no entries, this is reached for every pair that is not assignable.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + toTranscode + " to " + transcodedClass);
    }

    /**
     * Returns the result classes of all registered transcoders that can convert the given
     * resource class to {@code transcodeClass}.
     *
     * @param resourceClass  The class of the loaded resource.
     * @param transcodeClass The class to transcode to.
     */
    @SuppressWarnings("WeakerAccess")
    public synchronized <Z, R> List<Class<R>> getTranscodeTypes(
            Class<Z> resourceClass,
            Class<R> transcodeClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();
        // Only the requested class is returned here, even if registered entries would also match.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            transcodeClasses.add(transcodeClass);
            return transcodeClasses;
        }

        for (TranscoderEntry<?, ?> entry : transcoders) {
            // The contains check keeps each result class once, even when several entries share it.
            if (entry.handles(resourceClass, transcodeClass)
                    && !transcodeClasses.contains(entry.resultType)) {
                @SuppressWarnings("unchecked")
                Class<R> result = (Class<R>) entry.resultType;
                transcodeClasses.add(result);
            }
        }

        return transcodeClasses;
    }

    /**
     * Registers the given {@link Transformer2} to convert resources of the given class to the given
     * class.
     *
     * @param resourceClass   The class of loaded resource.
     * @param transcodedClass The class of resource to be transcoded to.
     * @param transcoder      The transcoder to use.
     */
    public synchronized <Z, R> void register(
            Class<Z> resourceClass,
            Class<R> transcodedClass,
            Transformer2<Z, R> transcoder) {
        transcoders.add(
                new TranscoderEntry<>(resourceClass, transcodedClass, transcoder));
    }

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> sourceType;
        public final Class<R> resultType;
        public final Transformer2<Z, R> transcoder;

        public TranscoderEntry(
                Class<Z> sourceType,
                Class<R> resultType,
                Transformer2<Z, R> transcoder) {
            this.sourceType = sourceType;
            this.resultType = resultType;
            this.transcoder = transcoder;
        }

        /**
         * The registered source must be a supertype of the requested source. The registered result
         * must be a subtype of the requested result.
         */
        public boolean handles(Class<?> sourceType, Class<?> resultType) {
            return this.sourceType.isAssignableFrom(sourceType)
                    && resultType.isAssignableFrom(this.resultType);
        }
    }
}
