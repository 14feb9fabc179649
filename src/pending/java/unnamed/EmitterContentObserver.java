package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

public final class EmitterContentObserver extends ContentObserver {
   public final VolumeEmitter emitter;

   @Override
   public void onChange(boolean selfChange) {
      VolumeEmitter.emitDefault$default(this.emitter, false, 1, (Object)null);
   }

   public EmitterContentObserver(VolumeEmitter emitter) {
      super(new Handler(Looper.getMainLooper()));
      this.emitter = emitter;
   }
}
