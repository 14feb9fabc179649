/*
 * Keeps the sounds option as a boolean under the "amOptionSounds" preference key, read with a
 * default of true. Changes go through applySoundsEnabled, which first calls
 * DialogLauncher.showOptionsListAlt and then saves the value and notifies the AppBaseService
 * callback. The TokenHolder methods report the stored value as a string and apply one back.
 */
package unnamed;

import android.content.SharedPreferences;

public class SoundsOptionController implements TokenHolder {
   public final AppBaseService callback;
   public final PreferenceStore4 preferences;

   public SoundsOptionController(AppBaseService callback, PreferenceStore4 preferences) {
      this.callback = callback;
      this.preferences = preferences;
   }

   public final void setSoundsEnabled(boolean soundsOn) {
      this.preferences.putValue("amOptionSounds", soundsOn);
      this.callback.notifyChanged(soundsOn, false);
   }

   @Override
   public void reset() {
      this.applySoundsEnabled(true);
   }

   public boolean isSoundsEnabled() {
      SharedPreferences defaultPreferences = this.preferences.getDefaultPreferences();
      return defaultPreferences.getBoolean("amOptionSounds", true);
   }

   public void applySoundsEnabled(boolean soundsEnabled) {
      DialogLauncher.INSTANCE.showOptionsListAlt();
      this.setSoundsEnabled(soundsEnabled);
   }

   @Override
   public String getSessionId() {
      SharedPreferences defaultPreferences = this.preferences.getDefaultPreferences();
      return String.valueOf(defaultPreferences.getBoolean("amOptionSounds", true));
   }

   @Override
   public String getToken() {
      // Always "true", the same value reads fall back to.
      return String.valueOf(true);
   }

   @Override
   public void setToken(String tokenValue) {
      // Boolean.valueOf yields true only for "true" in any letter case; any other text, or null,
      // turns sounds off.
      this.applySoundsEnabled(Boolean.valueOf(tokenValue));
   }
}
