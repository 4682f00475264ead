package app.api;

import com.dalretec.modellib.data.model.MyGift;
import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.modellib.data.model.gift.GiftShopInfo;

import response.ApiResponse;

import java.util.List;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;

import io.reactivex.Single;

/**
 * @desc 礼物
 */
public interface GiftApi {
    /**
     * 获取礼物商店
     */
    @FormUrlEncoded
    @POST("https://api.example/gift/giftshop.php")
    Single<ApiResponse<List<Gift>>> getGiftShop(@Field("is_all") int is_all, @Field("streams_id") String fromid);


    /**
     * 获取礼物
     *
     * @param scene  场景
     * @param fromid 来源ID
     */
    @FormUrlEncoded
    @POST("https://api.example/gift/giftshop/getGifts.php")
    Single<ApiResponse<List<GiftShopInfo>>> getShopGifts(@Field("scene") String scene, @Field("fromid") String fromid);


    /**
     * 获取用户的礼物
     *
     * @param userid 用户ID
     * @param now    分页数量
     * @param count  分页偏移
     */
    @FormUrlEncoded
    @POST("https://api.example/gift/usergift.php")
    Single<ApiResponse<List<MyGift>>> getUserGifts(@Field("userid") String userid, @Field("limit") int now, @Field("offset") int count);

}
