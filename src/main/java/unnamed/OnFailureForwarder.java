/*
 * Failure listener that completes target with the same exception, so a chained task fails along
 * with its source.
 */
package unnamed;

public class OnFailureForwarder implements ErrorListener {

  public final CompletableTask target;

  public OnFailureForwarder(CompletableTask source, CompletableTask target) {
    this.target = target;
  }

  @Override
  public void onFailure(Exception e) {
    target.trySetException(e);
  }

}
