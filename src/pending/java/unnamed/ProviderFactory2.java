/*
 * Dagger-style factory that builds a Reader from four injected providers. get draws one value from
 * each provider, in constructor order, and hands them to the static provide. provide calls
 * ReaderFactory.create and passes the result through Preconditions4.requireNonNullProvision.
 * create is a static alias for the constructor.
 */
package unnamed;

import dagger.internal.Provider;

import android.content.Context;

public final class ProviderFactory2 implements Provider6<Reader> {
  public final Provider<Context> contextProvider;

  public final Provider<SpecDao> hdmProvider;

  public final Provider<ReaderConfig> preferencesProvider;

  public final Provider<TimeSource> storeProvider;

  public ProviderFactory2(Provider<Context> contextProvider, Provider<SpecDao> hdmProvider, Provider<ReaderConfig> preferencesProvider, Provider<TimeSource> storeProvider) {
    this.contextProvider = contextProvider;
    this.hdmProvider = hdmProvider;
    this.preferencesProvider = preferencesProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Reader get() {
    // The providers are read anew on every call, so each get makes a fresh ReaderFactory.create
    // call rather than reusing an earlier Reader.
    return provide(contextProvider.get(), hdmProvider.get(), preferencesProvider.get(), storeProvider.get());
  }

  public static ProviderFactory2 create(Provider<Context> contextProvider, Provider<SpecDao> hdmProvider, Provider<ReaderConfig> preferencesProvider, Provider<TimeSource> storeProvider) {
    return new ProviderFactory2(contextProvider, hdmProvider, preferencesProvider, storeProvider);
  }

  public static Reader provide(Context context, SpecDao hdm, ReaderConfig preferences, TimeSource store) {
    Reader provide = Preconditions4.requireNonNullProvision(ReaderFactory.create(context, hdm, preferences, store));
    return provide;
  }
}
