/*
 * Base class for ListView adapters over a List<T>. getView reuses recycled rows through
 * ListViewHolder.obtain with the layout id from getLayoutId, and leaves binding to convertItem.
 * layoutId is captured in getViewTypeCount, which ListView calls when the adapter is attached,
 * before any row is built.
 */
package app.ui.base;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    /**
     * This is the caller's own list reference, so changes made through it elsewhere show up here
     * after notifyDataSetChanged.
     */
    public List<T> items;
    public Context context;
    // 当前布局id
    public int layoutId;

    public BaseListAdapter(Context context, List<T> data) {
        this.items = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem and getView are not asked for any position.
        if (items == null || items.isEmpty()) {
            return 0;
        }
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Depends on layoutId having been set in getViewTypeCount. A zero layoutId would reach the
        // inflater when a new row is created.
        ListViewHolder holder = ListViewHolder.obtain(context, convertView, layoutId);
        convertItem(holder, position, getItem(position));
        return holder.getConvertView();
    }


    @Override
    public int getViewTypeCount() {
        // Reads the subclass layout here, and the base implementation still reports a single view
        // type.
        layoutId = getLayoutId();
        return super.getViewTypeCount();
    }

    public void setItems(List<T> items) {
        this.items = items;
        // Replaces the list reference rather than copying it, then asks the ListView to redraw.
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * 滚动到指定索引位置
     * @param view
     * @param position
     */
    public void scrollToPosition(final ListView view, final int position) {
        // 滚到指定目标位置
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The bound is checked against the list as it stands when the delayed task runs,
                // not when it was posted.
                if (position < items.size()) {
                    view.setSelection(position);
                }
            }
        }, 1000L);
    }

    /**
     * 将每一项数据和视图进行绑定
      * @param holder
     * @param position
     * @param item
     */
    public abstract void convertItem(ListViewHolder holder, int position, T item);

    public abstract int getLayoutId();
}
