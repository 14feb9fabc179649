package unnamed;

import pl.galnovex.cbui.radio.CbRadioImpl;

/**
 * The app's CB radio, made on first use.
 */
public final class AppServices {
    private static CbRadioImpl radio;

    public static synchronized CbRadioImpl get() {
        if (radio == null) {
            radio = new CbRadioImpl();
        }
        return radio;
    }

    private AppServices() {
    }
}
