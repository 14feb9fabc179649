package com.belmenix.cmg.model;

import java.io.Serializable;

/**
 * One CMG message as the server sends it (JSON, read with Gson under the field names): what to
 * show (notification, dialog, bubble), its buttons and action, and when to show it.
 */
public class CmgResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public String actionType;
    /** Parameters of the main action, in the form the button params use. */
    public String actionParams;
    public String type;
    public String bgColor;
    public String tvCardColor;
    public String bigPicUrl;
    public String smallPicUrl;
    public String statusPicId;
    public String button1action, button1title, button1params;
    public String button2action, button2title, button2params;
    public String button3action, button3title, button3params;
    public String campaignID;
    public String dispatchID;
    public String activationType;
    public String activationDelay;
    public String activationDate;
    public String activationDateLimit;
    public String activationEvent;
    public String position;
    public String messageId;
    public String messageType;
    public String soundUri;
    public String registryKey;
    public Notification notification;
    public Dialog dialog;

    public static class Notification implements Serializable {
        private static final long serialVersionUID = 1L;
        public String title;
        public String text;
    }

    public static class Dialog implements Serializable {
        private static final long serialVersionUID = 1L;
        public String title;
        public String message;
        public String html;
        /** Address of the dialog's HTML page. */
        public String link;
        public String positiveText;
        public String negativeText;
    }

    @Override
    public String toString() {
        return "CmgResponse[" + campaignID + "/" + dispatchID + ", " + actionType + ", " + type + "]";
    }
}
