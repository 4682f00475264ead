/*
 * Reports a permission state to the server once per install, after the user has accepted the
 * agreement. checkPermission reads the stored state and compares it with the target value 2. If
 * they differ, fetchOaid supplies an OAID, either the one cached in DPInfo or one fetched
 * asynchronously through OaidHelper. subscribeState then sends it through RequestBuilder.forUid,
 * and only a successful response stores the target state, so later checks return early. A failed
 * request stores nothing, so the next checkPermission call tries again.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.pingan.baselibs.utils.PropertiesUtil;
import com.dalretec.modellib.data.model.DPInfo;

import app.user.api.RequestBuilder;
import observer.CommonResult;
import observer.SafeObserver;
import oaid.OaidHelper;
import oaid.OaidListener;

public class PermissionManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public volatile static PermissionManager instance;

    public int requestState;
    public int permissionState;

    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    public void checkPermission(Context context) {
        permissionState = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.PERMISSION_STATE, 0);
        requestState = 2;
        // A stored 2 means a request already succeeded, so nothing is sent again.
        if (permissionState == requestState) {
            return;
        }
        fetchOaid(context, token -> subscribeState(token));
    }

    /**
     * 获取OAID
     */
    public void fetchOaid(Context context, OaidCallback callback) {
        final boolean agree = PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.AGREE_AGREEMENT, false);
        // Without agreement the callback is never invoked, so no request is sent.
        if (!agree) {
            return;
        }
        String deviceOaid = DPInfo.getInstance().getOaid();
        if (TextUtils.isEmpty(deviceOaid)) {
            OaidHelper.getOaid(context, new OaidListener() {
                @Override
                public void onSuccess(String oaid) {
                    if (callback != null) {
                        callback.onOaid(oaid);
                    }
                }

                @Override
                public void onError(Exception error) {
                    if (callback != null) {
                        // On failure the callback still runs, with an empty string, so the request
                        // goes ahead without an OAID.
                        callback.onOaid("");
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onOaid(deviceOaid);
            }
        }
    }

    public final void subscribeState(String token) {
        RequestBuilder.forUid(token).build().subscribe(new SafeObserver<CommonResult>() {
            @Override
            public void onError(String s) {

            }

            @Override
            public void onSafeNext(CommonResult object) {
                // Updates both the field and the stored preference so the next checkPermission
                // returns early.
                permissionState = requestState;
                PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.PERMISSION_STATE, requestState);
            }
        });
    }

    public interface OaidCallback {
        void onOaid(String oaid);
    }
}
