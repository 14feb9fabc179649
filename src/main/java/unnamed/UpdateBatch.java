/*
 * Collects available updates along with a message, and marks the batch blocking when a mandatory
 * batch receives a valid file.
 */
package unnamed;

import java.util.ArrayList;

import pl.galnovex.common.download.model.UpdateInfo;

public class UpdateBatch {
    public ArrayList<UpdateInfo> updates;
    public String message;
    public boolean mandatory;
    public boolean blocking = false;

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void addUpdate(UpdateInfo update, UpdateFileEntry downloadTypeContainer) {
        // setUpdates must be called first, and setMandatory before adding. Once blocking is true,
        // nothing here resets it.
        if (mandatory) {
            if (UpdateFiles.isFileValid(downloadTypeContainer, true)) {
                blocking = true;
            }
        }
        this.updates.add(update);
    }

    public boolean getBlocking() {
        return blocking;
    }

    public void setUpdates(ArrayList<UpdateInfo> updates) {
        this.updates = updates;
    }

    public void setMessage(String message){
        this.message = message;
    }
}
