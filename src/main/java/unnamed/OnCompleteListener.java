/*
 * Callback invoked with a finished ProductTask, typed by that task's result.
 */
package unnamed;

public interface OnCompleteListener<TResult> {
  void onComplete(ProductTask<TResult> task);
}
