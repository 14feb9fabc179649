/*
 * Empty marker interface that carries the Tagged annotation and has no members.
 */
package unnamed;

@Tagged
public interface Marker3 {
}
