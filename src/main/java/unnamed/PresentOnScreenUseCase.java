package unnamed;

/**
 * Told when a view is shown on or removed from the screen.
 */
public interface PresentOnScreenUseCase {
    void show();

    void hide();
}
