/*
 * Adapter for the grid of payment channels that keeps the chosen pay mode in selectedValue, with
 * "0" meaning none; ChargePopup passes it to buildPayUrl. Taps, the constructor default and a row
 * with default flag "1" set the selection the same way as in the charge amount adapter.
 */
package app.recharge.adapter;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.mimilive.sysm.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.main.data.model.entity.PayChannel;
import image.ImageLoader;

import java.util.List;

public class PayMethodAdapter extends BaseMultiItemQuickAdapter<PayChannel, BaseViewHolder> {
    public String selectedValue = "0";

    public PayMethodAdapter(List<PayChannel> data, boolean defaultSelect) {
        super(data);
        if (defaultSelect) {
            // Set without checking the list; if no channel has this pay mode, no row shows as
            // selected, yet getSelectedValue still returns it.
            selectedValue = "alipay";
        }
        addItemType(0, R.layout.item_btn_charge_pay);
    }

    @Override
    public void convert(BaseViewHolder helper, PayChannel item) {

        helper.setText(R.id.pay_tv, item.getName());

        ImageLoader.load(item.getLogo(), helper.getView(R.id.pay_logo_iv));
        helper.itemView.setSelected(item.getPayMode().equals(selectedValue));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedValue = item.getPayMode();
                // Rebinds all rows so only the newly tapped channel appears selected.
                notifyDataSetChanged();
            }
        });
        if ("1".equals(item.getDefaultFlag())) {
            // A flagged row is adopted only while nothing is selected, so it never overrides the
            // constructor default or an earlier tap.
            if (selectedValue.equals("0")){
                selectedValue = item.getPayMode();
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
