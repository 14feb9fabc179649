/*
 * Hooks that receive a chain Data object before and after processing.
 */
package unnamed;

import com.huawei.location.lite.common.chain.Data;

public interface DataChainCallback {
    void onPostProcess(Data obj);

    void onPreProcess(Data obj);
}
