/*
 * Static calls that build a SettingsApi client through ApiGenerator on every call. Each reply
 * passes through ResultTransformer, which yields the payload typed by the class it is given.
 */
package api;

import com.dalretec.modellib.data.model.SystemSettings;
import com.dalretec.modellib.net.ApiGenerator;

import app.api.SettingsApi;
import io.reactivex.Observable;
import io.reactivex.Single;
import response.CommonResult;
import response.ResultTransformer;

/**
 * The user's settings on the server, over SettingsApi.
 */
public class SettingApi {

    /**
     * readCache: the settings are not kept, so they always come from the server.
     */
    public static Observable<SystemSettings> getSystemSettings(boolean readCache) {
        return ApiGenerator.create(SettingsApi.class).get()
                .compose(ResultTransformer.<SystemSettings>of(SystemSettings.class)).toObservable();
    }

    /**
     * A null value leaves that setting as it is.
     */
    public static Single<CommonResult> updateCallAccept(Integer msgAccept, Integer callAccept, Integer msgCharge, Integer junior) {
        // Returned as a Single, unlike getSystemSettings, so callers subscribe to one CommonResult
        // or one error.
        return ApiGenerator.create(SettingsApi.class).setNotifySettings(msgAccept, callAccept, msgCharge, junior)
                .compose(ResultTransformer.<CommonResult>of(CommonResult.class));
    }
}
