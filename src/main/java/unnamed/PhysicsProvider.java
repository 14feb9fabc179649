/*
 * Holds one PhysicsFactory for the whole process, created when the class loads.
 */
package unnamed;

/**
 * The shared physics system.
 */
public final class PhysicsProvider {
    private static final PhysicsFactory FACTORY = new PhysicsFactory();

    public static PhysicsFactory getFactory() {
        return FACTORY;
    }
}
