package unnamed;

/** The service-level component: injects SplitScreenService and FloatingButtonService. */
public abstract class SplitScreenServiceComponent implements SplitScreenInjector, FloatingButtonListener {
}
