/*
 * Builds an Acc from three providers, calling each provider's get once per get() and passing the
 * values to the Acc constructor through newAcc. The Integer is unboxed to int, so a null from
 * intProvider throws NullPointerException.
 */
package unnamed;

import dagger.internal.Provider;

import android.content.Context;

public final class AccFactory implements Provider6<Acc> {
    public final Provider<Context> contextProvider;
    public final Provider<String> stringProvider;
    public final Provider<Integer> intProvider;

    public AccFactory(Provider<Context> contextProvider, Provider<String> stringProvider, Provider<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.intProvider = intProvider;
    }

    @Override
    public Acc get() {
        return newAcc(contextProvider.get(), stringProvider.get(), intProvider.get());
    }

    public static AccFactory create(Provider<Context> contextProvider, Provider<String> stringProvider, Provider<Integer> intProvider) {
        return new AccFactory(contextProvider, stringProvider, intProvider);
    }

    /**
     * Serves callers that already hold the values; get() routes through it, so both build Acc the
     * same way.
     */
    public static Acc newAcc(Context context, String str, int i) {
        return new Acc(context, str, i);
    }
}
