/*
 * Abstract base implementing CipherEngine without adding members of its own.
 */
package unnamed;

public abstract class AbstractLifecycle implements CipherEngine {

}
