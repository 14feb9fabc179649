/*
 * A factory for ImageReaderProxy objects built from a width, height, format, maximum image count
 * and usage flags.
 */
package unnamed;

/**
 * Creates {@link ImageReaderProxy} instances.
 */
public interface SessionFactory3 {
    ImageReaderProxy create(int width,
                                  int height,
                                  int format,
                                  int maxImages,
                                  long usage);

}
