/*
 * Job-aware task that always asks to retry and routes each error to its upstream sink.
 */
package unnamed;

public final class ErrorSubscriber extends JobAwareTask {
  public final ErrorSink<?> upstream;

  public ErrorSubscriber(ErrorSink<?> upstream) {
    this.upstream = upstream;
  }

  @Override
  public boolean shouldRetry() {
    return true;
  }

  @Override
  public void onError(Throwable e) {
    ErrorSink<?> upstream = this.upstream;
    // The throwable is ignored; the retry value comes from upstream for the current job.
    upstream.retry(upstream.retryFor(getJob()));
  }
}
