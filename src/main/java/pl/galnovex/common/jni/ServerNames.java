package pl.galnovex.common.jni;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The servers of the app's services as the engine's configuration names them (map cloud, search,
 * traffic, registration, licences). Each service has a main and a reserve server: a toggle moves
 * to the other one after a failed request. While the names are frozen (writeLock, e.g. during a
 * download) they are neither toggled nor reloaded.
 */
public final class ServerNames implements unnamed.ModeToggle {

    private static final ServerNames INSTANCE = new ServerNames();
    private static final ReentrantLock freeze = new ReentrantLock();

    private ServerNames() {
    }

    public static ServerNames getInstance() {
        return INSTANCE;
    }

    /** The Map Cloud server name (ModeToggle: what the Map Cloud login and sync use). */
    @Override
    public String getMC() {
        return getMCServerName();
    }

    /** Moves Map Cloud to its other server; false while the names are frozen. */
    @Override
    public boolean toggleMC() {
        if (isFrozen()) {
            return false;
        }
        toggleMCServerName();
        return true;
    }

    public static void writeLock() {
        freeze.lock();
    }

    public static void writeUnlock() {
        if (freeze.isHeldByCurrentThread()) {
            freeze.unlock();
        }
    }

    private static boolean isFrozen() {
        return freeze.isLocked() && !freeze.isHeldByCurrentThread();
    }

    /** Reads the names again from the engine's configuration. */
    public static void reloadServerNames() {
        if (!isFrozen()) {
            native_reloadServerNames();
        }
    }

    public static native String getMCServerName();

    public static native String getTargeoServerName();

    public static native String getTargeoSearchServerName();

    public static native String getAMLServerName();

    public static native String getRegServerName();

    public static native String getRegTimeServerName();

    /** The licence check server; enabled picks the secured one. */
    public static native String getAmCheckServerName(boolean enabled);

    /** The licence activation server; enabled picks the secured one. */
    public static native String getAmActivateServerName(boolean enabled);

    public static void toggleMCServerName() {
        toggle(Service.MC);
    }

    public static void toggleTargeoServerName() {
        toggle(Service.TARGEO);
    }

    public static void toggleAMTServerName() {
        toggle(Service.AMT);
    }

    public static void toggleRegServerName() {
        toggle(Service.REG);
    }

    public static void toggleRegTimeServerName() {
        toggle(Service.REG_TIME);
    }

    private static void toggle(Service service) {
        if (!isFrozen()) {
            native_toggleServerName(service.ordinal());
        }
    }

    /** The services by the number the engine knows them under. */
    private enum Service {
        MC, TARGEO, AMT, REG, REG_TIME
    }

    private static native void native_reloadServerNames();

    private static native void native_toggleServerName(int service);
}
