/*
 * Supplies a fixed File by passing it to InstanceSupplier's constructor.
 */
package unnamed;

import java.io.File;

public class FileSource2 extends InstanceSupplier<File> {

    public FileSource2(File source) {
        super(source);
    }
}
