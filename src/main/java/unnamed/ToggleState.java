package unnamed;

/**
 * Holds one enabled flag; the field can also be written directly.
 */
public final class ToggleState
{
    public boolean enabled;

    /**
     * Sets whether the element is currently enabled.
     */
    public final void setEnabled(final boolean enabled)
    {
        this.enabled = enabled;
    }
}
