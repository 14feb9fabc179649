/*
 * Contract giving four strings, two flags, a two-boolean state formatter and reset.
 */
package unnamed;

public interface PlaybackInfo {
  String getTitle();
  String getSubtitle();
  String getDescription();
  String getUrl();
  boolean isEnabled();
  boolean isReady();
  String formatState(boolean state1, boolean state2);
  void reset();
}
