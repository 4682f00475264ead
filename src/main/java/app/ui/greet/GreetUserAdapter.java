/*
 * Binds GreetUser rows as square tiles with avatar, nickname and a check icon. The tile size is
 * derived once from the screen width.
 */
package app.ui.greet;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.mimilive.sysm.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.core.model.data.bean.GreetUser;
import app.lib.base.utils.ScreenUtils;
import image.ImageLoader;

public class GreetUserAdapter extends BaseQuickAdapter<GreetUser, BaseViewHolder> {

    /**
     * Computed once when the adapter is built, with integer division. With a 1080px screen and
     * 130dp converting to 390px, the size is (1080 - 390) / 3 = 230.
     */
    public int itemSize = (ScreenUtils.screenWidth - ScreenUtils.dp2pxDefault(130.0F)) / 3;

    public GreetUserAdapter() {
        super(R.layout.item_greet_user);
    }

    @Override
    public void convert(BaseViewHolder holder, GreetUser item) {
        // A null item or missing user leaves the row as it was.
        if (item == null || item.user == null) {
            return;
        }
        ImageView ivAvatar = (ImageView) holder.getView(R.id.iv_head);

        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.item_greet).getLayoutParams();
        // Width and height are set to the same value, so each tile is square.
        layoutParams.width = layoutParams.height = itemSize;

        ImageLoader.load(item.user.avatar, ivAvatar);
        holder.setText(R.id.tv_nick, item.user.nickname)
                .addOnClickListener(R.id.iv_check)
                .setImageResource(R.id.iv_check, item.checked ? R.drawable.ic_greet_n : R.drawable.ic_greet_p);
    }
}
