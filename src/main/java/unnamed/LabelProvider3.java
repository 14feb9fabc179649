/*
 * Single-method contract for any object that can report a text label.
 */
package unnamed;

public interface LabelProvider3 {
    String getLabel();
}
