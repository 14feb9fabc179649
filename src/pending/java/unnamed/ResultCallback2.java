/*
 * Single-method callback that receives a ResultStatus together with an ErrorCallback.
 */
package unnamed;

public interface ResultCallback2 {
  void onResult(ResultStatus status, ErrorCallback networkDispatcher);
}
