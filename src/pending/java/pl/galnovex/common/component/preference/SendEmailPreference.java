/*
 * Opens an email chooser with a prefilled message holding the licence number and activation date,
 * addressed to the support address from LicenceInfo. The entry is enabled only if a licence number
 * exists at construction; licence data is reloaded when the email is built, but the enabled state
 * is never rechecked.
 */
package pl.galnovex.common.component.preference;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.util.AttributeSet;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

import unnamed.EventTracker;
import unnamed.LicenceInfo;
import unnamed.AppResources;

// this preference allows user to send email with licence data
public class SendEmailPreference extends Preference {
    public LicenceInfo licenceData = LicenceInfo.getInstance(AppBase.getAppCtx());

    public SendEmailPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnabled(hasLicenceNumber());
    }

    public boolean hasLicenceNumber() {
        return licenceData.getLicence().getNumber() != null;
    }

    public final Intent createEmailIntent() {
        licenceData = LicenceInfo.getInstance(AppBase.getAppCtx());
        String licenceNumber = licenceData.getLicence().getNumber();
        String licenceActiveFrom = licenceData.getLicenceActiveFrom();
        // The template's first placeholder receives the licence number and the second the
        // activation date, in that order.
        String email = String.format(AppBase.getStringByResId(R.string.aam_reminder_licence_email_message), licenceNumber, licenceActiveFrom);

        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{LicenceInfo.getSupportEmailAddress()});
        intent.putExtra(Intent.EXTRA_SUBJECT, AppResources.getString(R.string.aam_reminder_licence_email_subject));
        intent.putExtra(Intent.EXTRA_TEXT, email);
        // message/rfc822 is the MIME type of an email message.
        intent.setType("message/rfc822");
        return intent;
    }

    @Override
    public void onClick() {
        EventTracker.SEND_LICENCE_EMAIL.track();
        Context context = getContext();
        context.startActivity(Intent.createChooser(createEmailIntent(), AppBase.getStringByResId(R.string.aam_chose_email_client)));
    }
}
