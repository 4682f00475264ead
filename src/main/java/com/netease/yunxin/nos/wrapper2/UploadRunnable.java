/*
 * Uploads one local file through UploadTask and can resume an earlier attempt. run() looks in the
 * preferences from UploadCache.a() for a saved state under "fc/" plus the path and a serialized
 * token under "bo/" plus the path. If a state exists and the token parses, it switches to that
 * token, then runs the task with an UploadTaskCallback. The callback writes those same two keys
 * when handed a state, forwards progress, success, failure and cancel to the UploadCallback, and
 * passes the path to UploadCache.a and UploadCache.b on success or when callRet.b is 403. Any
 * exception while creating or running the task is reported as a failure with code 400.
 */
package com.netease.yunxin.nos.wrapper2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.yunxin.nos.core.NosLbsStorage;
import com.netease.yunxin.nos.core.UploadCache;
import com.netease.yunxin.nos.extra.StringUtil;
import com.netease.yunxin.nos.model.CallRet;
import com.netease.yunxin.nos.model.Callback;
import com.netease.yunxin.nos.model.WanNOSObject;
import com.netease.yunxin.nos.sdk.NosFacade;
import com.netease.yunxin.nos.sdk.NosToken;
import com.netease.yunxin.nos.sdk.UploadCallback;

import java.io.File;

public final class UploadRunnable implements Runnable {
    public final UploadCache uploadCache;
    public String filePath;
    public Object uploadContext;
    public UploadCallback callback;
    public UploadTask uploadTask;
    /**
     * Must be assigned before run() is called, since the constructor leaves it null and run reads
     * it whenever no cached token replaces it.
     */
    public NosToken token;

    /**
     * Built by run() with the token it settled on, so the saved token and the object name reported
     * on success match the upload in progress.
     */
    public static final class UploadTaskCallback implements Callback {
        public final UploadCache uploadCache;
        public String filePath;
        public NosToken token;
        public UploadCallback callback;

        public UploadTaskCallback(UploadCache uploadCache, String filePath, NosToken token, UploadCallback callback) {
            this.uploadCache = uploadCache;
            this.filePath = filePath;
            this.token = token;
            this.callback = callback;
        }

        @Override
        public final void a(String state) {
            // Cache the upload state and token of this file so a later run can resume it
            SharedPreferences.Editor editor = UploadCache.a().edit();
            // String.valueOf turns a null path into the key "fc/null" instead of throwing; the key
            // prefixes must match the ones run() reads.
            editor.putString("fc/".concat(String.valueOf(this.filePath)), state);
            editor.apply();
            SharedPreferences.Editor tokenEditor = UploadCache.a().edit();
            tokenEditor.putString("bo/".concat(String.valueOf(this.filePath)), NosToken.saveTokenToString(this.token));
            tokenEditor.apply();
        }

        @Override
        public final void a(Object context, long current, long total) {
            if (this.callback != null) {
                this.callback.onProgress(context, current, total);
            }
        }

        @Override
        public final void a(CallRet callRet) {
            UploadCache.a(this.filePath);
            UploadCache.b(this.filePath);
            if (this.callback != null) {
                // The object name comes from this callback's token, which is the cached one when
                // run() resumed an earlier upload.
                this.callback.onSuccess(callRet.a, this.token.getObjectName());
            }
        }

        @Override
        public final void b(CallRet callRet) {
            if (this.callback != null) {
                this.callback.onFailure(callRet.a, callRet.b, callRet.c);
            }
            // When b is 403 the path goes to UploadCache.a and UploadCache.b and NosLbsStorage.e
            // is skipped; on any other failure only NosLbsStorage.e runs and the cached keys stay,
            // so the next run() can find them.
            if (callRet.b == 403) {
                UploadCache.a(this.filePath);
                UploadCache.b(this.filePath);
                return;
            }
            NosLbsStorage.e(NosFacade.getNosComponent().getContext());
        }

        @Override
        public final void c(CallRet callRet) {
            if (this.callback != null) {
                this.callback.onCanceled(callRet.a);
            }
        }
    }

    public UploadRunnable(UploadCache uploadCache, String filePath, Object uploadContext, UploadCallback callback) {
        this.uploadCache = uploadCache;
        this.filePath = filePath;
        this.uploadContext = uploadContext;
        this.callback = callback;
    }

    @Override
    public final void run() {
        SharedPreferences preferences = UploadCache.a();
        NosToken cachedToken = null;
        String cachedState = preferences.getString("fc/".concat(String.valueOf(this.filePath)), null);
        // A cached state means an earlier upload of this file can be resumed with its cached token
        if (!TextUtils.isEmpty(cachedState)) {
            String tokenString = UploadCache.a().getString("bo/".concat(String.valueOf(this.filePath)), null);
            if (tokenString != null) {
                cachedToken = NosToken.parseTokenFromString(tokenString);
            }
            // If the stored token fails to parse, the token set on this runnable is kept while the
            // cached state is still passed on.
            if (cachedToken != null) {
                this.token = cachedToken;
            }
        }
        WanNOSObject wanNOSObject = new WanNOSObject(this.token.getToken(), this.token.getBucket(), this.token.getObjectName());
        wanNOSObject.e = StringUtil.a(this.filePath);
        try {
            // The task runs synchronously on this thread, so every callback fires before run()
            // returns.
            this.uploadTask = UploadTask.a(NosFacade.getNosComponent().getContext(), new File(this.filePath), this.uploadContext, cachedState, wanNOSObject, new UploadTaskCallback(this.uploadCache, this.filePath, this.token, this.callback));
            this.uploadTask.run();
        } catch (Exception e) {
            UploadCallback uploadCallback = this.callback;
            if (uploadCallback != null) {
                // Exceptions are reported with a fixed 400 and their message; with no callback
                // they are dropped silently.
                uploadCallback.onFailure(this.uploadContext, 400, "exception: " + e.getMessage());
            }
        }
    }
}
