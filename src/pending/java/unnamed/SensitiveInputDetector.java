/*
 * Decides whether a view holds sensitive input. Only TextViews qualify, and isSensitiveInput
 * returns true as soon as one of six checks passes, in the order password, payment card, person
 * name, postal address, phone, email. Most checks compare the view's input type with one exact
 * value; the card and email checks also read the text. Every method returns false when CrashGuard
 * reports the class or instance as guarded, and any Throwable is passed to CrashGuard.report and
 * also yields false.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

public final class SensitiveInputDetector {
    /**
     * Shared instance that the static entry point uses to run the instance checks.
     */
    public static final SensitiveInputDetector INSTANCE = new SensitiveInputDetector();

    public static final boolean isSensitiveInput(View view) {
        if (CrashGuard.isGuarded(SensitiveInputDetector.class)) {
            return false;
        }
        try {
            if (!(view instanceof TextView)) {
                return false;
            }
            SensitiveInputDetector sensitiveInputDetector = INSTANCE;
            return sensitiveInputDetector.isPasswordInput((TextView) view) || sensitiveInputDetector.isPaymentCardInput((TextView) view) || sensitiveInputDetector.isPersonNameInput((TextView) view) || sensitiveInputDetector.isPostalAddressInput((TextView) view) || sensitiveInputDetector.isPhoneInput((TextView) view) || sensitiveInputDetector.isEmailInput((TextView) view);
        } catch (Throwable th) {
            CrashGuard.report(th, SensitiveInputDetector.class);
            return false;
        }
    }

    public final boolean isPostalAddressInput(TextView textView) {
        if (CrashGuard.isGuarded(this)) {
            return false;
        }
        try {
            // The comparison is exact equality, so an input type carrying extra flag bits does not
            // match.
            return textView.getInputType() == 112;
        } catch (Throwable th) {
            CrashGuard.report(th, this);
            return false;
        }
    }

    public final boolean isPersonNameInput(TextView textView) {
        if (CrashGuard.isGuarded(this)) {
            return false;
        }
        try {
            return textView.getInputType() == 96;
        } catch (Throwable th) {
            CrashGuard.report(th, this);
            return false;
        }
    }

    public final boolean isPaymentCardInput(TextView textView) {
        if (CrashGuard.isGuarded(this)) {
            return false;
        }
        try {
            // Whitespace is stripped first, so a grouped number like 0000 0000 0018 counts as
            // twelve digits.
            String digits = new Regex("\\s").replace(TextViewHelper.getText(textView), "");
            int length = digits.length();
            // Only 12 to 19 digits are considered; shorter or longer text, including empty text,
            // gives false.
            if (length < 12 || length > 19) {
                return false;
            }
            // Luhn checksum, from the last digit backwards
            int index = length - 1;
            boolean doubleDigit = false;
            int sum = 0;
            while (-1 < index) {
                char digit = digits.charAt(index);
                if (!Character.isDigit(digit)) {
                    return false;
                }
                int digitValue = CharUtils.digitValue(digit);
                // Every second digit from the right is doubled, and a result above 9 drops to its
                // digit sum; for example, 7 gives 14, then 5.
                if (doubleDigit) {
                    digitValue *= 2;
                    if (digitValue > 9) {
                        digitValue = (digitValue % 10) + 1;
                    }
                }
                sum += digitValue;
                doubleDigit = !doubleDigit;
                index--;
            }
            // Example: 000000000018 gives 8 plus 1 doubled to 2, a sum of 10, so it passes.
            return sum % 10 == 0;
        } catch (Throwable th) {
            CrashGuard.report(th, this);
            return false;
        }
    }

    public final boolean isEmailInput(TextView textView) {
        if (CrashGuard.isGuarded(this)) {
            return false;
        }
        try {
            // A matching input type is enough on its own; otherwise the whole non-empty text must
            // match Patterns.EMAIL_ADDRESS.
            if (textView.getInputType() == 32) {
                return true;
            }
            CharSequence text = TextViewHelper.getText(textView);
            if (text != null) {
                if (text.length() != 0) {
                    return Patterns.EMAIL_ADDRESS.matcher(text).matches();
                }
            }
            return false;
        } catch (Throwable th) {
            CrashGuard.report(th, this);
            return false;
        }
    }

    public final boolean isPhoneInput(TextView textView) {
        if (CrashGuard.isGuarded(this)) {
            return false;
        }
        try {
            return textView.getInputType() == 3;
        } catch (Throwable th) {
            CrashGuard.report(th, this);
            return false;
        }
    }

    public final boolean isPasswordInput(TextView textView) {
        if (CrashGuard.isGuarded(this)) {
            return false;
        }
        try {
            if (textView.getInputType() == 128) {
                return true;
            }
            // A PasswordTransformationMethod also counts even when the input type differs; a null
            // method does not.
            return textView.getTransformationMethod() instanceof PasswordTransformationMethod;
        } catch (Throwable th) {
            CrashGuard.report(th, this);
            return false;
        }
    }
}
