package unnamed;

/**
 * How a spring moves: its tension (stiffness) and friction (damping).
 */
public class SpringConfig {
    /** A calm spring: tension 230.2, friction 22. */
    public static final SpringConfig DEFAULT = new SpringConfig(230.2, 22);

    public final double tension;
    public final double friction;

    public SpringConfig(double tension, double friction) {
        this.tension = tension;
        this.friction = friction;
    }

    public static SpringConfig fromTensionAndFriction(double tension, double friction) {
        return new SpringConfig(tension, friction);
    }
}
