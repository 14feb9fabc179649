/*
 * Runs startup initializers once per process. discoverInitializers reads the meta-data of this
 * package's InitializationProvider, parseMetadata picks the Initializer classes named there, and
 * initializeComponent creates each one after its dependencies. Results are cached in
 * initializedComponents, keyed by initializer class, so getComponent returns an existing result or
 * creates one on demand. A per-run set of classes still being created detects dependency cycles.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.startup.InitializationProvider;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.startup.Initializer;

public final class AppStartupManager {
    public static final Object instanceLock = new Object();
    public static volatile AppStartupManager instance;

    public final Context appContext;
    public final Map<Class<?>, Object> initializedComponents;
    public final Set<Class<? extends Initializer<?>>> discoveredInitializers;

    public AppStartupManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.discoveredInitializers = new HashSet<>();
        this.initializedComponents = new HashMap<>();
    }

    public static AppStartupManager getInstance(Context context) {
        // Double-checked locking on instanceLock with a volatile field creates one instance even
        // when several threads call this first; later calls ignore their context argument.
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new AppStartupManager(context);
                }
            }
        }
        return instance;
    }

    public void parseMetadata(Bundle metadata) {
        String startupTitle = this.appContext.getString(ResourceIds7.titleStringId);
        if (metadata != null) {
            try {
                Set<Class<?>> initializingComponents = new HashSet<>();
                for (String key : metadata.keySet()) {
                    // A key is taken only when its string value equals the startup title resource.
                    // Classes that are not Initializers are skipped silently, while an unknown
                    // class name ends in StartupException.
                    if (startupTitle.equals(metadata.getString(key, null))) {
                        Class<?> initializerClass = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(initializerClass)) {
                            this.discoveredInitializers.add((Class<? extends Initializer<?>>) initializerClass);
                        }
                    }
                }
                // One initializing set serves the whole loop; each successful create removes its
                // key again, so the set is empty for the next initializer.
                for (Class<? extends Initializer<?>> initializer : this.discoveredInitializers) {
                    initializeComponent(initializer, initializingComponents);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public <T> T getComponent(Class<? extends Initializer<T>> type) {
        return getOrCreateComponent(type);
    }

    public <T> T getOrCreateComponent(Class<? extends Initializer<?>> key) {
        // This is the same lock that guards instance creation, so concurrent callers cannot create
        // one component twice through this method.
        synchronized (instanceLock) {
            T result = (T) this.initializedComponents.get(key);
            if (result == null) {
                Set<Class<?>> initializingSet = new HashSet<>();
                result = initializeComponent(key, initializingSet);
            }
            return result;
        }
    }

    /**
     * True only for classes found in the meta-data, not for those created on demand through
     * getComponent.
     */
    public boolean hasInitializer(Class<? extends Initializer<?>> type) {
        return this.discoveredInitializers.contains(type);
    }

    public void discoverInitializers() {
        try {
            Trace2.beginSection("Startup");
            ComponentName providerName = new ComponentName(this.appContext.getPackageName(), InitializationProvider.class.getName());
            PackageManager packageManager = this.appContext.getPackageManager();
            ProviderInfo providerInfo = packageManager.getProviderInfo(providerName, PackageManager.GET_META_DATA);
            parseMetadata(providerInfo.metaData);
        } catch (PackageManager.NameNotFoundException e) {
            throw new StartupException(e);
        } finally {
            Trace2.endSection();
        }
    }

    public final <T> T initializeComponent(Class<? extends Initializer<?>> key, Set<Class<?>> initializing) {
        boolean tracing = Trace2.isEnabled();
        try {
            if (tracing) {
                Trace2.beginSection(key.getSimpleName());
            }

            // The key is added before its dependencies are created and removed afterwards, so
            // meeting it again means a cycle. For A depending on B and B on A: A is added, B is
            // added, B asks for A, A is already present, and each enclosing catch wraps the
            // IllegalStateException in StartupException.
            if (initializing.contains(key)) {
                String message = String.format("Cannot initialize %s. Cycle detected.", key.getName());
                throw new IllegalStateException(message);
            }

            T result = null;
            if (!this.initializedComponents.containsKey(key)) {
                initializing.add(key);

                try {
                    // The initializer needs a no-argument constructor usable through reflection;
                    // any failure here, in dependencies or in create, is rethrown as
                    // StartupException.
                    Initializer<?> initializer = key.getDeclaredConstructor().newInstance();
                    List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> clazz : dependencies) {
                            if (!this.initializedComponents.containsKey(clazz)) {
                                initializeComponent(clazz, initializing);
                            }
                        }
                    }

                    result = (T) initializer.create(this.appContext);
                    initializing.remove(key);

                    this.initializedComponents.put(key, result);
                } catch (Throwable e) {
                    throw new StartupException(e);
                }
            } else {
                result = (T) this.initializedComponents.get(key);
            }
            return result;
        } finally {
            Trace2.endSection();
        }
    }
}
