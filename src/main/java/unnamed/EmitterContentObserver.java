/*
 * Forwards every content change to a VolumeEmitter as emit(false), whatever selfChange says, with
 * callbacks dispatched through a main-looper handler so emit runs on the main thread.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

public final class EmitterContentObserver extends ContentObserver {
   public final VolumeEmitter emitter;

   @Override
   public void onChange(boolean selfChange) {
      this.emitter.emit(false);
   }

   public EmitterContentObserver(VolumeEmitter emitter) {
      super(new Handler(Looper.getMainLooper()));
      this.emitter = emitter;
   }
}
