/*
 * Runs a native request as a cancellable task and tears down the connection callbacks when it
 * ends. Cancellation resets without reconnecting. Completion resets and then toggles again with
 * the stored flags.
 */
package unnamed;

public class ConnectionTask extends CancellableTask2<AbstractNativeTask> {
  public final String tag = LogUtils2.tagFor(ConnectionTask.class);
  public final NavigationCallbacks connection;
  public final AbstractNativeTask request;
  public final boolean cancelOnFail;
  public final boolean silent;
  public final boolean verbose;

  public ConnectionTask(NavigationCallbacks connection, AbstractNativeTask request, boolean cancelOnFail, boolean silent, boolean verbose) {
    this.connection = connection;
    this.request = request;
    this.cancelOnFail = cancelOnFail;
    this.silent = silent;
    this.verbose = verbose;
  }

  /**
   * Reset runs first, and toggling follows only when reconnect is true. An exception from either
   * call is swallowed, so teardown does not propagate it.
   */
  public final void closeSession(boolean reconnect) {
    try {
      connection.onReset();
      if (reconnect) {
        connection.onToggle(cancelOnFail, silent, verbose);
      }
    } catch (Exception e) {
      // failures while closing are ignored
    }
  }

  /**
   * Clears the connection before restarting with the same request, and casts start's result to
   * this task type.
   */
  public ConnectionTask resubmit() {
    connection.onClear();
    return (ConnectionTask) start(request);
  }

  @Override
  public void onCancelled() {
    super.onCancelled();
    closeSession(false);
  }

  @Override
  public void onComplete(AbstractNativeTask complete) {
    closeSession(true);
  }
}
