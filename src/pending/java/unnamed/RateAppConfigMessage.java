/*
 * A message class for the rate-app configuration, built on base classes from the imported package.
 * It holds five string fields, two nested OptionsMessage fields and a bit field. The static block
 * creates the single default instance and registers it through zzV; getDefaultInstance and
 * getSharedInstance both return it. zzg answers the operation codes that the base class passes in,
 * for example by returning a new instance or the default.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class RateAppConfigMessage extends zzeh implements zzfn {
    private static final RateAppConfigMessage DEFAULT_INSTANCE;

    private int bitField;
    /**
     * The string fields start empty, so the getters of a fresh instance return "" rather than
     * null.
     */
    private String appName = "";
    private String storeUrl = "";
    private String iconUrl = "";
    private String ratingTitle = "";
    private String ratingMessage = "";
    private OptionsMessage firstOptions;
    private OptionsMessage secondOptions;

    /**
     * An unset nested options field reads as OptionsMessage's default instance rather than null,
     * and getFirstOptions works the same way.
     */
    public final OptionsMessage getSecondOptions() {
        OptionsMessage options = this.secondOptions;
        return options == null ? OptionsMessage.getDefaultInstance() : options;
    }

    public final OptionsMessage getFirstOptions() {
        OptionsMessage options = this.firstOptions;
        return options == null ? OptionsMessage.getDefaultInstance() : options;
    }

    public final String getStoreUrl() {
        return this.storeUrl;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    @Override
    public final Object zzg(int operation, Object arg0, Object arg1) {
        // Codes are shifted down by one: operation 1 reaches case 0 and returns the byte 1,
        // operation 4 creates a new message, operation 6 returns the default instance, and any
        // unknown code gives null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", ""};
                return zzS(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RateAppConfigMessage();
            case 4:
                return new BarcodeDetectorImpl4(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        RateAppConfigMessage rateAppConfigMessage;
        rateAppConfigMessage = new RateAppConfigMessage();
        RateAppConfigMessage rateAppConfigMessage2 = rateAppConfigMessage;
        DEFAULT_INSTANCE = rateAppConfigMessage2;

        // Registers the default instance with the base class, keyed by this class.
        zzV(RateAppConfigMessage.class, rateAppConfigMessage2);
    }

    public static RateAppConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RateAppConfigMessage getSharedInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getRatingTitle() {
        return this.ratingTitle;
    }

    public final String getRatingMessage() {
        return this.ratingMessage;
    }

    public final String getAppName() {
        return this.appName;
    }
}
