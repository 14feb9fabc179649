/*
 * Builds three kinds of route-history dialogs: a numeric PIN prompt, a file-name prompt for saving
 * a route, and a login form. Each returns the built dialog and reports the user's input through a
 * small listener interface, not by return value. Both file-save variants share one rule: on each
 * show and each text edit, checkFileName grades the typed name against the current path, and the
 * apply methods enable OK and show the "exists" note from that grade. The PIN and file-name
 * dialogs ask for the soft keyboard when the window opens.
 */
package pl.galnovex.common.route.routehistory;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.brand.BrandResources;

import unnamed.FileNameDialog;
import unnamed.LicenseManager;

public class RouteHistoryDialogs
{
	/**
	 * The PIN is accepted only as 4 to 6 digits. OK stays disabled until the text passes that
	 * test, and on OK the typed PIN goes to the listener together with the current license session
	 * key.
	 */
	public static Dialog createPinDialog(final Context context, final Bundle dialogArgs,
											final Parcelable savedInstanceState, final PinListener listener)
	{
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(BrandResources.getBrandedString(R.string.a_targeo_unable_input_pin));

		EditText input = new EditText(context);
		input.setId(R.id.dialog_custom_view);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		input.setRawInputType(3);
		InputFilter[] FilterArray = new InputFilter[1];
		// Caps input at 6 characters, so the upper bound of the 4–6 digit check is reached by
		// typing, never exceeded.
		FilterArray[0] = new InputFilter.LengthFilter(6);
		input.setFilters(FilterArray);

		// The restored state is applied before the text watcher below is attached, so restoring
		// text does not trigger the watcher before the dialog has buttons.
		if(savedInstanceState != null)
		{
			input.onRestoreInstanceState(savedInstanceState);
		}
		input.setSelectAllOnFocus(true);
		builder.setView(input);

		String okLabel = BrandResources.getBrandedString(R.string.s_ok);
		String cancelLabel = BrandResources.getBrandedString(R.string.s_cancel);

		builder.setPositiveButton(okLabel, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				String pin = input.getText().toString();

				// The session key is read at click time, not when the dialog is built, so it
				// reflects the session current when the PIN is confirmed.
				String userId = LicenseManager.getOrCreateInstance().getSession().getKey();

				// Hides the keyboard before handing off to the listener. Without this, the
				// keyboard forced open in onShow can stay up after the dialog goes.
				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(input.getWindowToken(), 0);

				listener.onPinEntered(pin, userId);
			}
		});

		builder.setNegativeButton(cancelLabel, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
				dialog.cancel();
			}
		});

		final AlertDialog alertDialog = builder.create();
		input.setOnEditorActionListener(new EditText.OnEditorActionListener()
		{
			public boolean onEditorAction(TextView exampleView, int actionId, KeyEvent event)
			{
				// Pressing Done on the keyboard acts like tapping OK. It goes through the real
				// button, so it runs the same click handler.
				if(actionId == EditorInfo.IME_ACTION_DONE)
				{
					Button okButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
					okButton.performClick();
				}
				// Returning false leaves the editor action unconsumed, so the default handling
				// still runs after the simulated click.
				return false;
			}
		});

		alertDialog.setOnShowListener(new DialogInterface.OnShowListener()
		{

			@Override
			public void onShow(DialogInterface dialogInt)
			{
				// An AlertDialog's buttons are only available once it is shown, so the initial
				// enable state is set here rather than at build time. A restored PIN such as
				// "1234" enables OK at once; an empty field gives false, because the length test
				// fails even though isDigitsOnly accepts "".
				AlertDialog dialog = (AlertDialog) dialogInt;
				Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
				String text = input.getText().toString();
				boolean enable = TextUtils.isDigitsOnly(text) && text.length() >= 4 && text.length() <= 6;
				okButton.setEnabled(enable);

				input.setFocusable(true);
				input.requestFocus();
				// Shows the keyboard with SHOW_FORCED only after a 2500 ms delay, once focus has
				// been requested on the field.
				input.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						InputMethodManager imm = (InputMethodManager) context
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.showSoftInput(input, InputMethodManager.SHOW_FORCED);
					}

				}, 2500);
			}
		});

		input.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				String text = s.toString();
				// Same test as in onShow. For example, "123" disables OK, "1234" enables it, and
				// "12a4" disables it.
				boolean enable = TextUtils.isDigitsOnly(text) && text.length() >= 4 && text.length() <= 6;
				Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
				button.setEnabled(enable);
			}

			@Override
			public void afterTextChanged(Editable s)
			{

			}
		});

		int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
		// SOFT_INPUT_ADJUST_NOTHING exists only from Honeycomb on, so older systems get only the
		// always-visible state.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			softInputMode |= (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
		}
		Window window = alertDialog.getWindow();
		window.setSoftInputMode(softInputMode);

		return alertDialog;
	}

	/**
	 * Recomputes the OK state and the "exists" note for a FileNameDialog; refreshFileNameAlert
	 * does the same for an AlertDialog.
	 */
	public static void refreshFileNameDialog(FileNameDialog dialog, EditText editText, TextView textView,
												String currentPath)
	{
		applyFileNameStatusDialog(dialog, editText, textView, currentPath);
	}

	/**
	 * Builds the save prompt on FileNameDialog. createFileSaveAlertDialog builds the same prompt
	 * on a plain AlertDialog. On OK the listener receives dialogArgs and an absolute path ending
	 * in ".atm".
	 */
	public static Dialog createFileSaveDialog(final Context context, final Bundle dialogArgs,
												final Parcelable savedInstanceState, final String defaultName,
												final String currentPath, final FileSaveListener listener)
	{
		FileNameDialog.FileNameDialogBuilder builder = new FileNameDialog.FileNameDialogBuilder(context);
		builder.setTitle(BrandResources.getBrandedString(R.string.s_dlg_my_routes_enter_file_name));

		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_view_filesave, null);
		builder.setView(view);

		final EditText editText = (EditText) view.findViewById(R.id.edittext_dialog_user_input);
		final TextView errorText = (TextView) view.findViewById(R.id.dialog_error_text);

		// A fresh dialog starts from defaultName fully selected, so typing replaces it. A restored
		// dialog keeps whatever the user had typed.
		if(savedInstanceState != null)
		{
			editText.onRestoreInstanceState(savedInstanceState);
		}
		else
		{
			editText.setText(defaultName);
			editText.selectAll();
		}
		editText.setSelectAllOnFocus(true);

		String okLabel = BrandResources.getBrandedString(R.string.s_ok);
		String cancelLabel = BrandResources.getBrandedString(R.string.s_cancel);
		builder.setPositiveButton(okLabel, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				String fileName = editText.getText().toString();

				// Derives the target folder from currentPath. "/sdcard/routes/trip.atm" does not
				// end in a separator, so the last segment is cut and the folder is
				// "/sdcard/routes". "/sdcard/routes/" ends in one, and File drops the trailing
				// separator, so the folder is again "/sdcard/routes".
				File currentFolderFile = new File(currentPath);
				String currentFolderPath = currentFolderFile.getAbsolutePath();
				if(!currentPath.endsWith(File.separator))
				{
					int slashIndex = currentFolderPath.lastIndexOf(File.separator);
					if(slashIndex != -1)
					{
						currentFolderPath = currentFolderPath.substring(0, slashIndex);
					}
				}

				// The extension is always appended, so typing "trip" yields ".../trip.atm". The
				// name itself is used as typed, and any separators in it become part of the path.
				File file = new File(currentFolderPath + File.separator + fileName + ".atm");
				listener.onFileChosen(dialogArgs, file.getAbsolutePath());
			}
		});

		builder.setNegativeButton(cancelLabel, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.cancel();
			}
		});

		// The listeners below capture this dialog, so they must be attached after create().
		final FileNameDialog dialog = builder.create();
		dialog.setOnShowListener(new DialogInterface.OnShowListener()
		{

			@Override
			public void onShow(DialogInterface dialogInt)
			{
				FileNameDialog dialog = (FileNameDialog) dialogInt;
				// Runs the check once on show, because a default or restored name never fires
				// onTextChanged and the buttons did not exist earlier.
				refreshFileNameDialog(dialog, editText, errorText, currentPath);
			}
		});

		editText.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// Re-checks on each keystroke. checkFileName may create and delete a test file, so
				// each edit can touch the file system.
				refreshFileNameDialog(dialog, editText, errorText, currentPath);
			}

			@Override
			public void afterTextChanged(Editable s)
			{

			}
		});

		int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			softInputMode |= (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
		}

		dialog.getWindow().setSoftInputMode(softInputMode);

		return dialog;
	}

	public static void refreshFileNameAlert(AlertDialog dialog, EditText editText, TextView textView, String currentPath)
	{
		applyFileNameStatus(dialog, editText, textView, currentPath);
	}

	/**
	 * Same behaviour as createFileSaveDialog, but the dialog is an AlertDialog and refreshes go
	 * through refreshFileNameAlert.
	 */
	public static Dialog createFileSaveAlertDialog(final Context context, final Bundle dialogArgs,
													final Parcelable savedInstanceState, final String defaultName,
													final String currentPath, final FileSaveListener listener)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(BrandResources.getBrandedString(R.string.s_dlg_my_routes_enter_file_name));

		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_view_filesave, null);
		builder.setView(view);

		final EditText editText = (EditText) view.findViewById(R.id.edittext_dialog_user_input);
		final TextView errorText = (TextView) view.findViewById(R.id.dialog_error_text);

		if(savedInstanceState != null)
		{
			editText.onRestoreInstanceState(savedInstanceState);
		}
		else
		{
			editText.setText(defaultName);
			editText.selectAll();
		}
		editText.setSelectAllOnFocus(true);

		String okLabel = BrandResources.getBrandedString(R.string.s_ok);
		String cancelLabel = BrandResources.getBrandedString(R.string.s_cancel);
		builder.setPositiveButton(okLabel, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				String fileName = editText.getText().toString();

				// Same folder derivation as in createFileSaveDialog: the last path segment is
				// dropped unless currentPath ends with a separator.
				File currentFolderFile = new File(currentPath);
				String currentFolderPath = currentFolderFile.getAbsolutePath();
				if(!currentPath.endsWith(File.separator))
				{
					int slashIndex = currentFolderPath.lastIndexOf(File.separator);
					if(slashIndex != -1)
					{
						currentFolderPath = currentFolderPath.substring(0, slashIndex);
					}
				}

				File file = new File(currentFolderPath + File.separator + fileName + ".atm");
				listener.onFileChosen(dialogArgs, file.getAbsolutePath());
			}
		});

		builder.setNegativeButton(cancelLabel, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.cancel();
			}
		});

		final AlertDialog dialog = builder.create();
		dialog.setOnShowListener(new DialogInterface.OnShowListener()
		{

			@Override
			public void onShow(DialogInterface dialogInt)
			{
				AlertDialog dialog = (AlertDialog) dialogInt;
				refreshFileNameAlert(dialog, editText, errorText, currentPath);
			}
		});

		editText.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				refreshFileNameAlert(dialog, editText, errorText, currentPath);
			}

			@Override
			public void afterTextChanged(Editable s)
			{

			}
		});

		int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			softInputMode |= (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
		}

		dialog.getWindow().setSoftInputMode(softInputMode);

		return dialog;
	}

	/**
	 * Grades a proposed file name. Only Ok and Exists let the user confirm; Exists also shows the
	 * warning text.
	 */
	public static enum FileCheckStatus
	{
		Ok,
		Wrong,
		SameAsOld,
		Exists
	}


	// A new name is checked by creating the file and deleting it again
	public static FileCheckStatus checkFileName(String newName, String oldPath)
	{
		// The name to compare against is the last segment of oldPath with every ".atm" removed, so
		// "/r/trip.atm" gives "trip".
		String oldName;

		File oldFile = new File(oldPath);
		oldName = oldFile.getName();
		oldName = oldName.replace(".atm", "");

		// An empty name is Wrong before any file-system access.
		if(newName.length() == 0)
		{
			return FileCheckStatus.Wrong;
		}
		else if(newName.toString().equals(oldName))
		{
			// Typing the current file's own name gives SameAsOld, which keeps OK disabled without
			// touching the disk.
			return FileCheckStatus.SameAsOld;
		}
		else
		{
			File newFile;

			String oldPathDir = oldFile.getAbsolutePath();
			// When oldPath ends with a separator it is treated as a folder itself. Otherwise its
			// parent is used, found by cutting at the last separator. With no separator at all the
			// folder is "", so the candidate becomes "/" plus the name.
			if(oldPath.endsWith(File.separator))
			{
				newFile = new File(oldPathDir + File.separator + newName + ".atm");
				if(newFile.exists())
				{
					return FileCheckStatus.Exists;
				}
				else
				{
					try
					{
						// Writability is tested by creating the file and deleting it at once.
						// createNewFile returning false, or an IOException such as from a missing
						// folder or invalid characters, gives Wrong.
						if(newFile.createNewFile())
						{
							newFile.delete();
						}
						else
						{
							return FileCheckStatus.Wrong;
						}
					}
					catch(IOException e)
					{
						return FileCheckStatus.Wrong;
					}
				}
			}
			else
			{
				int slashIndex = oldPathDir.lastIndexOf(File.separator);
				if(slashIndex != -1)
				{
					oldPathDir = oldPathDir.substring(0, slashIndex);
				}
				else
				{
					oldPathDir = "";
				}

				newFile = new File(oldPathDir + File.separator + newName + ".atm");
				if(newFile.exists())
				{
					return FileCheckStatus.Exists;
				}
				else
				{
					try
					{
						if(newFile.createNewFile())
						{
							newFile.delete();
						}
						else
						{
							return FileCheckStatus.Wrong;
						}
					}
					catch(IOException e)
					{
						return FileCheckStatus.Wrong;
					}
				}
			}
		}

		// Reached only when the name is non-empty, differs from the old name, does not exist yet,
		// and could be created.
		return FileCheckStatus.Ok;
	}


	public static void applyFileNameStatus(AlertDialog dialog, EditText editText, TextView errorText,
											String currentPath)
	{
		Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		FileCheckStatus status = checkFileName(editText.getText().toString(), currentPath);
		// An existing file still allows OK, so confirming may overwrite it. The visible note tells
		// the user so.
		boolean enable = status == FileCheckStatus.Ok || status == FileCheckStatus.Exists;
		okButton.setEnabled(enable);

		// The message is set on every refresh, and only its visibility depends on the status. The
		// text field therefore only ever shows the "file exists" message.
		errorText.setText(BrandResources.getBrandedString(R.string.s_dlg_my_routes_file_exists));

		if(status == FileCheckStatus.Exists)
		{
			errorText.setVisibility(View.VISIBLE);
		}
		else
		{
			errorText.setVisibility(View.GONE);
		}
	}

	/**
	 * Same logic as applyFileNameStatus, applied to a FileNameDialog.
	 */
	public static void applyFileNameStatusDialog(FileNameDialog dialog, EditText editText, TextView errorText,
													String currentPath)
	{
		Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		FileCheckStatus status = checkFileName(editText.getText().toString(), currentPath);
		boolean enable = status == FileCheckStatus.Ok || status == FileCheckStatus.Exists;
		okButton.setEnabled(enable);

		errorText.setText(BrandResources.getBrandedString(R.string.s_dlg_my_routes_file_exists));

		if(status == FileCheckStatus.Exists)
		{
			errorText.setVisibility(View.VISIBLE);
		}
		else
		{
			errorText.setVisibility(View.GONE);
		}
	}

	/**
	 * A plain Dialog with a custom layout. The login button passes both fields, trimmed, to the
	 * listener; the handler itself does not close the dialog.
	 */
	public static Dialog createLoginDialog(final Context context, final Bundle dialogArgs,
											final Parcelable savedInstanceState, final LoginListener listener)
	{
		final Dialog dialog = new Dialog(context);

		dialog.setContentView(R.layout.login_dlg);
		// SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the window gains focus. It is weaker
		// than the always-visible mode used by the other dialogs.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		// set the custom dialog components - title and buttons
		TextView headerText = (TextView) dialog.findViewById(android.R.id.title);
		// The platform title view may be missing, depending on the theme, so it is centred only
		// when found.
		if(headerText != null)
		{
			headerText.setGravity(Gravity.CENTER);
		}
		dialog.setTitle(R.string.s_targeo_login);

		Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonLogin);
		dialogButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				final String login = ((EditText) dialog.findViewById(R.id.loginId)).getText().toString().trim();
				final String password = ((EditText) dialog.findViewById(R.id.passwordId)).getText().toString().trim();

				// The code argument is always empty and rememberMe is always true from this
				// dialog.
				listener.onLoginSubmitted(login, password, "", true);
			}
		});

		Button dialogButtonCancel = (Button) dialog.findViewById(R.id.dialogButtonCancel);
		dialogButtonCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.cancel();
			}
		});

		// Cancelling has no extra effect beyond the dialog closing.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
		{

			@Override
			public void onCancel(DialogInterface dialog)
			{

			}
		});

		return dialog;
	}

	/**
	 * Receives the trimmed login and password entered in the login dialog.
	 */
	public interface LoginListener
	{
		public void onLoginSubmitted(String username, String password, String code, boolean rememberMe);
	}

	/**
	 * Receives the PIN and the license session key read when OK is pressed.
	 */
	public interface PinListener
	{
		public void onPinEntered(String pin, String userId);
	}

	/**
	 * Receives the dialogArgs given at build time and the absolute ".atm" path built from the
	 * typed name.
	 */
	public interface FileSaveListener
	{
		public void onFileChosen(Bundle dialogArgs, String path);
	}
}
