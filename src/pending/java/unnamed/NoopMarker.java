/*
 * Empty interface annotated with InterfaceMarker; it declares no methods.
 */
package unnamed;

@InterfaceMarker
public interface NoopMarker {
}
