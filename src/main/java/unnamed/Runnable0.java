/*
 * Declares a single callback with no arguments and no result.
 */
package unnamed;

public interface Runnable0
{
	void run();
}
