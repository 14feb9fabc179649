package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * A default implementation for TextView that acts as the receiver for all content types.
 */
public final class TextViewContentReceiver implements InsetsApplier{
	/**
	 * Returning the payload leaves it unhandled for the caller. Returning null marks it consumed,
	 * even when no clip item yielded text.
	 */
	@Override public ContentInfoCompat onApplyWindowInsets(View view, ContentInfoCompat payload){
		if(Log.isLoggable("ReceiveContent", Log.DEBUG)){
			Log.d("ReceiveContent", "onReceive: " + payload);
		}
		// source 2 is the input method; such content is handed back unhandled
		if(payload.getSource() == 2){
			return payload;
		}

		ClipData clip = payload.getClip();
		int flags = payload.getFlags();
		TextView textView = (TextView) view;
		Editable editable = (Editable) textView.getText();
		Context context = textView.getContext();
		boolean didFirst = false;
		// The first item with text replaces the selection. Each later item goes in at the
		// selection end after a newline, so items "a" and "b" give "a\nb".
		for(int i = 0; i < clip.getItemCount(); i++){
			CharSequence itemText = coerceItemText(context, clip.getItemAt(i), flags);
			if(itemText != null){
				if(!didFirst){
					replaceSelection(editable, itemText);
					didFirst = true;
				}
				else{
					editable.insert(Selection.getSelectionEnd(editable), "\n");
					editable.insert(Selection.getSelectionEnd(editable), itemText);
				}
			}
		}
		return null;
	}

	/**
	 * Interprets the given item using the requested coercion behavior (i.e. if flag bit 1,
	 * convert to plain text, is set, the item is coerced to text/plain).
	 * @param context Context to be used if coercion is needed.
	 * @param item The data to be read
	 * @param flags Flags that impact how data is interpreted - see ContentInfoCompat
	 * @return the text content of this item
	 */
	public static CharSequence coerceItemText(Context context, ClipData.Item item, int flags){
		if((flags & 1) != 0){
			CharSequence text = item.coerceToText(context);
			// Spanned text is flattened to a String so that no styling is carried over in
			// plain-text mode.
			return (text instanceof Spanned) ? text.toString() : text;
		}
		else{
			return item.coerceToStyledText(context);
		}
	}

	/**
	 * Replaces current selection with the given text. If there is a selection, it is
	 * deleted before the new text is inserted.
	 */
	public static void replaceSelection(Editable value, CharSequence newText){
		int start = Selection.getSelectionStart(value);
		int end = Selection.getSelectionEnd(value);
		// Selection offsets are -1 when there is no selection, so they are clamped to 0. Taking
		// min and max handles a backwards selection.
		int min = Math.max(0, Math.min(start, end));
		int max = Math.max(0, Math.max(start, end));
		// Collapses the selection to a single cursor at its end before the range is replaced.
		Selection.setSelection(value, max);
		value.replace(min, max, newText);
	}
}
