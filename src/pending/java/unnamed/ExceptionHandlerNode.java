/*
 * Links a child to its Job. handleError forwards a throwable to the job's childCancelled, onError
 * passes the job to the wrapped EventHandler, and shouldRetry always answers true.
 */
package unnamed;

public final class ExceptionHandlerNode extends JobAwareTask implements ParentErrorHandler {
  public final EventHandler job2;

  public ExceptionHandlerNode(EventHandler job2) {
    this.job2 = job2;
  }

  @Override
  public Job getParent() {
    return getJob();
  }

  @Override
  public boolean handleError(Throwable throwable) {
    return this.getJob().childCancelled(throwable);
  }

  @Override
  public boolean shouldRetry() {
    return true;
  }

  @Override
  public void onError(Throwable throwable) {
    this.job2.handleEvent(this.getJob());
  }
}
