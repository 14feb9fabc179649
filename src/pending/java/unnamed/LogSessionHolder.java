/*
 * Names a log session and, on newer API levels, carries one LogSessionId. DEFAULT and PRELOAD are
 * shared instances. The getter and setter are synchronized on the holder. Below API 31 they fail
 * in requireNonNull, because no SessionIdHolder exists there.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

public final class LogSessionHolder {

   public static final LogSessionHolder DEFAULT = new LogSessionHolder("");

   public static final LogSessionHolder PRELOAD = new LogSessionHolder("preload");
   public final String name;
   // only created on API 31 and newer, null otherwise
   public final LogSessionHolder.SessionIdHolder sessionIdHolder;

   public LogSessionHolder(String name) {
      this.name = name;
      this.sessionIdHolder = Build.VERSION.SDK_INT >= 31 ? new LogSessionHolder.SessionIdHolder() : null;
   }

   /**
    * Returns LOG_SESSION_ID_NONE until an id has been set.
    */
   public synchronized LogSessionId getLogSessionId() {
      return Preconditions3.requireNonNull(this.sessionIdHolder).sessionId;
   }

   public synchronized void setLogSessionId(LogSessionId sessionId) {
      Preconditions3.requireNonNull(this.sessionIdHolder).setSessionId(sessionId);
   }

   public static final class SessionIdHolder {

      public LogSessionId sessionId;

      public SessionIdHolder() {
         this.sessionId = LogSessionId.LOG_SESSION_ID_NONE;
      }

      // the id may only be set once
      public void setSessionId(LogSessionId sessionId) {
         // Once a real id is stored, any later call fails checkState; storing NONE leaves the
         // holder settable.
         Preconditions3.checkState(this.sessionId.equals(LogSessionId.LOG_SESSION_ID_NONE));
         this.sessionId = sessionId;
      }
   }
}
