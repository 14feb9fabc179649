/*
 * Maps integer codes to popup constants; fromCode scans every constant and returns null when no
 * code matches.
 */
package pl.galnovex.common.popup;

public enum PopupData {

	UNK (0),
	WARNING (1);

	public static PopupData fromCode (final int code) {
		for (final PopupData e : PopupData.class.getEnumConstants())
			if (e.getCode() == code)
				return e;
		return null;
	}

	PopupData (final int code) {
		this.code = code;
	}

	public int getCode () {
		return code;
	}

	private final int code;

}
