/*
 * Contract for a source of a KeyValueBundle with a count, an id and listeners; priority defaults
 * to 0.
 */
package unnamed;

public interface ValueSource2 {

    default int getPriority()
    {
        return 0;
    }

    KeyValueBundle getSource();

    int getCount();

    void addListener(SourceEvents.Listener watcher);

    long getId();
}
