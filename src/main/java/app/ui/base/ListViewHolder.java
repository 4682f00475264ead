/*
 * Holds one inflated list row plus a cache of its child views keyed by view id. The holder stores
 * itself as the row's tag, and obtain reads that tag back so a recycled row skips both inflation
 * and repeated findViewById calls. Each setter looks its view up through getView and returns this,
 * so calls can be chained.
 */
package app.ui.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ListViewHolder {
    public SparseArray<View> views;
    public View itemView; // 当前view

    /**
     * 构造ViewHolder
     */
    public ListViewHolder(Context cxt, int layoutId) {
        views = new SparseArray<View>();
        // Inflating with a null parent means the root's XML layout parameters are not resolved
        // against any parent.
        itemView = LayoutInflater.from(cxt).inflate(layoutId, null);
        // obtain relies on this tag to get the holder back from a recycled convertView.
        itemView.setTag(this);
    }

    /**
     * 返回一个 ViewHolder
     */
    public static ListViewHolder obtain(Context cxt, View convertView, int layoutId) {
        ListViewHolder holder = null;
        if (convertView == null) {
            holder = new ListViewHolder(cxt, layoutId);
        } else {
            // convertView must be a row inflated by this class. Any other tag makes this cast
            // fail.
            holder = (ListViewHolder) convertView.getTag();
        }
        return holder;
    }

    /**
     * 设置文本
      * @param viewId
     * @param text
     * @return
     */
    public ListViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * 设置背景资源
     * @param viewId
     * @param colorId
     * @return
     */
    public ListViewHolder setBackgroundResource(int viewId, int colorId) {
        View v = getView(viewId);
        v.setBackgroundResource(colorId);
        return this;
    }

    /**
     * 设置文本
     * @param viewId
     * @param rid
     * @return
     */
    public ListViewHolder setTextResource(int viewId, int rid) {
        TextView tv = getView(viewId);
        tv.setText(rid);
        return this;
    }

    /**
     * 设置字体颜色
      * @param viewId
     * @param rid
     * @return
     */
    public ListViewHolder setTextColor(int viewId, int rid) {
        TextView tv = getView(viewId);
        // The int goes to TextView.setTextColor, which takes a color value rather than a resource
        // id.
        tv.setTextColor(rid);
        return this;
    }

    /**
     * 设置ImageResouce
     * @param viewId
     * @param rid
     * @return
     */
    public ListViewHolder setImageResource(int viewId, int rid) {
        ImageView iv = getView(viewId);
        iv.setImageResource(rid);
        return this;
    }

    /**
     * 设置背景色
     * @param viewId
     * @param rid
     * @return
     */
    public ListViewHolder setBackgroundColor(int viewId, int rid) {
        View v = getView(viewId);
        // As with setTextColor, View.setBackgroundColor takes a color value, not a resource id.
        v.setBackgroundColor(rid);
        return this;
    }

    /**
     * 通过viewId获取控件
     * @param viewId
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The first lookup of an id runs findViewById and stores the result, and later lookups
        // come from the SparseArray. A null result is stored too, so that id is searched again on
        // the next call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so the caller's declared type must match the real view or the
        // assignment throws ClassCastException.
        return (T) view;
    }

    /**
     * 设置控件的点击事件
     * @param listener
     */
    public ListViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View v = getView(viewId);
        v.setOnClickListener(listener);
        return this;
    }

    public ListViewHolder setVisible(int viewId, boolean visible) {
        View v = getView(viewId);
        // Hiding uses GONE rather than INVISIBLE, so a hidden view takes up no layout space.
        v.setVisibility(visible ? View.VISIBLE: View.GONE);
        return this;
    }

    public View getConvertView() {
        return itemView;
    }
}
