/*
 * Decides whether music is ducked while sounds play, posts focus changes to AudioFocusController3,
 * and opens sound files under a base path. duck() first sets enabled from the turn-down-music
 * preference. Unless there is nothing to do, it posts postFocusChange(false, ...) and runs
 * onDuckApplied while applied is false. unduck() posts postFocusChange(true, ...) and clears
 * applied. The static ducking and musicDucked flags are shared by every instance, not kept per
 * object.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.jni.ArchivedFileInfo;

/**
 * 操作 Android Auto 导航或音频产品的音频闪避行为.
 */
public abstract class AudioDuckingController implements SessionListener {

  public SharedPreferences prefs;
  public String path;
  public static boolean musicDucked;
  public static boolean ducking;
  /**
   * Holds -1 until setMode stores a value from 1 to 100.
   */
  public int volume = -1;
  
  public boolean shouldDuckMusic() {
    return isTurnDownMusicOption();
  }

  /**
   * Static, so it clears the flag for all instances at once.
   */
  public static void resetMusicDucked(){
    musicDucked = false;
  }

  public void unduck() {
    ducking = false;
    AutoMapaCarAppService.Companion bridge = AutoMapaCarAppService.Companion;
    boolean carConnected = bridge.isCarAppActive();

    // Neither the option nor the car app is active, so nothing is posted and applied keeps its
    // value.
    if (!isEnabled() && ! carConnected)
    {
      // nothing to do
      return;
    }

    // When the car app is active and isReady() holds, no focus change is posted, but applied is
    // cleared so the next duck runs onDuckApplied again.
    if (bridge.isCarAppActive() && isReady()) {
      applied = false;
      return;
    }

    AudioFocusController3.INSTANCE.postFocusChange(true, isEnabled());
    applied = false;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Returns null when the file at path can't be opened for reading.
   */
  public RandomAccessFile openFile() {
    RandomAccessFile file = null;
    
    try {
      file = new RandomAccessFile(path, "r");
    } catch (FileNotFoundException ex) {
    }

    return file;
  }

  public ArchivedFileInfo openArchivedFile(String soundName) {
    // Names starting with "poi" are looked up with findPoiFileFromTheList; all other names go
    // through openSoundFile, both under path.
    return ((soundName.startsWith("poi")) ? ArchivedFileInfo.findPoiFileFromTheList(soundName, path) : ArchivedFileInfo
        .openSoundFile(soundName, path));
  }

  public int getVolume() {
    return volume;
  }

  @Override
  public void setMode(int volume) {
    // Values outside 0..100 store -1, and 0 is stored as 1. For example, 0 gives 1, 55 gives 55
    // and 101 gives -1.
    if ((volume < 0) || (volume > 100)) {
      this.volume = -1;
    } else {
      this.volume = volume;

      if (volume == 0) {
        this.volume = 1;
      }
    }
  }

  public void duck() {
    ducking = true;
    AutoMapaCarAppService.Companion bridge = AutoMapaCarAppService.Companion;
    boolean carConnected = bridge.isCarAppActive();

    // The preference is read again on each duck, so a changed option takes effect on the next
    // call.
    setEnabled(shouldDuckMusic());

    if (! isEnabled() && ! carConnected)
    {
      // nothing to do.
      return;
    }

    if (bridge.isCarAppActive() && isReady()) {
      // nothing to do.
      return;
    }

    AudioFocusController3.INSTANCE.postFocusChange(false, isEnabled());

    // The flag limits onDuckApplied to one run until unduck or the car-app branch there resets
    // applied.
    if (!applied) {
      onDuckApplied();
      applied = true;
    }
  }

  public abstract void onDuckApplied();

  public boolean applied = false;

  public boolean enabled = false;

  public final boolean isTurnDownMusicOption() {
    // Reads true when the preference was never stored.
    return prefs.getBoolean("amOptionTurnDownMusic", true);
  }

  @Override
  public void close() {
  }

  public AudioDuckingController(Context context, String originPath) {
    path = originPath;

    // Preferences come from the context's default shared preferences file.
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
  }

}
