/*
 * Answers all four TaskListener callbacks the same way: success, error, cancel and even each
 * progress report call release(), inherited from BaseTrackedObject.
 */
package unnamed;

public class DefaultListener extends BaseTrackedObject implements TaskListener {

  @Override
  public void onSuccess (AbstractNativeTask task) {
    release();
  }

  @Override
  public void onError (Exception e, long code, AbstractNativeTask task) {
    release();
  }

  @Override
  public void onCancel (AbstractNativeTask task) {
    release();
  }

  @Override
  public void onProgress (long progress, MapData data, AbstractNativeTask task) {
    release();
  }
}
