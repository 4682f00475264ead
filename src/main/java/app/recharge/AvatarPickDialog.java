/*
 * Shows a three-row list dialog that lets the user pick an avatar from the album, take a photo, or
 * cancel, and passes the choice to an AvatarActionListener. The platform runs onCreate on the
 * first show, and onCreate fills the list and sets up click handling. show then widens the window
 * to three quarters of the display width. A click on row 0 or row 1 calls the matching listener
 * method, and any click with a listener set then dismisses the dialog.
 */
package app.recharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.mimilive.sysm.R;

import app.ui.base.BaseListAdapter;
import app.ui.base.ListViewHolder;

import java.util.Arrays;
import java.util.List;

public class AvatarPickDialog extends Dialog implements AdapterView.OnItemClickListener {
    /**
     * Must be an Activity, because show casts it to reach the window manager.
     */
    public Context context;
    public AvatarPickDialog.AvatarActionListener listener;

    public AvatarPickDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    public ListView listView;
    public TextView titleView;

    public void setListener(AvatarPickDialog.AvatarActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_selectacatar_layout);
        this.setCanceledOnTouchOutside(true);
        setCancelable(true);
        listView=findViewById(R.id.lv_avatar);
        titleView=findViewById(R.id.title);
     // Row order matters: onItemClick maps positions 0 and 1 to the listener, and the third row
     // has no case, so it only dismisses.
     List<String> list= Arrays.asList(new String[]{
                "从相册选择","拍照","取消"
        });
        listView.setAdapter(new BaseListAdapter<String>(context,
                list)
        {
            @Override
            public void convertItem(ListViewHolder helper, int position, String item) {
                helper.setText(R.id.tv_text, item);

            }

            @Override
            public int getLayoutId() {
                return R.layout.item_avatar;
            }
        });
        listView.setOnItemClickListener(this);

    }

    public interface AvatarActionListener {
        void onPickFromAlbum();

        void onTakePhoto();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no listener set, the click returns before dismiss, so the dialog stays open for
        // every row.
        if (listener == null) {
            return;
        }
        switch (position) {
            case 0:
                listener.onPickFromAlbum();
                break;
            case 1:
                listener.onTakePhoto();
                break;

        }
        dismiss();
    }

    @Override
    public void show() {

        super.show();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Applied after super.show() so the window attributes exist; on a 1080-pixel-wide display
        // the dialog becomes 1080 * 3 / 4 = 810 pixels wide.
        layoutParams.width = display.getWidth() * 3 / 4; //设置宽度
        getWindow().setAttributes(layoutParams);
    }
    public void setTitleText(String text) {
        // titleView is only assigned in onCreate, so a title set before the first show is dropped.
        if (titleView != null) {
            titleView.setText(text);
        }
    }

}
