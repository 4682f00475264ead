/*
 * Requests the first page of a user's received gifts and turns the server's answer into a list of
 * MyGift through ResultTransformer.
 */
package app.main.model.repository;

import com.dalretec.modellib.data.model.MyGift;
import com.dalretec.modellib.net.ApiGenerator;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.api.GiftApi;
import io.reactivex.Single;
import response.ResultTransformer;

/**
 * The gifts users have received.
 */
public class GiftManager {

    /**
     * The first 20 gifts the user has received.
     */
    public static Single<List<MyGift>> getGiftList(String userId) {
        // Limit 20 and offset 0 always give the first page; the anonymous TypeToken subclass keeps
        // the List<MyGift> type, which erasure would otherwise lose.
        return ApiGenerator.create(GiftApi.class).getUserGifts(userId, 20, 0)
                .compose(ResultTransformer.<List<MyGift>>of(new TypeToken<List<MyGift>>() {}.getType()));
    }
}
