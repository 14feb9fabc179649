/*
 * Defines the popup message kinds. Each kind pairs an integer code with two Android color resource
 * ids, one for the background and one for the text. Each constant supplies these by overriding the
 * two abstract methods, and fromCode turns a stored code back into its constant.
 */
package pl.galnovex.common.popup;

import pl.galnovex.automapa.R;

public enum PopupMessageType {

	SUCCESS (0) {

		@Override
		public int getBackgroundColor () {
			return R.color.popup_success_background;
		}

		@Override
		public int getTextColor () {
			return R.color.popup_success_text;
		}
	},

	WARNING (1) {

		@Override
		public int getBackgroundColor () {
			return R.color.popup_warning_background;
		}

		@Override
		public int getTextColor () {
			return R.color.popup_warning_text;
		}
	},

	ERROR (2) {

		@Override
		public int getBackgroundColor () {
			return R.color.popup_error_background;
		}

		@Override
		public int getTextColor () {
			return R.color.popup_error_text;
		}
	},

	INFO (3) {

		@Override
		public int getBackgroundColor () {
			return R.color.popup_info_background;
		}

		@Override
		public int getTextColor () {
			return R.color.popup_info_text;
		}
	},

	TEXT (4) {

		@Override
		public int getBackgroundColor () {
			return R.color.popup_text_background;
		}

		@Override
		public int getTextColor () {
			return R.color.popup_text_text;
		}
	},

	/**
	 * Codes need not be contiguous, because fromCode compares against the stored value:
	 * fromCode(1000) yields DEBUG, while fromCode(5) yields null.
	 */
	DEBUG (1000) {

		@Override
		public int getBackgroundColor () {
			return R.color.popup_debug_background;
		}

		@Override
		public int getTextColor () {
			return R.color.popup_debug_text;
		}
	};

	/**
	 * Linear scan over all six constants; a code outside 0 to 4 and 1000 gives null, so callers
	 * must handle a missing type.
	 */
	public static PopupMessageType fromCode (final int code) {
		for (final PopupMessageType t : PopupMessageType.class.getEnumConstants())
			if (t.getCode() == code)
				return t;
		return null;
	}

	PopupMessageType (final int code) {
		this.code = code;
	}

	/**
	 * Returns an R.color resource id, not a resolved color value; turning it into a color needs a
	 * Resources lookup.
	 */
	public abstract int getBackgroundColor ();

	public abstract int getTextColor ();

	public int getCode () {
		return code;
	}

	private final int code;

}
