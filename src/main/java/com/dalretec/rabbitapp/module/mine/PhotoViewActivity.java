/*
 * Builds a bare ImageView in code and shows one photo of the intent's list in it.
 */
package com.dalretec.rabbitapp.module.mine;

import android.view.View;
import android.widget.ImageView;

import com.dalretec.modellib.data.model.Plist;
import com.pingan.baselibs.base.BaseActivity;

import java.util.List;

import image.ImageLoader;
import utils.JsonUtils;

/**
 * The plain form of the photo viewer: the photo at "position" of the "dataList" JSON, titled
 * with its place in the list.
 */
public class PhotoViewActivity extends BaseActivity {
    private ImageView photo;

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public View getContentView() {
        // initView relies on this having run first, since photo is created only here.
        photo = new ImageView(this);
        return photo;
    }

    @Override
    public void initView() {
        setBack();
        List<Plist> photos = JsonUtils.fromJson(getIntent().getStringExtra("dataList"), Plist.class);
        int position = getIntent().getIntExtra("position", 0);
        // A null list, or a position outside [0, size), leaves the view empty and untitled; for
        // example, position 3 of 3 photos stops here.
        if (photos == null || position < 0 || position >= photos.size()) return;
        setTitle((position + 1) + "/" + photos.size());
        ImageLoader.load(photos.get(position).realmGet$src(), photo);
    }
}
