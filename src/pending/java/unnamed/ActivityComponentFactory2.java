/*
 * Provider-style factory for the activity's AmMethodChannels. The static get passes the activity
 * and its twenty-three dependencies, in the same order, to ChannelFactory2.createMethodChannels.
 * Dagger's checkNotNullFromProvides throws if that call returns null, so callers never receive a
 * null AmMethodChannels.
 */
package unnamed;

import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import dagger.internal.Preconditions;

public final class ActivityComponentFactory2 implements Provider2<AmMethodChannels>
{
    public static AmMethodChannels get(AMFlutterFragmentActivity activity, MethodChannelsDependency1 dependency1,
            MethodChannelsDependency2 dependency2, MethodChannelsDependency3 dependency3,
            MethodChannelsDependency4 dependency4, MethodChannelsDependency5 dependency5,
            MethodChannelsDependency6 dependency6, MethodChannelsDependency7 dependency7,
            MethodChannelsDependency8 dependency8, MethodChannelsDependency9 dependency9,
            MethodChannelsDependency10 dependency10, MethodChannelsDependency11 dependency11,
            MethodChannelsDependency12 dependency12, MethodChannelsDependency13 dependency13,
            MethodChannelsDependency14 dependency14, MethodChannelsDependency15 dependency15,
            MethodChannelsDependency16 dependency16, MethodChannelsDependency17 dependency17,
            MethodChannelsDependency18 dependency18, MethodChannelsDependency19 dependency19,
            MethodChannelsDependency20 dependency20, MethodChannelsDependency21 dependency21,
            MethodChannelsDependency22 dependency22, MethodChannelsDependency23 dependency23)
    {
        // Each dependency has a distinct parameter type, so passing the arguments in the wrong
        // order fails to compile instead of wiring the wrong object.
        return Preconditions.checkNotNullFromProvides(ChannelFactory2.createMethodChannels(activity, dependency1, dependency2, dependency3,
                dependency4, dependency5, dependency6, dependency7, dependency8, dependency9, dependency10,
                dependency11, dependency12, dependency13, dependency14, dependency15, dependency16, dependency17,
                dependency18, dependency19, dependency20, dependency21, dependency22, dependency23));
    }
}
