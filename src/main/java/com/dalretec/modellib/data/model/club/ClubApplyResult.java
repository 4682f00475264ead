/*
 * Wraps a list of ApplyItem in one public field, which stays null until set.
 */
package com.dalretec.modellib.data.model.club;

import java.util.List;

import app.core.frame.data.model.apply.ApplyItem;

public class ClubApplyResult {
    public List<ApplyItem> list;
}
