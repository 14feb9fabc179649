package unnamed;

/**
 * Factory class used to create instances of {@link SingletonBase}
 */
public final  class SingletonBaseProvider implements ObjectProvider<SingletonBase> {

  /**
   * Each call passes the result of AppHelper.createSingletonBase through Providers.wrap.
   */
  public static SingletonBase provide() {
   return Providers.wrap(AppHelper.createSingletonBase());
  } }
