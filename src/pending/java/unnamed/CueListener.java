/*
 * Cue listener; only the non-deprecated overload must be implemented.
 */
package unnamed;

import java.util.List;

public interface CueListener {
  @Deprecated
  default void onCues(List<Cue> cues) {

  }

  void onCues(WorkSpecList workSpecs);
}
