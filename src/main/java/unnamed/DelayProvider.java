/*
 * Supplies a suggested wait time, measured in milliseconds.
 */
package unnamed;

public interface DelayProvider {

    long getSuggestedDelayInMillis();
}
