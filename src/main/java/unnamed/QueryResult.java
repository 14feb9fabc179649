/*
 * Immutable holder for a query result: a revision number, a title, and two raw lists of names and
 * items, exposed by getters. The lists are stored by reference as given, not copied.
 */
package unnamed;

import java.util.List;

public final class QueryResult {
    public final int revision;
    public final String title;
    public final List names;
    public final List items;

    public QueryResult(int revision, String title, List names, List items) {
        this.revision = revision;
        this.title = title;
        this.names = names;
        this.items = items;
    }

    public final List getItems() {
        return items;
    }

    public final int getRevision() {
        return revision;
    }

    public final String getTitle() {
        return title;
    }

    public final List getNames() {
        return names;
    }
}
