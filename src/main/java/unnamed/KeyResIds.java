package unnamed;

/**
 * Raw resources that hold the CB client's key material, looked up by name: 0 for one the app
 * does not package.
 */
public final class KeyResIds {
    public static final Integer CLIENT_KEY = id("cb_client_key");
    public static final Integer CLIENT_CERT = id("cb_client_cert");
    public static final Integer SERVER_CERT = id("cb_server_cert");
    public static final Integer ROOT_CERT = id("cb_root_cert");
    public static final Integer EXTRA_CERT = id("cb_extra_cert");

    private static Integer id(String name) {
        return AppContextProvider.getContext().getResources().getIdentifier(name, "raw", AppContextProvider.getContext().getPackageName());
    }

    private KeyResIds() {
    }
}
