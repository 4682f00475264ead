/*
 * Shows each verification tag as an icon and a description. The icon keeps its aspect ratio at a
 * fixed height of 16dp.
 */
package com.dalretec.rabbitapp.adapter;

import image.ImageLoader;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;

import cn.mimilive.sysm.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.UserVerifyTagEntity;

public class UserVerifyAdapter extends BaseQuickAdapter<UserVerifyTagEntity, BaseViewHolder> {
    /**
     * Taken once from the constructor's context and reused for every dp-to-pixel conversion in
     * convert.
     */
    public final DisplayMetrics displayMetrics;

    public UserVerifyAdapter(Context context) {
        super(R.layout.item_user_verify);
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, UserVerifyTagEntity userVerifyTagEntity) {
        // icon width scaled so that its height is 16dp
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,userVerifyTagEntity.realmGet$w()*16/userVerifyTagEntity.realmGet$h(), displayMetrics);
        // Example: a tag with w 60 and h 20 gives a width of 48dp and a height of 16dp; at density
        // 2 that is 96 by 32 pixels.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics);
        ImageLoader.load(userVerifyTagEntity.realmGet$url(),(ImageView)baseViewHolder.getView(R.id.icon_iv),height,width);
        baseViewHolder.setText(R.id.verify_tv,userVerifyTagEntity.realmGet$desc());
    }

}
