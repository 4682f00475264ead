/*
 * Adapter for the grid of coin packages that keeps the chosen product id in selectedValue, where
 * "0" means unset; ChargePopup reads it through getSelectedValue. Tapping a row selects it and
 * redraws the list, and before any tap the constructor or a row with default flag "1" can supply
 * the choice.
 */
package app.recharge.adapter;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.mimilive.sysm.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.main.data.model.entity.ChargeItem;
import image.ImageLoader;

import java.util.List;

public class ChargeAmountAdapter extends BaseMultiItemQuickAdapter<ChargeItem, BaseViewHolder> {
    public String selectedValue = "0";

    public ChargeAmountAdapter(List<ChargeItem> data, boolean defaultSelect) {
        super(data);
        int size = data.size();
        // With defaultSelect, three or more items preselect the third (index 2), one or two items
        // preselect the first, and an empty list keeps "0". Example: five packages select
        // data.get(2).
        if (defaultSelect) {
            if (size >= 3) {
                selectedValue = data.get(2).getProductId();
            } else if (size >= 1) {
                selectedValue = data.get(0).getProductId();

            }
        }
        addItemType(0, R.layout.item_btn_charge);
    }

    @Override
    public void convert(BaseViewHolder helper, ChargeItem item) {

        helper.setText(R.id.num_tv, item.getNum());
        helper.setGone(R.id.tip_tv, !TextUtils.isEmpty(item.getTip()));
        helper.setText(R.id.tip_tv, item.getTip());

        helper.setText(R.id.price_tv, item.getPrice());
        ImageLoader.load(item.getIcon(), helper.getView(R.id.coin_iv));
        helper.itemView.setSelected(item.getProductId().equals(selectedValue));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedValue = item.getProductId();
                // Rebinds every row so the previous selection loses its selected state.
                notifyDataSetChanged();
            }
        });
        if ("1".equals(item.getDefaultFlag())) {
            // Only fills an empty selection, so the first flagged row bound wins; this row is
            // marked directly because the comparison above ran before the assignment.
            if (selectedValue.equals("0")){
                selectedValue = item.getProductId();
                helper.itemView.setSelected(true);
            }
        }
    }

    public void setHtmlText(TextView tv, String rechargeText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv.setText(Html.fromHtml(rechargeText, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tv.setText(Html.fromHtml(rechargeText));
        }
    }

    public String getSelectedValue() {
        return selectedValue;
    }
}
