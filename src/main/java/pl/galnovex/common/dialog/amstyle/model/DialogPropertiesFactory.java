/*
 * Builds DialogProperties for a one-button dialog, using the given texts and a fixed style id of
 * 10.
 */
package pl.galnovex.common.dialog.amstyle.model;

public class DialogPropertiesFactory {
    public DialogProperties create(String title, String message, String buttonText) {
        DialogProperties properties = new DialogProperties();
        properties.title = title;
        properties.message = message;
        properties.positiveText = buttonText;
        properties.buttonType = DialogProperties.ButtonType.BUTTON_POSITIVE;
        properties.styleId = 10;
        return properties;
    }
}
