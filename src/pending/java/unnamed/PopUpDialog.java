/*
 * Builds an AlertDialog from the title, the message and an optional DialogEntity, and sends button
 * clicks to handlePositive or handleNegative through static bridge methods. Ticking the optional
 * checkbox only updates the checked field; the entity's check callback fires later, from whichever
 * button is pressed and before that button's own callback. Each button handler ends by dismissing
 * the dialog.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Dialog with a title and an optional message. Without a dialog entity it shows a single "OK"
 * button that just dismisses it. With a dialog entity the positive button reads "Yes", a "No"
 * button is added when the entity has a negative callback, and an optional "don't show again"
 * checkbox reports its state through the entity's check callback.
 */
public final class PopUpDialog extends DialogFragment{
	public final String title;
	public final String message;
	public final DialogEntity dialogEntity;
	/**
	 * Starts false and is written only by onCheckedChanged, so it stays false whenever the
	 * checkbox is not shown.
	 */
	public boolean checked;

	/**
	 * Title and message must be non-null, because Intrinsics throws on null; the entity may be
	 * null.
	 */
	public PopUpDialog(String title, String message, DialogEntity dialogEntity){
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(message, "message");
		this.title = title;
		this.message = message;
		this.dialogEntity = dialogEntity;
	}

	public final String describe(){
		String title = this.title;
		String message = this.message;
		DialogEntity entity = this.dialogEntity;
		return "PopUpDialog (title:" + title + ", message: " + message + ", dialogEntity: " + (entity != null ? entity.describe() : null) + ")";
	}

	/**
	 * Order matters: the check callback runs first, then methodYes, then dismiss; with no entity,
	 * pressing the button only dismisses.
	 */
	public final void handlePositive(){
		this.notifyChecked();
		if(this.dialogEntity != null){
			Function0<Unit> callback = this.dialogEntity.getMethodYes();
			if(callback != null){
				callback.invoke();
			}
		}
		this.dismiss();
	}

	/**
	 * Runs only if the box was ticked; a null entity or a null callback is skipped without error.
	 */
	public final void notifyChecked(){
		if(this.checked && this.dialogEntity != null){
			Function0<Unit> callback = this.dialogEntity.getMethodOnCheck();
			if(callback != null){
				callback.invoke();
			}
		}
	}

	public final void handleNegative(){
		this.notifyChecked();
		if(this.dialogEntity != null){
			Function0<Unit> callback = this.dialogEntity.getMethodNo();
			if(callback != null){
				callback.invoke();
			}
		}
		this.dismiss();
	}

	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The fragment instance is retained across configuration changes, so its fields, including
		// checked, survive without being saved to a Bundle.
		this.setRetainInstance(true);
	}

	public Dialog onCreateDialog(Bundle savedInstanceState){
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), AppBase.getAppComponent().themes().getDialogTheme());
		builder.setTitle((CharSequence) this.title);
		// An empty message is not set at all, so the dialog shows only its title.
		if(this.message.length() > 0){
			builder.setMessage((CharSequence) this.message);
		}

		if(dialogEntity != null && dialogEntity.isShowNoMoreButtons()){
			builder.setMultiChoiceItems(new CharSequence[]{(CharSequence) LibCore.getAppContext().getResources().getString(R.string.s_generic_dlg_nomore)}, new boolean[]{false},
					(dialogInterface, i, b) -> onCheckedChanged(PopUpDialog.this, dialogInterface, i, b));
		}

		// The label reads OK with no entity and Yes otherwise; both labels lead to handlePositive.
		int positiveTextId = this.dialogEntity == null ? R.string.s_ok : R.string.s_yes;
		builder.setPositiveButton(positiveTextId, (dialogInterface, i) -> onPositiveClick(PopUpDialog.this, dialogInterface, i));
		// The No button appears only when the entity has a methodNo.
		if(this.dialogEntity != null && this.dialogEntity.getMethodNo() != null){
			builder.setNegativeButton(R.string.s_no, (dialogInterface, i) -> onNegativeClick(PopUpDialog.this, dialogInterface, i));
		}

		AlertDialog dialog = builder.create();
		Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
		return dialog;
	}

	/**
	 * The static bridges take the dialog as this$0 and ignore the DialogInterface and item index.
	 */
	public static final void onPositiveClick(PopUpDialog this$0, DialogInterface dialog, int id){
		this$0.handlePositive();
	}

	public static final void onCheckedChanged(PopUpDialog this$0, DialogInterface dialog, int id, boolean isChecked){
		this$0.checked = isChecked;
	}

	public static final void onNegativeClick(PopUpDialog this$0, DialogInterface dialog, int id){
		this$0.handleNegative();
	}

	/** Default-argument constructor: bit 4 of the mask leaves the dialog entity out. */
	public PopUpDialog(String title, String message, DialogEntity dialogEntity, int mask, DefaultConstructorMarker marker){
		// The mask is tested against 4: mask 4 or 5 drops the entity whatever is passed, while
		// mask 3 keeps it.
		this(title, message, (mask & 4) != 0 ? null : dialogEntity);
	}
}
