/*
 * Delegates conversion of a started live show's info to
 * StartLiveResult.StartLiveInfo.toLiveCommonInfo, adding nothing.
 */
package app.baselib.common.utils;

import com.dalretec.modellib.data.model.live.LiveCommonInfo;
import com.dalretec.modellib.data.model.live.StartLiveResult;

public class ResultConverter {

    public static LiveCommonInfo toLiveInfo(StartLiveResult.StartLiveInfo info) {
        return StartLiveResult.StartLiveInfo.toLiveCommonInfo(info);
    }
}
