/*
 * Contract for a resource that can report whether it is usable and can be released.
 */
package unnamed;

public interface ReusableResource {
   boolean canUse();

   boolean release();
}
