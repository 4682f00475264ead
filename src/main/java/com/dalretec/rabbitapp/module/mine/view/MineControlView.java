/*
 * Vertical container that creates one MineBaseView per MenuEntity, in list order, and forwards
 * each updateInfo call to every row.
 */
package com.dalretec.rabbitapp.module.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dalretec.modellib.data.model.MenuEntity;
import com.dalretec.modellib.data.model.UserExtInfo;

import java.util.List;

public class MineControlView extends LinearLayout {

    public MineControlView(Context context) {
        this(context, null);
    }

    public void updateInfo(UserExtInfo userExtInfo) {
        for (int i = 0; i < getChildCount(); i++) {
            // Casts each child, so only MineBaseView rows may be added to this container.
            MineBaseView mineBaseView = (MineBaseView) getChildAt(i);
            mineBaseView.updateInfo(userExtInfo);
        }
    }

    public void setMenu(MenuEntity entity) {
        MineBaseView item = new MineBaseView(getContext());
        item.setEntity(entity);
        addView(item);
    }

    /**
     * Rows are appended without clearing, so a second call adds duplicate rows.
     */
    public void setMenuData(List<MenuEntity> menuData) {
        for (MenuEntity menuEntity : menuData) {
            setMenu(menuEntity);
        }
    }

    public final void init() {

    }

    public MineControlView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        init();
    }
}
