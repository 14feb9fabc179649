/*
 * Adapts the DeviceType singleton to DeviceTypeSource, returning its integer type on each call.
 */
package unnamed;

import pl.galnovex.common.jni.DeviceType;

public class DeviceTypeProvider implements DeviceTypeSource {

    @Override
    public int getType() {
        return DeviceType.getInstance().getType();
    }
}
