/*
 * Builder that takes an Android Service and then builds a SplitScreenServiceComponent.
 */
package unnamed;

import android.app.Service;

public interface ServiceComponentBuilder {

    ServiceComponentBuilder service(Service service);

    SplitScreenServiceComponent build();
}
