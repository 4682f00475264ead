/*
 * Wraps three server calls that each answer with a CommonResult: report goes through FriendApi,
 * while block and unblock go through NearbyService. Each call builds its service with
 * ApiGenerator, and nothing is sent until the Single is subscribed.
 */
package app.main.model.repository;

import com.dalretec.modellib.net.ApiGenerator;

import app.api.FriendApi;
import app.api.NearbyService;
import io.reactivex.Single;
import response.CommonResult;
import response.ResultTransformer;

/**
 * Reports and the block list of the signed-in user.
 */
public class RelationManager {

    public static Single<CommonResult> report(String userId, int reasonId) {
        // reasonId is sent as given, for example one of ReportReason's ids 1 to 4.
        return ApiGenerator.create(FriendApi.class).report(userId, reasonId).compose(ResultTransformer.<CommonResult>of(CommonResult.class));
    }

    public static Single<CommonResult> addBlack(String userId) {
        return ApiGenerator.create(NearbyService.class).blockUser(userId).compose(ResultTransformer.<CommonResult>of(CommonResult.class));
    }

    public static Single<CommonResult> removeBlack(String userId) {
        return ApiGenerator.create(NearbyService.class).unblockUser(userId).compose(ResultTransformer.<CommonResult>of(CommonResult.class));
    }
}
