/*
 * Returns the processor count the Java runtime reports; it can change between calls.
 */
package unnamed;

public final class ProcessorCount {
  public static int availableProcessors2() {
    return Runtime.getRuntime().availableProcessors();
  }
}
