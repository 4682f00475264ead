/*
 * Fetches the buy-coins goods and, on success, stores their coin amounts and pay channels in the
 * shared InitFlag, so later readers of AccountManager's settings see the server's lists.
 */
package app.main.data.api;

import com.dalretec.modellib.net.ApiGenerator;

import app.api.PayApi;
import app.main.data.model.entity.AccountInfo;
import app.main.data.model.entity.OpenGoods;
import app.main.data.model.manager.AccountManager;
import io.reactivex.Single;
import response.ResultTransformer;

/**
 * The pay calls, and the last known coin account.
 */
public class ApiClient {

    private static AccountInfo accountInfo = new AccountInfo();

    public static Single<OpenGoods> getOpenGoods() {
        // doOnSuccess runs only after a subscriber subscribes and the answer succeeds; an error
        // leaves InitFlag's previous lists in place.
        return ApiGenerator.create(PayApi.class).getOpenGoodsInfo().compose(ResultTransformer.<OpenGoods>of(OpenGoods.class))
                .doOnSuccess(goods -> AccountManager.getInstance().getInitFlag().setGoods(goods.chargeItems, goods.payChannels));
    }

    public static AccountInfo getAccountInfo() {
        return accountInfo;
    }
}
