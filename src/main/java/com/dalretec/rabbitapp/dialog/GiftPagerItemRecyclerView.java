/*
 * A single page of a gift picker: a four-column grid of gifts with a hint label above it. init
 * builds the adapter and grid and registers this view as the click handler, so it must run before
 * setData; otherwise setData keeps only the page number and drops the list. A tap on a cell that
 * is not already selected shows that gift's hint, reports gift, page and position to the listener,
 * and then marks the cell as selected in the adapter. clearSelection resets the hint and the
 * adapter's selection based on the index recorded at the last tap.
 */
package com.dalretec.rabbitapp.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pingan.baselibs.base.BaseFrameView;
import com.dalretec.apppublicmodule.adapter.GiftAdapter;
import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.rabbitapp.R;

import java.util.List;

/**
 * One page of the gift grid, showing the hint of the selected gift.
 */
public class GiftPagerItemRecyclerView extends BaseFrameView implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_gift_hint)
    TextView tv_gift_hint;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Created in init and null before it, which setData checks.
     */
    private GiftAdapter giftAdapter;

    private GiftSelectListener itemSelectListener ;
    /**
     * Sent back with every selection so the listener can tell which page the position belongs to.
     */
    private int page;

    public GiftPagerItemRecyclerView(@NonNull Context context) {
        super(context);
    }

    public GiftPagerItemRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftPagerItemRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSelectListener(GiftSelectListener listener){
        itemSelectListener = listener;
    }


    @Override
    protected int getViewId() {
        return R.layout.view_gift_pager_item_list;
    }

    @Override
    protected void init() {
        super.init();

        giftAdapter = new GiftAdapter();
        // Four spans, so eight gifts fill two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        rv_list.setLayoutManager(layoutManager);
        rv_list.setAdapter(giftAdapter);

        giftAdapter.setOnItemClickListener(this);

    }

    public void setData(List<Gift> data, int page) {
        this.page = page;
        if (giftAdapter == null) {
            return;
        }
        giftAdapter.setNewData(data);
    }

    /**
     * The adapter's selected index as it stood just before the last accepted tap, -1 until the
     * first tap. After tapping cell 2 and then cell 5, this holds 2 while the adapter holds 5.
     */
    private int selectIndex = -1;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because init registers this listener only on a GiftAdapter; the local
        // variable shadows the field.
        GiftAdapter giftAdapter = (GiftAdapter) adapter;
        //if the same position , just return
        if (giftAdapter.getSelectIndex() == position) {
            return;
        }

        selectIndex = giftAdapter.getSelectIndex();

        //update hint text
        if (giftAdapter.getItem(position) != null) {
            tv_gift_hint.setText(giftAdapter.getItem(position).getHint());
        }

        // The listener runs before setSelectIndex, so during the callback the adapter still
        // reports the previous selection.
        if(itemSelectListener!=null){
            itemSelectListener.onGiftSelected(giftAdapter.getItem(position), page, position);
        }

        giftAdapter.setSelectIndex(position);
    }


    // clears the hint and the selection unless the selection still equals the stored index
    public void clearSelection(int position) {
        // After the tap on cell 5 above, 2 differs from 5 and the page is reset. With no tap yet,
        // the outcome depends on the adapter's starting index compared with -1.
        if (selectIndex != giftAdapter.getSelectIndex()) {
            tv_gift_hint.setText("");
            giftAdapter.setSelectIndex(-1);
        }
    }

    public interface GiftSelectListener{
        void onGiftSelected(Gift model, int page, int position);
    }

}
