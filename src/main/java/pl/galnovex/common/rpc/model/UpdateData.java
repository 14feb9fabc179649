package pl.galnovex.common.rpc.model;

/**
 * Release data of an update: its status and release date ("yyyy-MM-dd").
 */
public class UpdateData {

    public UpdateStatus status;
    public String releaseDate;

    public UpdateData(UpdateStatus status, String releaseDate) {
        this.status = status;
        this.releaseDate = releaseDate;
    }
}
