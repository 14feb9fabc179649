/*
 * Contract for clearing, listing and writing a target object's field found by a long offset.
 */
package unnamed;

import java.util.List;

public interface FieldAccessor {
    void clearField(Object target, long offset);

    <L> List<L> getFieldList(Object target, long offset);

    <L> void putField(Object target, Object source, long offset);
}
