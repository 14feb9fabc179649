package unnamed;

import pl.galnovex.common.rpc.model.FileName;

/**
 * A server file placed under an update root: the title is its full path, the subtitle its MD5
 * and the length its size, as UpdateFiles.isFileValid checks them.
 */
public class UpdateFileEntry implements SizedText {
    public final FileName input;
    public final String root;

    public UpdateFileEntry(FileName input, String root) {
        this.input = input;
        this.root = root;
    }

    public FileName getInput() {
        return input;
    }

    @Override
    public String getTitle() {
        return root + "/" + input.getText();
    }

    @Override
    public long getLength() {
        return input.getSize();
    }

    @Override
    public String getSubtitle() {
        return input.getMD5();
    }
}
