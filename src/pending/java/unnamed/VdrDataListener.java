package unnamed;

/**
 * Callback with a single method that receives a VdrData value.
 */
public interface VdrDataListener {

    void onVdrDataReceived(VdrData vdrData);
}
