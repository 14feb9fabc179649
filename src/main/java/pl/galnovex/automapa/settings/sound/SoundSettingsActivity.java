/*
 * Exposes the shared sound settings activity under this package, unchanged.
 */
package pl.galnovex.automapa.settings.sound;

public class SoundSettingsActivity extends pl.galnovex.common.settings.sound.SoundSettingsActivity {
}
