package pl.galnovex.automapa.info;

/**
 * The brand's launcher activity, resolved by ActivityClassResolver for AppSplashScreenActivity.
 */
public class SplashScreenActivity extends pl.galnovex.common.info.SplashScreenActivity {

}
