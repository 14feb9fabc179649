/*
 * Process-wide cache that returns one CachedInstance per id and creates it on the first request.
 * Lookup and insertion happen under the map's lock, so concurrent callers with the same id get the
 * same object.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class InstanceRegistry {
   public static final Map<Integer, CachedInstance> cache = new LinkedHashMap<>();
   public static final InstanceRegistry INSTANCE = new InstanceRegistry();

   public static final CachedInstance getOrCreate(int counterId) {
      Map<Integer, CachedInstance> map = cache;
      CachedInstance instance;
      synchronized(map) {
         Integer key = counterId;
         CachedInstance value = map.get(key);
         if (value == null) {
            value = new CachedInstance(counterId);
            map.put(key, value);
         }

         instance = value;
      }
      return instance;
   }
}
