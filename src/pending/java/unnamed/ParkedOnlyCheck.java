/*
 * Single-method interface returning the isParkedOnly flag, marked with ExportedInterface.
 */
package unnamed;

@ExportedInterface
public interface ParkedOnlyCheck {
    boolean isParkedOnly();
}
