/*
 * Declares a single no-argument initialize method for implementing types to provide.
 */
package unnamed;

public interface Initializable {

	void initialize();
}
