/*
 * Callbacks that ClubApplyPresenter calls with the list, the outcome of a decision, or a tip
 * message.
 */
package app.core.ui.mvp.view;

import java.util.List;

import app.core.frame.data.model.apply.ApplyItem;

public interface ClubApplyView {

    void showApplyList(List<ApplyItem> datas);

    void onTipMsg(String msg);

    void onTipMsg(int resId);

    void onHandleResult(String handResult, int position);
}
