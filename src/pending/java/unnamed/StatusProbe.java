/*
 * Interface exposing an active flag and a SelfEnabledItem status.
 */
package unnamed;

public interface StatusProbe {

	boolean isActive();

	SelfEnabledItem getStatus();

}
