package unnamed;

import androidx.work.impl.model.WorkGenerationalId;
import java.util.List;

/**
 * Entries are addressed by realm and generation. The default methods split a WorkGenerationalId into
 * those two parts.
 */
public interface RecordStore {
    void saveEntry(GenerationalKey entry);

    GenerationalKey findEntry(String realm, int generation);

    default GenerationalKey resolve(WorkGenerationalId id) {
        return findEntry(id.getRealm(), id.getGeneration());
    }

    void deleteEntry(String realm, int generation);

    default void delete(WorkGenerationalId id) {
        deleteEntry(id.getRealm(), id.getGeneration());
    }

    List<String> listKeys();

    void deleteKey(String name);
}
