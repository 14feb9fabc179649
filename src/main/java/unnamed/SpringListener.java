package unnamed;

/**
 * Hears a spring's movement: each step, its start and end, and when it comes to rest.
 */
public interface SpringListener {
    void onSpringUpdate(SpringAnimator animator);

    void onSpringStart(SpringAnimator animator);

    void onSpringEnd(SpringAnimator animator);

    void onSpringAtRest(SpringAnimator animator);
}
