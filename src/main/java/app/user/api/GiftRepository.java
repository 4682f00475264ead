/*
 * Asks GiftApi for limit gifts after skipping offset, for example limit 20 and offset 40 for the
 * third page of 20, and turns the answer into a MyGift list through ResultTransformer with a
 * generic list type.
 */
package app.user.api;

import com.dalretec.modellib.data.model.MyGift;
import com.dalretec.modellib.net.ApiGenerator;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.api.GiftApi;
import io.reactivex.Single;
import response.ResultTransformer;

/**
 * The gifts a user has received, a page at a time.
 */
public class GiftRepository {

    public static Single<List<MyGift>> getGiftList(String userId, int limit, int offset) {
        return ApiGenerator.create(GiftApi.class).getUserGifts(userId, limit, offset)
                .compose(ResultTransformer.<List<MyGift>>of(new TypeToken<List<MyGift>>() {}.getType()));
    }
}
