/*
 * Four int constants, each a fixed literal used as a raw resource identifier.
 */
package unnamed;

/**
 * Raw resource identifiers.
 */
public final class SoundSettingsIds {
  public static final int settingsLayout = 2131558711;

  public static final int soundSwitch = 2131558552;

  public static final int volumeSlider = 2131558695;

  public static final int soundMessagesTitle = 2131558709;
}
