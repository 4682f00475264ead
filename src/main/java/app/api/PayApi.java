/*
 * Payment endpoints declared for Retrofit: orders, wallet, prepay, shop listings, nobility info
 * and web orders. Every URL is absolute, so the Retrofit base URL is ignored. Each method returns
 * an RxJava Single that sends one request per subscription and emits the decoded ApiResponse. The
 * methods share no state and need no call order.
 */
package app.api;

import com.dalretec.modellib.data.model.ChargeAdEntity;
import app.main.data.model.entity.OpenGoods;
import com.dalretec.modellib.data.model.ChargeShop;
import com.dalretec.modellib.data.model.MyAccount;
import com.dalretec.modellib.data.model.Order;
import com.dalretec.modellib.data.model.PrePayResult;
import com.dalretec.modellib.data.model.VipBuyNoInfo;

import response.ApiResponse;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Single;

/**
 * 支付
 */
public interface PayApi {

    /**
     * 预创建订单
     *
     * @param id       商品Id
     * @param paymode  支付方式
     * @param quantity 数量
     * @param cardno   卡号
     * @param cardpwd  卡号对应的密码
     */
    @FormUrlEncoded
    @POST("https://api.example/pay/order.php")
    Single<ApiResponse<Order>> createOrder(@Field("productid") String id, @Field("paymode") String paymode, @Field("quantity") int quantity, @Field("cardpwd") String cardpwd, @Field("cardno") String cardno);

    /**
     * 获取钱包信息
     */
    @FormUrlEncoded
    @POST("https://api.example/pay/myaccount.php")
    Single<ApiResponse<MyAccount>> getMyAccount(@Field("type") String type);

    /**
     * The two header values and the body travel as plain form strings, so the caller must
     * serialize any structured data first; form encoding escapes them.
     */
    @FormUrlEncoded
    @POST("https://api.example/pay/web_order/prepay_request.php")
    Single<ApiResponse<PrePayResult>> requestPrepay(@Field("request_headers") String requestHeaders, @Field("response_headers") String responseHeaders, @Field("body") String body, @Field("paymode") String payMode);

    @GET("https://api.example/pay/shop/shop_ad.php")
    Single<ApiResponse<ChargeAdEntity>> getShopAd();

    /**
     * The second argument goes out under the field name offset. For example, limit 20 and page 40
     * send limit=20&offset=40 along with brand.
     */
    @FormUrlEncoded
    @POST("https://api.example/pay/shop.php")
    Single<ApiResponse<ChargeShop>> getChargeShop(@Field("limit") int limit, @Field("offset") int page, @Field("brand") String brand);

    /**
     * 获取贵族购买信息
     */
    @GET("https://api.example/pay/nobility/index_v2")
    Single<ApiResponse<VipBuyNoInfo>> getNobilityInfo();

    /*充值弹窗*/
    @GET("https://api.example/pay/shop/open_goods_v2")
    Single<ApiResponse<OpenGoods>> getOpenGoodsInfo();

    /**
     * Every argument becomes a URL-encoded query parameter, and a fresh _t value on each call
     * makes each URL distinct. The payload is typed Object, so no model describes it.
     */
    @GET("https://api.example/pay/web_order.php")
    Single<ApiResponse<Object>> submitWebOrder(@Query("paymode") String paymode, @Query("productid") String productid, @Query("userid") String userId, @Query("ua") String ua, @Query("url") String url, @Query("_t") String timeStamp);

}
