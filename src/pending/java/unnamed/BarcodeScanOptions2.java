/*
 * Holds a barcode scanning configuration as a message object: scalar and string fields, repeated
 * entry lists, eight nested config messages and a legacy options field. A bitmask records which
 * optional fields are present. Each nested getter returns its type's default instance in place of
 * null. The superclass drives the object through zzg, an integer-selected dispatcher that reads or
 * records the initialization flag, builds the field schema, and creates new instances, builders or
 * the shared default. The static block creates that default and registers it with the superclass
 * under this class.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzco;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzen;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

import java.util.List;

public final class BarcodeScanOptions2 extends zzeh implements zzfn {
    private static final BarcodeScanOptions2 DEFAULT_INSTANCE;
    /**
     * Presence bits read by the hasFlag getters: A 0x20, D 0x40, C 0x80, H 0x100, G 0x200, F
     * 0x400, B 0x800, I 0x1000, E 0x2000.
     */
    private int bitField;
    private int modeValue;
    private zzco legacyOptions;
    /**
     * Starts at 2 before zzg has recorded anything. zzg later stores 0 or 1 here and returns the
     * stored value for selector 1.
     */
    private byte memoizedIsInitialized = 2;
    private zzdf defaultFormat = zzdf.zzb;
    private String label = "";
    private zzeo entryList = zzP();
    private zzen intEntries = zzO();
    private String text = "";
    private zzeo extraEntryList = zzP();
    private boolean enabled = true;
    private int modeCode;
    /**
     * Field initializers run in order, so format starts as the very object already held by
     * defaultFormat.
     */
    private zzdf format = defaultFormat;
    private PrimaryConfigMessage primaryConfig;
    private SecondaryConfigMessage secondaryConfig;
    private RateAppConfigMessage thirdConfig;
    private ProtoMessage fourthConfig;
    private SyncSettingsMessage fifthConfig;
    private SyncItem sixthConfig;
    private CoordinatesMessage seventhConfig;
    private EighthConfigMessage eighthConfig;

    private BarcodeDetectorOptions barcodeDetectorOptions;
    private MlkitSupplier mlkitSupplier;

    private double scale;

    /**
     * entry.getClass() is called only so that a null entry throws NullPointerException before the
     * list is touched. If zzc() returns false, the field is first replaced by zzQ(list). The write
     * then goes to the list the message holds after that step, which may not be the list read at
     * the start.
     */
    public static void setEntryAt(final BarcodeScanOptions2 config, final int index, final BarcodeOption entry) {
        entry.getClass();
        zzeo list = config.entryList;
        if (!list.zzc()) {
            config.entryList = zzQ(list);
        }
        config.entryList.set(index, entry);
    }

    public static BarcodeScanOptions2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasFlagA() {
        return (this.bitField & 0x20) != 0;
    }

    public final boolean hasFlagB() {
        return (this.bitField & 0x800) != 0;
    }

    public final boolean hasFlagC() {
        return (this.bitField & 0x80) != 0;
    }

    /**
     * Maps the stored number through ModeValues.forNumber and reports 1 in place of a 0 result.
     * For example, a forNumber result of 0 yields 1, while 3 passes through unchanged. getModeCode
     * does the same with ModeCodes.
     */
    public final int getModeValue() {
        int value = ModeValues.forNumber(this.modeValue);
        return value == 0 ? 1 : value;
    }

    public final PrimaryConfigMessage getPrimaryConfig() {
        PrimaryConfigMessage msg = this.primaryConfig;
        return msg == null ? PrimaryConfigMessage.getDefaultInstance() : msg;
    }

    public final SecondaryConfigMessage getSecondaryConfig() {
        SecondaryConfigMessage msg = this.secondaryConfig;
        return msg == null ? SecondaryConfigMessage.getDefaultInstance() : msg;
    }

    public final boolean hasFlagD() {
        return (this.bitField & 0x40) != 0;
    }

    /**
     * Returns the stored list itself, with no copy or read-only wrapper.
     */
    public final List getEntryList() {
        return this.entryList;
    }

    public final RateAppConfigMessage getThirdConfig() {
        RateAppConfigMessage msg = this.thirdConfig;
        return msg == null ? RateAppConfigMessage.getDefaultInstance() : msg;
    }

    public final boolean hasFlagE() {
        return (this.bitField & 0x2000) != 0;
    }

    public final int getModeCode() {
        int value = ModeCodes.forNumber(this.modeCode);
        return value == 0 ? 1 : value;
    }

    public final int getEntryCount() {
        return this.entryList.size();
    }

    public final ProtoMessage getFourthConfig() {
        ProtoMessage msg = this.fourthConfig;
        return msg == null ? ProtoMessage.getInstance() : msg;
    }

    public final SyncSettingsMessage getFifthConfig() {
        SyncSettingsMessage msg = this.fifthConfig;
        return msg == null ? SyncSettingsMessage.getSharedDefaultInstance() : msg;
    }

    public final boolean hasFlagF() {
        return (this.bitField & 0x400) != 0;
    }

    public final boolean hasFlagG() {
        return (this.bitField & 0x200) != 0;
    }

    public final SyncItem getSixthConfig() {
        SyncItem item = this.sixthConfig;
        return item == null ? SyncItem.getDefaultInstance() : item;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean hasFlagH() {
        return (this.bitField & 0x100) != 0;
    }

    public final CoordinatesMessage getSeventhConfig() {
        CoordinatesMessage msg = this.seventhConfig;
        return msg == null ? CoordinatesMessage.getDefaultInstance() : msg;
    }

    public final zzdf getDefaultFormat() {
        return this.defaultFormat;
    }

    public final EighthConfigMessage getEighthConfig() {
        EighthConfigMessage msg = this.eighthConfig;
        return msg == null ? EighthConfigMessage.getDefaultInstance() : msg;
    }

    public final boolean hasFlagI() {
        return (this.bitField & 0x1000) != 0;
    }

    public final zzco getLegacyOptions() {
        zzco opts = this.legacyOptions;
        return opts == null ? zzco.zzb() : opts;
    }

    /**
     * methodToInvoke is shifted down by one. Selector 1 returns memoizedIsInitialized, 3 builds
     * the schema through zzS, 4 returns a new empty instance, 5 a new BarcodeOptionsBuilder, and 6
     * the shared default. Any other value stores 1 when arg0 is non-null or 0 when it is null, and
     * returns null.
     */
    @Override
    public final Object zzg(int methodToInvoke, final Object arg0, final Object arg1) {
        int action = methodToInvoke - 1;
        if (action != 0) {
            if (action != 2) {
                if (action != 3) {
                    if (action != 4) {
                        if (action != 5) {
                            boolean isInitialized = arg0 == null;
                            this.memoizedIsInitialized = (byte) (isInitialized ? 0 : 1);
                            return null;
                        } else {
                            BarcodeScanOptions2 instance = DEFAULT_INSTANCE;
                            return instance;
                        }
                    }
                    BarcodeOptionsBuilder builder = new BarcodeOptionsBuilder(null);
                    return builder;
                }
                BarcodeScanOptions2 newMessage = new BarcodeScanOptions2();
                return newMessage;
            }
            // zzS receives these entries only as a positional array next to the schema string, so
            // their order must stay matched to that string.
            Object[] objArr = new Object[]{
                    "",
                    "",
                    ProtoTypes.INSTANCE,
                    "",
                    "",
                    "",
                    FlagChecker.INSTANCE,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    BarcodeOption.class,
                    "",
                    "",
                    BarcodeOption.class,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
            };
            String schema = "";
            BarcodeScanOptions2 def = DEFAULT_INSTANCE;
            return zzS(def, schema, objArr);
        }
        return this.memoizedIsInitialized;
    }

    static {
        // Runs once at class load. The default must exist before zzV registers it, and both
        // getDefaultInstance and selector 6 return this same object.
        BarcodeScanOptions2 instance = new BarcodeScanOptions2();
        DEFAULT_INSTANCE = instance;
        zzeh.zzV(BarcodeScanOptions2.class, instance);
    }
}
