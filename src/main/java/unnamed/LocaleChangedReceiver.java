package unnamed;

import android.content.Context;
import android.content.Intent;

import pl.galnovex.common.util.PrefKeys;

public class LocaleChangedReceiver extends PermissionHandler {
    public static final String logTag = PrefKeys.classTag(LocaleChangedReceiver.class);

    public LocaleChangedReceiver(Context context) {
        super("android.intent.action.LOCALE_CHANGED", context);
    }

    /**
     * Hands the work off as a LanguageTask on the native task executor rather than applying the
     * locale here.
     */
    public final void postLocaleChange(String localeCode) {
        EventBus2.getInstance().post(new LanguageTask(localeCode));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reads the default locale as it stands when the broadcast arrives; the intent itself is
        // not consulted.
        String defaultLocaleCode = Language.getDefaultLocaleCode();
        Language.getDefaultCountryFileName();
        postLocaleChange(defaultLocaleCode);
    }
}
