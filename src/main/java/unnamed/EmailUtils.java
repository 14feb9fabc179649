package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.util.Patterns;

import pl.galnovex.common.AppBase;

/**
 * E-mail addresses: the format check, and the address of the device's Google account as a
 * suggestion.
 */
public final class EmailUtils {

    private EmailUtils() {
    }

    public static boolean isValid(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** The first Google account's address the system lets the app see, or "". */
    public static String getDefaultEmail() {
        for (Account account : AccountManager.get(AppBase.getAppCtx()).getAccountsByType("com.google")) {
            if (isValid(account.name)) {
                return account.name;
            }
        }
        return "";
    }
}
