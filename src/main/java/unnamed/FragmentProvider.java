/*
 * Wraps one fragment as a no-argument Kotlin function that returns that same fragment on every
 * call, so it can be passed wherever a Function0 supplier is expected.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

public final class FragmentProvider extends FunctionBase<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        Fragment fragment = this.fragment;
        return fragment;
    }
}
