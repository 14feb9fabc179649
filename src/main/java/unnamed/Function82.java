/*
 * Declares no methods; it only fixes seven parameter types and the result type R.
 */
package unnamed;

public interface Function82<P1, P2, P3, P4, P5, P6, P7, R> extends ResultTypeMarker<R>
{
}
