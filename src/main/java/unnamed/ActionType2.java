/*
 * Two action constants, each mapped to the lowercase string that getRawValue returns.
 */
package unnamed;

public enum ActionType2 {
  ContextChoose("context_choose"),
  JoinTournament("join_tournament");

  private final String rawValue;

  ActionType2(String rawValue) {
    this.rawValue = rawValue;
  }

  public final String getRawValue() {
    return rawValue;
  }
}
