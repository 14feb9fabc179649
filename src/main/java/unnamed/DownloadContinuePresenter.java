package unnamed;

public interface DownloadContinuePresenter {

    /** The user confirmed: checks the connection and tells the view what to do. */
    void confirm();
}
