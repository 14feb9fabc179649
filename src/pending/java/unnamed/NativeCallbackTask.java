/*
 * Task that, when run on the native thread, hands the stored long to applyNativeValue on the
 * application's static instance.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

public class NativeCallbackTask extends AbstractNativeTask{
    public long value;
    public NativeCallbackTask(long value) {
        this.value = value;
    }

    @Override
    public void runInNativeThread(){
        GpsStateAwareApplication.getAutoMapa().applyNativeValue(value);
    }
}
