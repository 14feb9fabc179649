package unnamed;

public interface SessionListener {
    void onReady();
    void onFailure(String message);
}
