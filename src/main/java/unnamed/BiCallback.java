/*
 * Callback that takes two arguments and returns R, typed through ResultTypeMarker.
 */
package unnamed;

public interface BiCallback<P1, P2, R> extends ResultTypeMarker<R> {
    R invoke(P1 p1, P2 p2);
}
