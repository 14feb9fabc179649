package unnamed;

/**
 * Keeps count of the purchases registered since the user last confirmed buying again, for the
 * "purchased recently" question shown before a new purchase.
 */
public class PurchaseManager {

    private static final String RECENT_PURCHASES_KEY = "recentPurchaseCount";

    private static PurchaseManager instance;

    public static synchronized PurchaseManager getInstance() {
        if (instance == null) {
            instance = new PurchaseManager();
        }
        return instance;
    }

    /** Called for every purchase the licence manager registers. */
    public synchronized void logPurchase(PurchaseLogModel purchase) {
        PreferenceStore2.putValue(RECENT_PURCHASES_KEY, getRecentPurchaseCount() + 1);
    }

    public int getRecentPurchaseCount() {
        return PreferenceStore2.getDefaultPrefs().getInt(RECENT_PURCHASES_KEY, 0);
    }

    public synchronized void resetRecentPurchases() {
        PreferenceStore2.removeValue(RECENT_PURCHASES_KEY);
    }
}
