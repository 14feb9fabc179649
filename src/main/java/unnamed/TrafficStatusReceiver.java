package unnamed;

/**
 * Receives the traffic service's messages for the user.
 */
public interface TrafficStatusReceiver {
    void setDetails(String details);

    void showMessage(String message);

    void refresh();

    void onLiveDriveNotEnabled();

    void onObtainInProgress();

    void onDataUpToDate();
}
