/*
 * A Job that can be completed explicitly and reports the outcome as a boolean.
 */
package unnamed;

public interface Completable extends Job {
   boolean complete();
}
