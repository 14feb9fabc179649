/*
 * Holds one immutable description of a dialog: name, title, texts, button labels, four callbacks,
 * an id and an on-screen flag, with only the show-attempt count left mutable. A process-wide
 * counter in the companion hands out ids: the mask and no-arg constructors draw a fresh id unless
 * one is given, while the full constructor and copy() keep the id they receive. copy() produces
 * the on-screen twin of an entry, and isShowable() combines that flag with a non-empty name to
 * decide whether an entry may still be shown. Equality, hashing and toString cover the fifteen
 * constructor values but leave out the show-attempt count.
 */
package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogEntity {
    /**
     * Single shared instance that owns id generation; the null argument selects the marker
     * constructor.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Starts at 1 and nextId() increments before reading, so the first generated id is 2; the
     * value is static and shared by every instance in the process.
     */
    public static int idCounter = 1;
    public final String cancelButtonText;
    public final String confirmButtonText;
    public final int dialogId;
    /**
     * Set to true only by copy(); every constructor path without an explicit value leaves it
     * false.
     */
    public final boolean dialogOnScreen;
    public final String dialogTitle;
    public final String dialogMessage;
    /**
     * An empty name marks the entry as not showable; see isShowable() and hasDialogName().
     */
    public final String dialogName;
    public final String dialogMessageSmaller;
    public final boolean allowRunFromJava;
    public final Function0<Unit> methodNo;
    public final Function0<Unit> methodOnCheck;
    public final Function0<Unit> methodOnShow;
    public final Function0<Unit> methodYes;
    public final boolean showNoMoreButtons;
    /**
     * The only mutable field, kept out of equals, hashCode and toString, so changing it does not
     * change how the entity compares or hashes.
     */
    public int tryToShowCount;
    /**
     * Defaults to 0 when its mask bit is set.
     */
    public final int yesButtonCounter;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Advances the shared counter and returns the new id.
        public final int nextId() {
            DialogEntity.setIdCounter(DialogEntity.getIdCounter() + 1);
            return DialogEntity.getIdCounter();
        }
    }

    public DialogEntity() {
        // Mask 32767 has all fifteen low bits set, so every argument takes its default: empty
        // strings for the four texts, false for the three flags, no-op callbacks, the yes/no
        // string resources as button labels, counter 0 and a freshly drawn id. Because the name is
        // empty, the result is never showable.
        this((String) null, (String) null, (String) null, (String) null, false, (Function0) null, (Function0) null, (Function0) null, (Function0) null, false, (String) null, (String) null, 0, 0, false, 32767, (DefaultConstructorMarker) null);
    }

    // Fills in defaults for every argument whose bit is set in the mask.
    public DialogEntity(String str, String str2, String str3, String str4, boolean z, Function0 function0, Function0 function02, Function0 function03, Function0 function04, boolean z2, String str5, String str6, int i, int i2, boolean z3, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit k (value 2^k) replaces the argument at position k counting from zero. Example: mask
        // 8192 replaces only the id, drawing it from nextId(); mask 1024|2048 = 3072 swaps just
        // the two button labels for the yes/no resources. A resource lookup or nextId() runs only
        // when its bit is set, so passing an explicit id leaves the counter untouched.
        this((i3 & 1) != 0 ? "" : str, (i3 & 2) != 0 ? "" : str2, (i3 & 4) != 0 ? "" : str3, (i3 & 8) != 0 ? "" : str4, (i3 & 16) != 0 ? false : z, (i3 & 32) != 0 ? (() -> DialogEntity.defaultMethodYes()) : function0, (i3 & 64) != 0 ? (() -> DialogEntity.defaultMethodNo()) : function02, (i3 & 128) != 0 ? (() -> DialogEntity.defaultMethodOnShow()) : function03, (i3 & 256) != 0 ? (() -> DialogEntity.defaultMethodOnCheck()) : function04, (i3 & 512) != 0 ? false : z2, (i3 & 1024) != 0 ? AppBase.getStringByResId(R.string.yes) : str5, (i3 & 2048) != 0 ? AppBase.getStringByResId(R.string.no) : str6, (i3 & 4096) != 0 ? 0 : i, (i3 & 8192) != 0 ? Companion.nextId() : i2, (i3 & 16384) != 0 ? false : z3);
    }

    /**
     * No-op callbacks used as defaults for the four actions; each just returns Unit.
     */
    public static final Unit defaultMethodYes() {
        return Unit.INSTANCE;
    }

    public static final Unit defaultMethodNo() {
        return Unit.INSTANCE;
    }

    public static final Unit defaultMethodOnShow() {
        return Unit.INSTANCE;
    }

    public static final Unit defaultMethodOnCheck() {
        return Unit.INSTANCE;
    }

    public static final int getIdCounter() {
        return idCounter;
    }

    public static final void setIdCounter(int i) {
        DialogEntity.idCounter = i;
    }

    public final String getDialogName() {
        return this.dialogName;
    }

    public final String getDialogTitle() {
        return this.dialogTitle;
    }

    public final String getDialogMessage() {
        return this.dialogMessage;
    }

    public final String getDialogMessageSmaller() {
        return this.dialogMessageSmaller;
    }

    public final boolean isShowNoMoreButtons() {
        return this.showNoMoreButtons;
    }

    public final Function0<Unit> getMethodYes() {
        return this.methodYes;
    }

    public final Function0<Unit> getMethodNo() {
        return this.methodNo;
    }

    public final Function0<Unit> getMethodOnShow() {
        return this.methodOnShow;
    }

    public final Function0<Unit> getMethodOnCheck() {
        return this.methodOnCheck;
    }

    public final boolean isAllowRunFromJava() {
        return this.allowRunFromJava;
    }

    public final String getConfirmButtonText() {
        return this.confirmButtonText;
    }

    public final String getCancelButtonText() {
        return this.cancelButtonText;
    }

    public final int getYesButtonCounter() {
        return this.yesButtonCounter;
    }

    public final int getDialogId() {
        return this.dialogId;
    }

    public final int getTryToShowCount() {
        return this.tryToShowCount;
    }

    public final void setTryToShowCount(int i) {
        this.tryToShowCount = i;
    }

    public DialogEntity(String dialogName, String dialogTitle, String dialogMessage, String dialogMessageSmaller, boolean showNoMoreButtons, Function0<Unit> methodYes, Function0<Unit> methodNo, Function0<Unit> methodOnShow, Function0<Unit> methodOnCheck, boolean allowRunFromJava, String confirmButtonText, String cancelButtonText, int yesButtonCounter, int dialogId, boolean dialogOnScreen) {
        // Each reference argument is checked up front; a null throws before any field is assigned,
        // so no partly filled entity is produced.
        Intrinsics.checkNotNullParameter(dialogName, "dialogName");
        Intrinsics.checkNotNullParameter(dialogTitle, "dialogTitle");
        Intrinsics.checkNotNullParameter(dialogMessage, "dialogMessage");
        Intrinsics.checkNotNullParameter(dialogMessageSmaller, "dialogMessageSmaller");
        Intrinsics.checkNotNullParameter(methodYes, "methodYes");
        Intrinsics.checkNotNullParameter(methodNo, "methodNo");
        Intrinsics.checkNotNullParameter(methodOnShow, "methodOnShow");
        Intrinsics.checkNotNullParameter(methodOnCheck, "methodOnCheck");
        Intrinsics.checkNotNullParameter(confirmButtonText, "confirmButtonText");
        Intrinsics.checkNotNullParameter(cancelButtonText, "cancelButtonText");
        this.dialogName = dialogName;
        this.dialogTitle = dialogTitle;
        this.dialogMessage = dialogMessage;
        this.dialogMessageSmaller = dialogMessageSmaller;
        this.showNoMoreButtons = showNoMoreButtons;
        this.methodYes = methodYes;
        this.methodNo = methodNo;
        this.methodOnShow = methodOnShow;
        this.methodOnCheck = methodOnCheck;
        this.allowRunFromJava = allowRunFromJava;
        this.confirmButtonText = confirmButtonText;
        this.cancelButtonText = cancelButtonText;
        this.yesButtonCounter = yesButtonCounter;
        this.dialogId = dialogId;
        this.dialogOnScreen = dialogOnScreen;
    }

    // Same entity, marked as currently on screen.
    public final DialogEntity copy() {
        // Keeps the same dialogId instead of drawing a new one, so the copy differs from the
        // original only in dialogOnScreen; tryToShowCount is not passed on and starts at 0 in the
        // copy.
        return new DialogEntity(this.dialogName, this.dialogTitle, this.dialogMessage, this.dialogMessageSmaller, this.showNoMoreButtons, this.methodYes, this.methodNo, this.methodOnShow, this.methodOnCheck, this.allowRunFromJava, this.confirmButtonText, this.cancelButtonText, this.yesButtonCounter, this.dialogId, true);
    }

    public final boolean isShowable() {
        // Requires a non-empty name and a dialog not already on screen, so any result of copy()
        // reports false here.
        return this.dialogName.length() > 0 && !this.dialogOnScreen;
    }

    public final boolean hasDialogName() {
        return this.dialogName.length() > 0;
    }

    /**
     * Short log form that includes the attempt count, which toString() omits.
     */
    public final String describe() {
        return "DialogEntity [tryToShowCount: " + this.tryToShowCount + ", dialogTitle: " + this.dialogTitle + ", dialo/gName: " + this.dialogMessage + ", dialogMessage: " + this.dialogMessage + ", dialogMessageSmaller: " + this.dialogMessageSmaller + "]";
    }

    public String toString() {
        return "DialogEntity(dialogName=" + this.dialogName + ", dialogTitle=" + this.dialogTitle + ", dialogMessage=" + this.dialogMessage + ", dialogMessageSmaller=" + this.dialogMessageSmaller + ", showNoMoreButtons=" + this.showNoMoreButtons + ", methodYes=" + this.methodYes + ", methodNo=" + this.methodNo + ", methodOnShow=" + this.methodOnShow + ", methodOnCheck=" + this.methodOnCheck + ", allowRunFromJava=" + this.allowRunFromJava + ", confirmButtonText=" + this.confirmButtonText + ", cancelButtonText=" + this.cancelButtonText + ", yesButtonCounter=" + this.yesButtonCounter + ", dialogId=" + this.dialogId + ", dialogOnScreen=" + this.dialogOnScreen + ")";
    }

    public int hashCode() {
        // Folds the fifteen constructor values with multiplier 31 in constructor order;
        // tryToShowCount is left out to stay consistent with equals().
        return (((((((((((((((((((((((((((this.dialogName.hashCode() * 31) + this.dialogTitle.hashCode()) * 31) + this.dialogMessage.hashCode()) * 31) + this.dialogMessageSmaller.hashCode()) * 31) + Boolean.hashCode(this.showNoMoreButtons)) * 31) + this.methodYes.hashCode()) * 31) + this.methodNo.hashCode()) * 31) + this.methodOnShow.hashCode()) * 31) + this.methodOnCheck.hashCode()) * 31) + Boolean.hashCode(this.allowRunFromJava)) * 31) + this.confirmButtonText.hashCode()) * 31) + this.cancelButtonText.hashCode()) * 31) + Integer.hashCode(this.yesButtonCounter)) * 31) + Integer.hashCode(this.dialogId)) * 31) + Boolean.hashCode(this.dialogOnScreen);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DialogEntity)) {
            return false;
        }
        DialogEntity dialogEntity = (DialogEntity) other;
        // Compares the same fifteen values as hashCode(); callbacks match only when their own
        // equals() says so, and tryToShowCount is ignored.
        return Intrinsics.areEqual(this.dialogName, dialogEntity.dialogName) && Intrinsics.areEqual(this.dialogTitle, dialogEntity.dialogTitle) && Intrinsics.areEqual(this.dialogMessage, dialogEntity.dialogMessage) && Intrinsics.areEqual(this.dialogMessageSmaller, dialogEntity.dialogMessageSmaller) && this.showNoMoreButtons == dialogEntity.showNoMoreButtons && Intrinsics.areEqual(this.methodYes, dialogEntity.methodYes) && Intrinsics.areEqual(this.methodNo, dialogEntity.methodNo) && Intrinsics.areEqual(this.methodOnShow, dialogEntity.methodOnShow) && Intrinsics.areEqual(this.methodOnCheck, dialogEntity.methodOnCheck) && this.allowRunFromJava == dialogEntity.allowRunFromJava && Intrinsics.areEqual(this.confirmButtonText, dialogEntity.confirmButtonText) && Intrinsics.areEqual(this.cancelButtonText, dialogEntity.cancelButtonText) && this.yesButtonCounter == dialogEntity.yesButtonCounter && this.dialogId == dialogEntity.dialogId && this.dialogOnScreen == dialogEntity.dialogOnScreen;
    }
}
