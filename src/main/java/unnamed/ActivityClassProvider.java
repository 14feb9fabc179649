package unnamed;

/**
 * Gives the brand's class for each role the router knows (application, launcher, services).
 */
public interface ActivityClassProvider {

    Class<?> getActivityClass(ActivityRouter.Target target);
}
