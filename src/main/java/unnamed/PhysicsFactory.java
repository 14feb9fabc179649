package unnamed;

/**
 * Makes the spring animators of one physics system.
 */
public class PhysicsFactory {

    public SpringAnimator createSpringAnimator() {
        return new SpringAnimator();
    }
}
