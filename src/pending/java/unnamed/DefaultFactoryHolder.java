package unnamed;

/**
 * defaultFactory is created once at class load and shared by every caller.
 */
public final class DefaultFactoryHolder {

    /** Holder for default factory. */
    public static final Factory defaultFactory = new SdkAwareNavigator();


}
