package unnamed;

/**
 * Told whether the device is ready for the Huawei ID promotion, once the welcome data load has
 * checked it.
 */
public interface HwidListener {
    void setHuaweiReady(boolean ready);
}
