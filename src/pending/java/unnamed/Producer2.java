/*
 * Single-method factory whose create returns an IdentifiedNode.
 */
package unnamed;

public interface Producer2 {
  IdentifiedNode create();
}
