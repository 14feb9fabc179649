/*
 * Native task that deletes one routes-history entry by id and exposes the native call's int
 * result.
 */
package unnamed;

import pl.galnovex.common.jni.RoutesHistory;

public class DeleteRouteHistoryEntryTask extends AbstractNativeTask {
   public long entryId;
   public int deleteResult;

   public DeleteRouteHistoryEntryTask(long entryId) {
      this.entryId = entryId;
   }

   @Override
   public void runInNativeThread() {
      deleteResult = RoutesHistory.deleteEntry(entryId);
   }

   /**
    * Returns a boxed 0 until runInNativeThread has run.
    */
   @Override
   public Object getResult() {
      return deleteResult;
   }
}
