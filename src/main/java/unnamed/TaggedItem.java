/*
 * Base for items that carry a name, a read-only list of tags and an enabled flag.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class TaggedItem implements StreamKeyConverter<TaggedItem>
{
    public final String name;
    public final List<String> tags;
    public final boolean enabled;

    public TaggedItem(final String name, final List<String> tags, final boolean enabled) {
        this.name = name;
        // The wrapper is a read-only view, so later changes to the caller's list still show
        // through, and a null list throws.
        this.tags = Collections.unmodifiableList(tags);
        this.enabled = enabled;
    }
}
