package unnamed;

import java.util.List;

/**
 * The Map Cloud account of the app: the signed-in user, the licences on the account, the sync
 * options and sign-out.
 */
public interface MapCloudSession {

    /** Signs out of Map Cloud; leaveLocalData keeps the synced data on the device. */
    void logOut(boolean leaveLocalData);

    /** The licences on the account. */
    List<License> getItems();

    /** The user's e-mail. */
    String getTitle();

    /** True while a user is signed in. */
    boolean isVisible();

    /** Asks the user to sign in again. */
    void clearItems();

    /** The Map Cloud server. */
    String getId();

    /** Syncs now when a sync may run. */
    void refresh();

    /** Asks before signing out. */
    void save();

    /** The session token. */
    String getName();

    /** The delivery route of the account. */
    void setLabel(String routeId);

    /** The signed-in user's e-mail, or "" when nobody is. */
    String getValue();

    /** Switches the option's sync off; value keeps its local data. */
    void setOption(AutoMapaWrapper.SearchScope option, boolean value);

    /** Map Cloud works for this account (delivery, pro, or an edition with a source). */
    boolean isActive();

    /** Asks about local data before switching the option off. */
    void select(AutoMapaWrapper.SearchScope option);

    /** Merges the enabled sets with the server (after a sync option was switched on). */
    void close();

    /** Switches Map Cloud on or off (the settings reset switches it off). */
    void setEnabled(boolean enabled);
}
