/*
 * Supplies the app package name. get() fetches a Context from the held provider on every call and
 * passes it to providePackageName, which hands TransportConstants.getAppPackage(context) to
 * Preconditions4.requireNonNullProvision.
 */
package unnamed;

import dagger.internal.Provider;

import android.content.Context;

public final class PackageNameProvider implements Provider6<String> {
  public final Provider<Context> contextProvider;

  public PackageNameProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PackageNameProvider create(Provider<Context> contextProvider) {
    return new PackageNameProvider(contextProvider);
  }

  public static String providePackageName(Context context) {
    return Preconditions4.requireNonNullProvision(TransportConstants.getAppPackage(context));
  }

  @Override
  public String get() {
    // Nothing is cached, so each call resolves the Context and the name again.
    return providePackageName(contextProvider.get());
  }
}
