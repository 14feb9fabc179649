/*
 * Wrong-time dialog that takes a reply Messenger from its launching intent in onCreate and, on
 * cancel, posts a message through it before the base class handles the click, so onCancelClick
 * relies on that extra being present.
 */
package pl.galnovex.common.configuration;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.util.dialog.BaseWrongTimeDialog;

import unnamed.ClassTag;
import unnamed.AppLog;

/**
 * The subclass of BaseWrongTimeDialog that shows an information toast and notifies the reply messenger when the cancel
 * button is clicked.
 */
public class ConfigurationOrangeWrongTimeDialog extends BaseWrongTimeDialog
{
  private static String logTag = ClassTag.of(ConfigurationOrangeWrongTimeDialog.class);
  /**
   * Value of Message.what that the receiving handler checks to recognise a cancel.
   */
  public static int cancelMessageWhat = 1;
  /**
   * Intent extra key under which the launching screen puts its Messenger.
   */
  public static String messengerExtraKey = "MSG_HANDLER";
  private Messenger replyMessenger;

  public ConfigurationOrangeWrongTimeDialog()
  {
    super(R.string.aam_msg_orange_wrong_time);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Null if the launching intent did not carry the extra.
    replyMessenger = getIntent().getParcelableExtra(messengerExtraKey);
  }

  @Override
  public void onCancelClick(final View view)
  {
    final String contact = getString(R.string.aam_msg_orange_wrong_time_info);
    Toast.makeText(AppBase.getAppCtx(), contact, Toast.LENGTH_LONG).show();
    Message msg = new Message();
    msg.what = cancelMessageWhat;
    try
    {
      replyMessenger.send(msg);
    }
    catch (RemoteException e)
    {
      if (AppLog.isEnabled())
        AppLog.error(logTag, e.getMessage());
    }
    super.onCancelClick(view);
  }

}
