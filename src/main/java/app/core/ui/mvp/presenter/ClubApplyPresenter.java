/*
 * Runs the two club application requests for a ClubApplyView: loading the list for a room, and
 * accepting or refusing one entry. Each call subscribes at once and reports back to the view with
 * either the data or the error's message.
 */
package app.core.ui.mvp.presenter;

import com.dalretec.modellib.data.model.avclub.ClubInviteOptionInfo;
import com.dalretec.modellib.data.model.club.ClubApplyResult;
import com.dalretec.modellib.net.ApiGenerator;

import app.api.NearbyService;
import app.core.ui.mvp.view.ClubApplyView;
import response.ResultTransformer;

/**
 * Loads a club's join applications and sends the decision on one.
 */
public class ClubApplyPresenter {

    private final ClubApplyView view;

    public ClubApplyPresenter(ClubApplyView view) {
        this.view = view;
    }

    public void loadApplyList(String roomId) {
        // The list is passed on as received and may be empty. A failure passes error.getMessage(),
        // which can be null.
        ApiGenerator.create(NearbyService.class).clubInviteList(roomId)
                .compose(ResultTransformer.<ClubApplyResult>of(ClubApplyResult.class))
                .subscribe(result -> view.showApplyList(result.list), error -> view.onTipMsg(error.getMessage()));
    }

    /** status "1" accepts, "2" refuses; the row shows it once the server has taken it. */
    public void handleApply(String applyId, String status, int position) {
        // position is not sent to the server. It is only passed back to onHandleResult so the view
        // can update that row.
        ApiGenerator.create(NearbyService.class).chooseClubInvite(applyId, status)
                .compose(ResultTransformer.<ClubInviteOptionInfo>of(ClubInviteOptionInfo.class))
                .subscribe(result -> view.onHandleResult(status, position), error -> view.onTipMsg(error.getMessage()));
    }
}
