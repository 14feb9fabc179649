package unnamed;

/**
 * Closes the point options bar: the focused icon's specs go back to their defaults (bar hidden).
 */
public final class CancelPointOptionsBarUseCase {
    public final FocusedIconState focusedIconState;

    public CancelPointOptionsBarUseCase(FocusedIconState focusedIconState) {
        this.focusedIconState = focusedIconState;
    }

    public final void execute() {
        focusedIconState.resetSpecs();
    }
}
