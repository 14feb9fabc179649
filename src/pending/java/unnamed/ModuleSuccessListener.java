/*
 * Success listener for a deferred component request. It keeps the Play Store deferred component
 * manager, the module name and the numeric module id it was constructed with as final fields.
 */
package unnamed;

import com.google.android.play.core.tasks.OnSuccessListener;

import io.flutter.embedding.engine.deferredcomponents.PlayStoreDeferredComponentManager;

public final class ModuleSuccessListener implements OnSuccessListener {
    public final PlayStoreDeferredComponentManager manager;
    public final String moduleName;
    public final int moduleId;

    public ModuleSuccessListener(
            PlayStoreDeferredComponentManager manager, String moduleName, int moduleId) {
        this.manager = manager;
        this.moduleName = moduleName;
        this.moduleId = moduleId;
    }
}
