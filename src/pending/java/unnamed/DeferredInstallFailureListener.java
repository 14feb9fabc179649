/*
 * An OnFailureListener that stores the Play Store deferred-component manager, the component ID,
 * and the module name it is built with. All three fields are final and set only in the
 * constructor.
 */
package unnamed;

import com.google.android.play.core.tasks.OnFailureListener;

import io.flutter.embedding.engine.deferredcomponents.PlayStoreDeferredComponentManager;

public final class DeferredInstallFailureListener implements OnFailureListener {
    public final String moduleName;
    public final int componentId;
    public final PlayStoreDeferredComponentManager manager;

    public DeferredInstallFailureListener(
            PlayStoreDeferredComponentManager manager,
            int componentId,
            String moduleName) {
        this.manager = manager;
        this.componentId = componentId;
        this.moduleName = moduleName;
    }
}
