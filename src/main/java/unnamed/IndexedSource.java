/*
 * Maps an integer position to a ByteSource; implementations decide which positions are valid.
 */
package unnamed;

public interface IndexedSource {
   ByteSource get(int index);
}
