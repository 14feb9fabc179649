/*
 * Creates a Gson type adapter for the given type wrapper.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public interface GsonTypeAdapterFactory {
  <T> TypeAdapter<T> create(Gson gson, TypeUtils<T> type);
}
