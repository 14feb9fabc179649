/*
 * Parcelable bundle of dialog settings (title, message, positive-button text, button type and
 * style id) so they can be passed between components. Fields are written and read in a fixed
 * order.
 */
package pl.galnovex.common.dialog.amstyle.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DialogProperties implements Parcelable {
    public static final Creator<DialogProperties> CREATOR = new Creator<DialogProperties>() {
        @Override
        public DialogProperties createFromParcel(Parcel in) {
            return new DialogProperties(in);
        }

        @Override
        public DialogProperties[] newArray(int size) {
            return new DialogProperties[size];
        }
    };
    public ButtonType buttonType;
    public String message;
    public String positiveText;
    public int styleId;
    public String title;

    public enum ButtonType {
        NONE,
        BUTTON_POSITIVE;

        /**
         * Returns a new array holding both constants in declaration order.
         */
        public static ButtonType[] copyValues() {
            return new ButtonType[]{NONE, BUTTON_POSITIVE};
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the read order in the Parcel constructor, since fields are read back
     * by position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.message);
        parcel.writeString(this.positiveText);
        // The enum is stored by name and restored with valueOf, so buttonType must be non-null
        // before writing.
        parcel.writeString(this.buttonType.name());
        parcel.writeInt(this.styleId);
    }

    public DialogProperties() {
    }

    public DialogProperties(Parcel in) {
        this.title = in.readString();
        this.message = in.readString();
        this.positiveText = in.readString();
        this.buttonType = ButtonType.valueOf(in.readString());
        this.styleId = in.readInt();
    }
}
