package com.dalretec.modellib.data.model;

/**
 * An error the server asks the app to show in a dialog.
 */
public class ErrorDialogInfo {
    public String title;
    public String content;
}
