/*
 * Dialog preference that asks the user to confirm a removal and runs onConfirmed only when the
 * positive button is pressed. The message is built once in the constructor from the string
 * resource named by the whatToConfirm attribute, inserted into a removal template that subclasses
 * can replace through buildMessage.
 */
package pl.galnovex.common.component;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.DialogPreference;
import android.util.AttributeSet;

import pl.galnovex.automapa.R;

public abstract class ConfirmationPreference extends DialogPreference
{
	public int mWhatToConfirmStringRes;

	public ConfirmationPreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		setDialogTitle(R.string.s_question);

		final String defaultMsg = getConfirmationMessage(context, attrs);
		setDialogMessage(defaultMsg);
	}

	public final String getConfirmationMessage(Context context, AttributeSet attrs)
	{
		try
		{
			String what = "";

			// The attribute is read as a resource id; when it is absent the default 0 makes
			// getString fail, and the catch turns that into a RuntimeException naming this
			// preference.
			mWhatToConfirmStringRes = attrs.getAttributeResourceValue(
					"http://schemas.android.com/apk/res-auto", "whatToConfirm", 0/* defValue */);

			what = context.getString(mWhatToConfirmStringRes);

			return buildMessage(context, what);
		}
		catch (Exception e)
		{
			throw new RuntimeException("Could not get attribute 'whatToConfirm' value for " + this
					+ ". Did you declare it in your preference xml?");
		}
	}

	public String buildMessage(final Context context, final String what)
	{
		return context.getString(R.string.dialog_msg_confirmation_removal, what);
	}

	public abstract void onConfirmed();

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if (DialogInterface.BUTTON_POSITIVE == which)
		{
			onConfirmed();
		}
	}
}
