/*
 * An empty marker interface that carries the ExperimentalApi annotation.
 */
package unnamed;

@ExperimentalApi
public interface ExperimentMarker {
}
