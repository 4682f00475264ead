/*
 * Shows a bottom recharge popup where the user chooses a coin package and a payment channel, then
 * opens a payment page through an ACTION_VIEW intent. show stores the anchor and calls loadConfig,
 * which starts fetching the goods configuration in the background. loadConfig also inflates and
 * shows the popup at once through createPopup and arms a ten-second fallback. The config field is
 * the shared gate: whichever of the fetch result or the fallback finds it null first fills it, and
 * the other then does nothing. The fetch path fills the popup from the server config in
 * showCharge, while the fallback uses locally stored charge items and pay channels and shows an
 * insufficient-balance layout with preselected options.
 */
package app.recharge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mimilive.sysm.R;

import com.pingan.baselibs.utils.ToastUtil;
import image.ImageLoader;
import app.core.base.widget.PopupBuilder;
import app.main.data.api.ApiClient;
import app.core.model.repo.UserManager;
import app.analytics.DeviceInfo;
import app.main.data.model.entity.AccountInfo;
import app.main.data.model.entity.InitFlag;
import app.main.data.model.entity.OpenGoods;
import app.main.data.model.manager.AccountManager;
import app.route.Navigator;
import app.recharge.adapter.ChargeAmountAdapter;
import app.recharge.adapter.PayMethodAdapter;
import common.DisplayUtil;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChargePopup {

    /**
     * Null until the fetch succeeds or the fallback runs; both check it so the popup is filled
     * only once.
     */
    public OpenGoods config;

    public Context context;
    public PopupBuilder popup;


    public TextView titleView;
    public TextView tipView;
    public TextView chargeView;
    public TextView payView;
    public RecyclerView chargeList;
    public RecyclerView payList;
    public TextView sureButton;

    public View popupView;

    /**
     * When null, the popup is shown over the decor view of context, which then must be an
     * Activity.
     */
    public View anchorView;

    public ImageView dragHandle;

    public ChargeAmountAdapter chargeAmountAdapter;
    public PayMethodAdapter payMethodAdapter;
    public ImageView coinImage;
    public View progressView;
    public View contentView;

    public void showCharge() {
        // Swaps the loading view for the content, which is why createPopup must already have run
        // and assigned these views.
        progressView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);

        setHtmlText(titleView, config.title);
        setHtmlText(tipView, config.tip);
        setHtmlText(chargeView, config.chargeText);
        setHtmlText(payView, config.payText);
        ImageLoader.load(config.chargeIcon, coinImage);
        chargeList.setLayoutManager(new GridLayoutManager(context, 2));
        // Passing false leaves both selections at "0" unless an item carries default flag "1", in
        // which case a tap on the sure button without choosing ends in the error toast of
        // buildPayUrl.
        chargeAmountAdapter = new ChargeAmountAdapter(config.chargeItems, false);
        chargeList.setAdapter(chargeAmountAdapter);
        payList.setLayoutManager(new GridLayoutManager(context, 2));
        payMethodAdapter = new PayMethodAdapter(config.payChannels, false);
        payList.setAdapter(payMethodAdapter);
        sureButton.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // Reads both selections at click time, so taps made after the popup opened are used.
            String url = buildPayUrl(payMethodAdapter.getSelectedValue(), chargeAmountAdapter.getSelectedValue());
            if (url == null) {
                return;
            }
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        });
        if (config.action != null) {
            ImageLoader.load(config.action.icon, dragHandle, ImageView.ScaleType.CENTER_CROP);
            // The handle is visible only when showFlag is exactly "1"; its click opens the action
            // URL through Navigator.openBrowser.
            if ("1".equals(config.action.showFlag)) {
                dragHandle.setVisibility(View.VISIBLE);
            } else {
                dragHandle.setVisibility(View.GONE);
            }
            dragHandle.setOnClickListener(v -> {
                Navigator.openBrowser(context, config.action.url, null, true);
            });
        } else {
            dragHandle.setVisibility(View.GONE);
        }

        // Posted so it runs after layout, when popupView has a measured height. Example: on a
        // 2000-pixel screen where 60 dp is 180 pixels the limit is 1820; a measured height of 1900
        // is clamped to 1820, while 1500 keeps its wrap-content height.
        chargeList.post(() -> {
            ViewGroup.LayoutParams params = popupView.getLayoutParams();
            //计算父view的满屏高度
            int parentMaxHeight = DisplayUtil.getScreenHeight(context) - DisplayUtil.dp2px(context, 60);
            //当子view内容的显示高度比父view的满屏高度要小时,不需要改变popupWindow的高度,
            // 否则主动设置popupWindow的高度
            if (popupView.getMeasuredHeight() > parentMaxHeight) {
                params.height = parentMaxHeight;
            }
            popupView.setLayoutParams(params);
        });

    }

    /**
     * Called only by the fallback, so config holds locally stored items; both adapters get
     * defaultSelect true, so a package and a pay channel are chosen before any tap.
     */
    public void showInsufficientBalance() {
        progressView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);

        setHtmlText(titleView, "金币余额不足");
        setHtmlText(tipView, "充值金币，继续进行送礼、视频、聊天等操作");
        // The balance shown is whatever account info ApiClient holds at this moment; it is not
        // fetched again here.
        AccountInfo info = ApiClient.getAccountInfo();
        setHtmlText(chargeView, "当前余额：" + info.getBalance());
        setHtmlText(payView, "选择支付方式");
        coinImage.setImageResource(R.drawable.ic_gift_balance_coin);
        if (anchorView != null) {
            popup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        } else {
            popup.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
        chargeList.setLayoutManager(new GridLayoutManager(context, 2));
        chargeAmountAdapter = new ChargeAmountAdapter(config.chargeItems, true);
        chargeList.setAdapter(chargeAmountAdapter);
        payList.setLayoutManager(new GridLayoutManager(context, 2));
        payMethodAdapter = new PayMethodAdapter(config.payChannels, true);
        payList.setAdapter(payMethodAdapter);
        sureButton.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            String url = buildPayUrl(payMethodAdapter.getSelectedValue(), chargeAmountAdapter.getSelectedValue());
            if (url == null) {
                return;
            }
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        });
        // Always hidden here, since the config built by the fallback carries no action.
        dragHandle.setVisibility(View.GONE);
    }

    public void createPopup() {
        // Inflated with a null parent, so the size given to the popup builder decides the width
        // and height.
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_charge_window, null, false);
        popup = new PopupBuilder.PopupBuilderOptions(context)
                .setOutsideTouchable(true)
                .setBackgroundAlpha(0.5f)
                .setContentView(popupView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        titleView = popupView.findViewById(R.id.title_tv);
        tipView = popupView.findViewById(R.id.tip_tv);
        chargeView = popupView.findViewById(R.id.charge_tv);
        payView = popupView.findViewById(R.id.pay_tv);
        sureButton = popupView.findViewById(R.id.sure_btn);
        chargeList = popupView.findViewById(R.id.charge_rv);
        payList = popupView.findViewById(R.id.pay_rv);
        dragHandle = popupView.findViewById(R.id.iv_action_drag);
        coinImage = popupView.findViewById(R.id.charge_iv);
        progressView = popupView.findViewById(R.id.progress_view);
        contentView = popupView.findViewById(R.id.content_ll);
        // Shows the popup right away, before any config arrives; showCharge or
        // showInsufficientBalance later switches from progressView to contentView.
        if (anchorView != null) {
            popup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        } else {
            popup.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }

    }


    public void show(View anchorView, Context context) {

        this.anchorView = anchorView;

        loadConfig(context
        );
    }

    public void loadConfig(Context context) {
        this.context = context;
        // The result is observed on the main thread; when loadConfig runs there, onSuccess is
        // queued until this method returns, so createPopup below has already assigned the views
        // showCharge touches.
        ApiClient.getOpenGoods()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {


                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<OpenGoods>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(OpenGoods openGoods) {
                        // If the fallback already filled config, the late server result is
                        // ignored.
                        if (config == null) {
                            config = openGoods;
                            showCharge();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {


                    }
                });
        this.createPopup();

        this.scheduleConfigFallback();
    }


    public void scheduleConfigFallback() {
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one. The delayed task is never cancelled; a popup closed by then stays closed.
        Handler pager = new Handler();
        pager.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs after 10000 ms, that is 10 seconds, and acts only if no server config
                // arrived and the popup is still on screen.
                if (config == null && popup.isShowing()) {
                    InitFlag initFlag = AccountManager.getInstance().getInitFlag();
                    config = new OpenGoods();
                    config.chargeItems = initFlag.getChargeItems();
                    config.payChannels = initFlag.getPayChannels();
                    showInsufficientBalance();
                }
            }
        }, 10000);
    }

    public void setHtmlText(TextView tv, String rechargeText) {
        // The flags overload of Html.fromHtml exists from API 24 (N); older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv.setText(Html.fromHtml(rechargeText, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tv.setText(Html.fromHtml(rechargeText));
        }
    }

    public String buildPayUrl(String paymode, String price) {
        // "0" is the no-selection value of both adapters; a missing package or channel shows a
        // toast and returns null, and the click listeners then start nothing.
        if (paymode.equals("0") || price.equals("0")) {
            ToastUtil.show("充值错误");
            return null;
        }
        // price receives the selected product id, not an amount; _t is the current time in whole
        // seconds, for example 12345 ms gives 12.
        String url = "https://pay.example/web_order.php?paymode=" + paymode + "&productid=" + price + "&userid=" + UserManager.getInstance().getUserId() + "&ua=" + DeviceInfo.getUserAgent() + "&_t=" + System.currentTimeMillis() / 1000;
        return url;
    }
}
