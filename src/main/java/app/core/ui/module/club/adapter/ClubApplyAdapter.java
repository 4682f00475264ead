/*
 * Binds each ApplyItem to item_club_apply. A row shows the nickname, the avatar, and either the
 * accept and refuse buttons or the result text. The two buttons are registered as child clicks for
 * the screen to handle.
 */
package app.core.ui.module.club.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.rabbitapp.R;

import app.core.frame.data.model.apply.ApplyItem;
import image.ImageLoader;

/**
 * Rows of club applications: accept and refuse until handled, then the decision.
 */
public class ClubApplyAdapter extends BaseQuickAdapter<ApplyItem, BaseViewHolder> {

    public ClubApplyAdapter() {
        super(R.layout.item_club_apply);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyItem item) {
        // Any non-empty handleResult counts as handled. Once handled, every value other than "1"
        // shows as refused.
        boolean handled = !TextUtils.isEmpty(item.handleResult);
        helper.setText(R.id.tv_name, item.nickname)
              .setGone(R.id.tv_accept, !handled)
              .setGone(R.id.tv_refuse, !handled)
              .setGone(R.id.tv_result, handled)
              .setText(R.id.tv_result, "1".equals(item.handleResult) ? R.string.club_apply_accepted : R.string.club_apply_refused)
              .addOnClickListener(R.id.tv_accept)
              .addOnClickListener(R.id.tv_refuse);
        ImageLoader.load(item.avatar, helper.getView(R.id.iv_avatar));
    }
}
