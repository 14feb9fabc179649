/*
 * A single-method contract for saying whether an implementer is ready.
 */
package unnamed;

public interface Readiness {
    boolean isReady();
}
