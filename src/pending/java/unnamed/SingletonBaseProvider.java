package unnamed;

import dagger.internal.Preconditions;

/**
 * Factory class used to create instances of {@link SingletonBase}
 */
public final  class SingletonBaseProvider implements ObjectProvider<SingletonBase> {

  /**
   * Each call passes the result of AppHelper.createSingletonBase through Preconditions.checkNotNullFromProvides.
   */
  public static SingletonBase provide() {
   return Preconditions.checkNotNullFromProvides(AppHelper.createSingletonBase());
  } }
