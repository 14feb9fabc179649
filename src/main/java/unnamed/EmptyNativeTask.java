/*
 * Native task whose runInNativeThread body is empty, so running it does nothing.
 */
package unnamed;

public class EmptyNativeTask extends AbstractNativeTask {
    @Override
    public void runInNativeThread() {
    }

}
