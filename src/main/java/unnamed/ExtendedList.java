/*
 * Declares a List that also takes ByteString elements and offers an item snapshot and indexed item
 * access.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;

import java.util.List;

public interface ExtendedList extends List {
    void addElement(ByteString byteString);

    List<?> snapshotItems();

    Object itemAt(int i);
}
