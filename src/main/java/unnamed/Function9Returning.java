/*
 * Generic type for a nine-parameter function whose result type is R; it declares no members of its
 * own.
 */
package unnamed;

public interface Function9Returning<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends ResultTypeMarker<R> {
}
