package unnamed;

public interface StateChannel {

    void start();

    Observable<Boolean> enabledState();

    void stop();

}
