/*
 * Dagger Android injector for RegulationActivity, with the abstract Builder that Dagger's
 * generated code implements.
 */
package unnamed;

import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;

public interface RegulationActivityInjector extends dagger.android.AndroidInjector<RegulationActivity> {

    abstract class Builder extends dagger.android.AndroidInjector.Builder<RegulationActivity> {
    }
}
