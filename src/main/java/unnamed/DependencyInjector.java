package unnamed;

import androidx.fragment.app.Fragment;

import dagger.android.HasAndroidInjector;

/**
 * Field injection for androidx fragments: the injector comes from the nearest parent fragment,
 * then the activity, then the application that holds one.
 */
public final class DependencyInjector {

    public static void inject(Fragment fragment) {
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof HasAndroidInjector) {
                ((HasAndroidInjector) parent).androidInjector().inject(fragment);
                return;
            }
        }
        Object host = fragment.requireActivity();
        if (!(host instanceof HasAndroidInjector)) {
            host = fragment.requireActivity().getApplication();
        }
        if (!(host instanceof HasAndroidInjector)) {
            throw new IllegalArgumentException("No injector was found for " + fragment.getClass().getName());
        }
        ((HasAndroidInjector) host).androidInjector().inject(fragment);
    }
}
