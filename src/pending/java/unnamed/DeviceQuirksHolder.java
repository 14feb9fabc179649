/*
 * Process-wide quirk list, set by a callback once the app initializer is ready. Until then
 * instance is null, so lookups must wait; volatile makes the callback's write visible to other
 * threads.
 */
package unnamed;

public class DeviceQuirksHolder {
    public static volatile ItemList2 instance;

    public DeviceQuirksHolder() {
    }


    public static <T extends Quirk> T getComponent(Class<T> clazz) {
        return instance.findByType(clazz);
    }

    public static ItemList2 getCore() {
        return instance;
    }

    static {
        AppInitializer initializer = AppInitializer.getInstance();
        initializer.runWhenReady(DirectExecutors.direct(), (application) -> {
            instance = new ItemList2(QuirksFactory.create(application));
            DebugLog.log("DeviceQuirks", "core DeviceQuirks = " + ItemList2.describeTypes(instance));
        });
    }
}
