package unnamed;

/**
 * Use where an Action2 is required but execute should do nothing.
 */
public class NoOpCallback2 implements Action2 {
  @Override
  public void execute() {

  }
}
