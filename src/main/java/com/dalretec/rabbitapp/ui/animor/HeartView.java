/*
 * Shows one flower image inside HeartLayout. setDrawable decodes the given resource on every call
 * and displays it, while setColor displays one bitmap that is decoded once and shared by all
 * instances through a static field.
 */
package com.dalretec.rabbitapp.ui.animor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cn.mimilive.sysm.R;

public class HeartView extends AppCompatImageView {
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public static final Canvas canvas = new Canvas();
    /**
     * Filled from the drawableRes of whichever instance first calls getBitmap; after that every
     * instance gets this same bitmap.
     */
    public static Bitmap cachedBitmap;
    public int drawableRes = R.drawable.ic_gift_flower;

    public HeartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartView(Context context) {
        super(context);
    }

    /**
     * 获取心形的bitmap
     *
     * @param index color
     * @return bitmap
     */
    public Bitmap getBitmap(int index) {
        // index is not read; the result depends only on the shared cache.
        if (cachedBitmap == null) {
            cachedBitmap = BitmapFactory.decodeResource(getResources(), drawableRes);
        }
        return cachedBitmap;
    }

    /**
     * 设置心形颜色的index
     *
     * @param index colorIndex
     */
    public void setColor(int index) {

        Bitmap bitmap = getBitmap(index);

        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        setImageDrawable(drawable);
    }

    /**
     * 根据图片资源设置心形
     *
     * @param res drawable资源
     */
    public void setDrawable(int res) {
        // No caching here: each call decodes a new bitmap.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), res);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        setImageDrawable(drawable);
    }
}
