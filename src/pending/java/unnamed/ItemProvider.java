package unnamed;

public final class ItemProvider implements ObjectProvider<ScreenFactory> {

 /**
  * Static factory; each call creates a new screen factory from the config.
  */
 public static ScreenFactory create(AddPointToRouteConfig value) {
  return Providers.wrap(FeatureFactory.createScreenFactory(value));
 }

}
