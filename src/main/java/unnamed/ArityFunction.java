/*
 * Function type that also reports how many arguments it takes.
 */
package unnamed;

public interface ArityFunction<R>
extends ResultTypeMarker<R> {
    public int getArity();
}
