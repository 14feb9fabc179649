/*
 * Stores string tags per id, one WorkSpecTag row per tag. A whole set of tags is added through the
 * default addTags.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public interface TagRepository {

     List<String> getTags(String id);
     void clearTags(String id);
     void insertTag(WorkSpecTag workSpecTag);

    default void addTags(String id, Set<String> tags) {
        Intrinsics.checkNotNullParameter(id, "");
        Intrinsics.checkNotNullParameter(tags, "tags");

        // Each tag becomes its own insertTag call, so an empty set inserts nothing, and the set
        // form keeps duplicate tags out of one call.
        for (String tag : tags) {
            insertTag(new WorkSpecTag(tag, id));
        }
    }
}
