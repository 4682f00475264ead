/*
 * Carries the title and content of an error dialog.
 */
package com.dalretec.modellib.data.model;

public class ErrorDialogInfo {
    public String title;
    public String content;
}
