/*
 * Abstract base that implements Provider2 without adding any members.
 */
package unnamed;

public abstract class BaseEntry2 implements Provider2 {
}
