/*
 * Passes the fixed name "storage" to NamedCacheBase and adds nothing else.
 */
package unnamed;

public class StorageDirectory extends NamedCacheBase {
   public StorageDirectory() {
      super("storage");
   }
}
