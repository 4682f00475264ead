// Replacement for BaseRecyclerViewAdapterHelper 2.x's listener.OnItemClickListener, with only the members the app calls.
package com.chad.library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Touch listener added with RecyclerView.addOnItemTouchListener. A single tap on a data row of a
 * BaseQuickAdapter calls onSimpleItemClick with the row's data index (headers not counted).
 * It never consumes the events, so child views still get their own clicks.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector detector;
    private RecyclerView recyclerView;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (detector == null || recyclerView != rv) {
            recyclerView = rv;
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    return dispatchTap(ev);
                }
            });
        }
        detector.onTouchEvent(e);
        return false;
    }

    private boolean dispatchTap(MotionEvent ev) {
        View child = recyclerView.findChildViewUnder(ev.getX(), ev.getY());
        if (child == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) return false;
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        int position = recyclerView.getChildAdapterPosition(child) - adapter.getHeaderLayoutCount();
        if (position < 0 || position >= adapter.getData().size()) return false;
        onSimpleItemClick(adapter, child, position);
        return true;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
