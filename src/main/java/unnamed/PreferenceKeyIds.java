/*
 * Groups named int constants for property value, input and button controls, language and
 * display-mode selectors, three dividers, link and attachment buttons, and a debug property hint
 * and label. Each value is a fixed literal, and no two constants share a value, so each name maps
 * to a distinct number.
 */
package unnamed;

public final class PreferenceKeyIds {

    public static final int propertyDefaultValue = 2131100824;
    public static final int propertyInput = 2131100821;
    public static final int propertySetDefaultButton = 2131100820;
    public static final int propertyApplyButton = 2131099864;
    public static final int propertySetTrueButton = 2131099866;
    public static final int propertySetFalseButton = 2131099865;
    public static final int selectLanguage = 2131099859;
    public static final int displayMode = 2131099863;
    public static final int navigationTypeDivider1 = 2131100742;
    public static final int navigationTypeDivider2 = 2131100746;
    public static final int navigationTypeDivider3 = 2131100751;
    public static final int setLinkButton = 2131100744;
    public static final int takeAttachmentButton = 2131100745;
    public static final int debugPropertyHint = 2131100793;
    public static final int debugPropertyLabel = 2131100743;
}
