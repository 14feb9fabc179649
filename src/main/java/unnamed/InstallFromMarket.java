package unnamed;

/**
 * Whether the app was installed from an app store (Google Play or Huawei AppGallery).
 */
public class InstallFromMarket {

    public boolean isInstalledFromMarket() {
        String installer = LibCore.getInstance().getInstallerPackage();
        return "com.android.vending".equals(installer) || "com.huawei.appmarket".equals(installer);
    }
}
