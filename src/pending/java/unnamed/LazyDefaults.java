package unnamed;

import pl.galnovex.common.configuration.remote.data.OnlineSearchRulesRemoteConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import java.util.Set;

/**
 * Builds the set of three Defaults objects on first access through a Kotlin lazy. Every later call
 * returns that same cached set, and lazy's default mode initialises it only once even under
 * concurrent access.
 */
public final class LazyDefaults {
    public static final Lazy lazyValue = LazyKt.lazy(() -> buildDefaults());

    public static final Set<Defaults> getDefaults() {
        return (Set) lazyValue.getValue();
    }

    public static final Set<Defaults> buildDefaults() {
        return SetUtils.setOf(new Defaults[]{OnlineSearchRulesRemoteConfig.DEFAULTS, BaseDefaults.INSTANCE, ManeuverReportingConfig.companion});
    }
}
