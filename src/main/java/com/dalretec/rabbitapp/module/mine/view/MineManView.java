/*
 * Panel of shortcut buttons whose layout comes from getViewId and whose fields and clicks are
 * bound by ButterKnife annotations. Each of the five bound buttons opens one page: the VIP shop,
 * charging, earnings, real-name verification or the task center. The bound text views are public
 * and are only bound here, not written.
 */
package com.dalretec.rabbitapp.module.mine.view;

import router.ActivityRouter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mimilive.sysm.R;

import com.pingan.baselibs.base.BaseFrameView;
import com.dalretec.rabbitapp.module.face.RealVerifyAct;

public class MineManView extends BaseFrameView {

    @BindView(R.id.tv_coin_num)
    public TextView tvCoinNum;
    @BindView(R.id.tv_vip_tips)
    public TextView tvVipTips;
    @BindView(R.id.tv_task_tips)
    public TextView tvTaskTips;
    @BindView(R.id.tv_earnings_tips)
    public TextView tvEarningsTips;
    @BindView(R.id.tv_earning_label)
    public TextView tvEarningLabel;
    @BindView(R.id.rl_earning_label)
    public RelativeLayout rlEarningLabel;
    @BindView(R.id.tv_real_status)
    public TextView tv_real_status;

    @BindView(R.id.tv_real_tips)
    public TextView tv_real_tips;


    public MineManView(@NonNull Context context) {
        super(context);
    }

    public MineManView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MineManView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return R.layout.view_mine_man;
    }

    @Override
    public void destroyView() {
        super.destroyView();
    }

    @OnClick({R.id.btn_my_earnings, R.id.btn_charge, R.id.btn_bug_vip, R.id.btn_real_verify, R.id.btn_task_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bug_vip:
                // 购买vip
                String brand = Build.MANUFACTURER;
                String url = String.format("%s?brand=%s", "https://service.example/pay/vipshop.php", brand);
                // A null title is passed here, unlike the earnings and task pages, which pass
                // string resources.
                ActivityRouter.openWeb(getContext(), url, null, true);
                break;
            case R.id.btn_charge:
                // 充值
                ActivityRouter.openCharge(getContext());
                break;
            case R.id.btn_my_earnings:
                // 我的收益
                ActivityRouter.openWeb(getContext(), "https://service.example/pay/income.php", getContext().getString(R.string.my_earnings), true);
                break;
            case R.id.btn_real_verify:
                // 实名认证
                getContext().startActivity(new Intent(getContext(), RealVerifyAct.class));
                break;
            case R.id.btn_task_center:
                // 任务中心
                ActivityRouter.openWeb(getContext(), "https://service.example/user/task_center.php", getContext().getString(R.string.task_center), true);
                break;
            default:
                break;
        }
    }
}
