/*
 * Interface pairing a string getter with a toggle that returns a boolean.
 */
package unnamed;

public interface ModeToggle {
    public String getMC();
    public boolean toggleMC();
}
