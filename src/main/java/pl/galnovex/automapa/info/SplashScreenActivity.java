package pl.galnovex.automapa.info;

/**
 * The brand's launcher activity, resolved by ActivityClassResolver for AppSplashScreenActivity.
 */
public class SplashScreenActivity extends pl.galnovex.common.info.SplashScreenActivity {

    // The splash is the screen that loads the map: like the other screens that run before the map
    // is loaded (HWIDRequestActivity), it neither checks for the map nor is restarted to the splash.
    @Override
    public boolean shouldCheckMap() {
        return false;
    }

    @Override
    public boolean isOpen() {
        return false;
    }
}
