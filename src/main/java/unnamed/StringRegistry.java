/*
 * Contract for registering dependencies and for removing, checking and listing string values.
 */
package unnamed;

import java.util.List;

public interface StringRegistry {
   void register(WorkDependency dependency);

   boolean remove(String value);

   boolean contains(String value);

   List < String > getValues(String key);
}
