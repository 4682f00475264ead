/*
 * Builds a plain alert dialog whose OK button only closes it, and whose message is the number of
 * gifts.
 */
package app.core.client.module.gift.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.dalretec.modellib.data.model.gift.GiftInfo;

import java.util.List;

import app.core.model.data.bean.UserInfo2;

/**
 * The gifts a user has been sent.
 */
public class GiftListDialog {

    private final AlertDialog.Builder builder;

    public GiftListDialog(Activity activity) {
        builder = new AlertDialog.Builder(activity).setPositiveButton(android.R.string.ok, null);
    }

    /**
     * Returns this so a caller can chain setData and then show.
     */
    public GiftListDialog setData(UserInfo2 userInfo, List<GiftInfo> gifts) {
        // A null list counts as no gifts, so the message reads 0 instead of throwing.
        builder.setMessage(String.valueOf(gifts == null ? 0 : gifts.size()));
        return this;
    }

    public void show() {
        builder.show();
    }
}
