package unnamed;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.PowerManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
* Holds a playback wake lock while playing and staying awake. Acquisition and release are posted to
* the playback handler.
*
* <p>When releasing, a fallback release is also scheduled: after a delay it runs on a background
* thread unless the playback handler has handled the release by then.
*/
public final class WakeLockController {

 public final HandlerWrapper playbackHandler;
 public final HandlerWrapper mainHandler;
 public final WakeLockManager wakeLockManager;
 public boolean isPlaying;
 public boolean isStayAwake;

 public WakeLockController(Context context, Looper playbackLooper, Clock clock) {
  wakeLockManager = new WakeLockManager(context.getApplicationContext());
  this.playbackHandler = clock.createHandler(playbackLooper, null);
  this.mainHandler = clock.createHandler(Looper.getMainLooper(), null);
 }

 /**
  * The lock is held only when both flags are true; either one being false means it should be
  * released.
  */
 public static boolean shouldHoldWakeLock(boolean isPlaying, boolean isStayAwake) {
  return logicalAnd(isPlaying, isStayAwake);
 }

 public static boolean logicalAnd(boolean first, boolean second) {
  return first && second;
 }

 public void setPlaying(boolean isPlaying) {
  if (this.isPlaying == isPlaying) {
   return;
  }
  this.isPlaying = isPlaying;
  updateWakeLock(isPlaying, isStayAwake);
 }

 /**
  * Both flags are captured in the posted tasks, so the playback thread applies the state from this
  * call, not later field values.
  */
 public final void updateWakeLock(boolean isPlaying, boolean isStayAwake) {
  if (shouldHoldWakeLock(isPlaying, isStayAwake)) {
   playbackHandler.post(() -> wakeLockManager.applyWakeLockState(isPlaying, isStayAwake));
  } else {
   // Shared by the fallback and the playback task. The playback task clears it, which tells the
   // fallback the release has already been handled.
   AtomicBoolean needsRelease = new AtomicBoolean(true);
   // The fallback is posted before the playback task. If the playback thread is blocked, the lock
   // is still released after RELEASE_DELAY_MS (1000 ms).
   mainHandler.postDelayed(() -> wakeLockManager.scheduleRelease(needsRelease), WakeLockManager.RELEASE_DELAY_MS);
   playbackHandler.post(
     () -> {
      needsRelease.set(false);
      wakeLockManager.applyWakeLockState(isPlaying, isStayAwake);
     });
  }
 }

 public void setStayAwake(boolean isStayAwake) {
  if (this.isStayAwake == isStayAwake) {
   return;
  }
  this.isStayAwake = isStayAwake;
  // Stay-awake only matters while playing; when not playing, the lock has already been released or
  // was never taken.
  if (isPlaying) {
   updateWakeLock(true, isStayAwake);
  }
 }

 public static final class WakeLockManager {

  private static final String TAG = "WakeLockManager";
  private static final long RELEASE_DELAY_MS = 1_000;

  public final Context applicationContext;

  public PowerManager.WakeLock wakeLock;

  @SuppressLint("WakelockTimeout")
  public final void applyWakeLockState(boolean isPlaying, boolean isStayAwake) {  //Методы определяют, должен ли режим ожидания быть включен или выключен в зависимости от текущего состояния воспроизведения и настроек.
   synchronized (this) {
    // The lock is created lazily and only while playing, so a release request before any playback
    // does nothing.
    if (isPlaying && wakeLock == null) {
     if (applicationContext.checkSelfPermission(permission.WAKE_LOCK) != PackageManager.PERMISSION_GRANTED) {
      Logger2.warn(TAG, "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
      return;
     }
     PowerManager powerManager = (PowerManager) applicationContext.getSystemService(Context.POWER_SERVICE);
     if (powerManager == null) {
      Logger2.warn(TAG, "PowerManager is null, therefore not creating the WakeLock.");
      return;
     }
     wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ExoPlayer:WakeLockManager");
     // Not reference counted, so repeated acquire calls are all undone by a single release.
     wakeLock.setReferenceCounted(false);
    }
    if (wakeLock == null) {  //Проверяется, существует ли объект WakeLock.
     // Return early if the wake lock wasn't created and now can't be created.
     return;
    }
    if (shouldHoldWakeLock(isPlaying, isStayAwake)) {
     wakeLock.acquire();  //берется WakeLock
    } else {
     wakeLock.release();  //иначе WakeLock отпускается
    }
   }
  }

  public final void scheduleRelease(AtomicBoolean needsRelease) {
   if (needsRelease.get()) {
    // The release runs on a new thread so the main thread never waits on the monitor held by
    // applyWakeLockState.
    new Thread(() -> releaseIfExpired(needsRelease), "ExoPlayer:WakeLockManager").start();
   }
  }

  /**
   * Synchronized with applyWakeLockState so this check and release cannot interleave with an
   * acquire or release there.
   */
  public final synchronized void releaseIfExpired(AtomicBoolean needsRelease) {
   if (needsRelease.get() && wakeLock != null) {
    wakeLock.release();
   }
  }

  public WakeLockManager(Context context) {
   applicationContext = context;
  }

 }

}
