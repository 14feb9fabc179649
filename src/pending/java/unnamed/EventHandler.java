/*
 * A Job that also receives Event2 objects through handleEvent.
 */
package unnamed;

public interface EventHandler extends Job {
    public void handleEvent(Event2 event);
}
