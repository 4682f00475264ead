/*
 * A popup frame view that hosts a game page in a WebView, sized to a 16:9 strip across the screen
 * width, with buttons to close it, shrink or hide it, and enlarge it. init builds the WebView and
 * a timestamped game URL from config. It loads at once if the stored login info already has an
 * ftoken; otherwise getFToken fetches and saves one first. loadWebView attaches and configures the
 * WebView, exposes GameJsBridge to page script, binds a Sonic session when the engine returns one,
 * and loads the URL. destroyWebView tears all of that down and nulls webView, which isWebViewNull
 * then reports.
 */
package com.dalretec.rabbitapp.game;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.pingan.baselibs.base.BaseFrameView;
import com.pingan.baselibs.web.GoBackCustomAction;
import com.dalretec.rabbitapp.R;

import com.pingan.baselibs.utils.ToastUtil;
import app.user.api.UserApi;
import app.database.ConfigManager;
import com.dalretec.modellib.data.model.LoginInfo;
import app.util.RequestUtil;
import app.main.ui.router.UrlRouter;
import display.DensityUtil;
import app.main.ui.web.GameSessionClient;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class GameWebPop extends BaseFrameView {
    public WebView webView;
    public String url;
    public String pageUrl;
    public LinearLayout container;
    public Context context;
    /**
     * Set only when a Sonic session was created; while null, page resources are fetched by the
     * WebView itself.
     */
    public GameSessionClient webBridge = null;
    public SonicSession sonicSession;
    public GoBackCustomAction goBackAction;
    /**
     * True only between an iv_big click and the next iv_small click, and it decides whether
     * iv_small restores the size or hides the popup.
     */
    public boolean enlarged = false;
    /**
     * Read once in init; getFToken writes the fetched token into this same object before saving
     * it.
     */
    public LoginInfo user;

    public GameWebPop(@NonNull Context context) {
        super(context);
    }

    public GameWebPop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GameWebPop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return R.layout.act_game_web;
    }

    @Override
    public void init() {
        context = getContext();
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing both hides and destroys, so the game page is gone rather than paused.
                setVisibility(GONE);
                destroyWebView();
            }
        });

        findViewById(R.id.iv_small).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // iv_small has two jobs: when enlarged it only restores the 16:9 size; otherwise
                // it hides the popup but keeps the WebView alive, so show() brings back the
                // running game.
                if (enlarged) {
                    //恢复
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) webView.getLayoutParams();
                    // Integer division drops the remainder first, e.g. a width of 1080 gives 1080
                    // / 16 = 67, then 67 * 9 = 603 instead of 607.5.
                    lp.height = DensityUtil.getScreenWidth(context) / 16 * 9;
                    lp.width = DensityUtil.getScreenWidth(context);
                    webView.setLayoutParams(lp);
                    enlarged = false;
                    findViewById(R.id.iv_big).setVisibility(VISIBLE);
                } else {
                    setVisibility(GONE);
                    hideKeyboard();
                }
            }
        });

        findViewById(R.id.iv_big).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //放大
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) webView.getLayoutParams();
                // Fills the screen height less 89dp, which is left for the surrounding bars.
                lp.height = DensityUtil.getScreenHeight(context) - DensityUtil.dp2px(GameWebPop.this.getContext(), 64 + 25);
                lp.width = DensityUtil.getScreenWidth(context);
                webView.setLayoutParams(lp);
                findViewById(R.id.iv_big).setVisibility(GONE);
                enlarged = true;
            }
        });
        // Created here but added to the layout only in loadWebView, so it stays detached while a
        // token fetch is pending.
        webView = new WebView(context);
        container = findViewById(R.id.game_ll);
        user = UserApi.getLoginInfo();

        url = ConfigManager.getInstance().getInitConfig().getGameUrl();
        // The current millisecond time makes every opening request a distinct URL; loadWebView
        // appends the request parameters after it.
        url += "?time=" + System.currentTimeMillis();

        //fToken没有
        if (TextUtils.isEmpty(user.realmGet$ftoken())) {
            getFToken();
        } else {
            loadWebView();
        }
    }

    /**
     * Lets outside code run the same restore-or-hide logic as the iv_small button.
     */
    public void performSmallClick() {
        findViewById(R.id.iv_small).performClick();
    }

    public void getFToken() {
        UserApi.getFishingToken().subscribe(new SingleObserver<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String s) {
                // The token is saved to the login info before loading, so a later init finds it
                // and skips the fetch.
                user.realmSet$ftoken(s);
                UserApi.saveLoginInfo(user);
                // Closed while the token was on its way: nothing left to load into.
                if (webView != null) {
                    loadWebView();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the popup closes completely, because the page cannot load without a
                // token.
                ToastUtil.show("获取Token失败");
                setVisibility(GONE);
                destroyWebView();
            }
        });
    }


    public void loadWebView() {
        // Reassigns url, so the Sonic session and the first loadUrl below both use the URL with
        // the parameters appended.
        url = RequestUtil.appendUrlParams(url);
        container.addView(webView, new ViewGroup.LayoutParams(
                DensityUtil.getScreenWidth(context), (DensityUtil.getScreenWidth(context) / 16 * 9)));
        // 0 is a fully transparent colour, so the popup's own background shows through until the
        // page paints.
        webView.setBackgroundColor(0);
        webView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consuming every long press keeps the WebView's default long-press handling from
                // running.
                return true;
            }
        });

        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onRequestFocus(final WebView view) {
                super.onRequestFocus(view);
            }
        };
        webView.setWebChromeClient(wvcc);

        WebViewClient wvc = new WebViewClient() {
            @TargetApi(21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // On API 21+ the request overload funnels into the String overload, so both entry
                // points route URLs the same way.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("shouldOverrideUrl", url);
                // UrlRouter gets first chance at every URL; the cast requires this view to live in
                // an Activity context.
                if (UrlRouter.handle((Activity) context, url)) {
                    return true;
                }

                //跳转支付宝或微信
                if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        //防止没有安装的情况
                        if (url.startsWith("weixin://")) {
                            ToastUtil.show("无法打开微信客户端，请检查是否已安装微信");
                        } else if (url.startsWith("alipays://")) {
                            ToastUtil.show("无法打开支付宝客户端，请检查是否已安装支付宝");
                        } else {
                            ToastUtil.show("无法启动支付");
                        }
                    }
                    return true;
                }


                // Every other navigation is reloaded here so that it carries the H5 headers, built
                // from the URL of the last finished page.
                view.loadUrl(url, RequestUtil.getH5Headers(pageUrl));
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Remembered so that later navigations build their headers from the page they
                // leave.
                pageUrl = url;
                if (sonicSession != null) {
                    sonicSession.getSessionClient().pageFinish(url);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @TargetApi(21)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                                                              WebResourceRequest request) {
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // With a live session, resources are served through the Sonic client; returning
                // null lets the WebView fetch them normally.
                if (sonicSession != null && sonicSession.getSessionClient() != null) {
                    return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
                }
                return null;
            }
        };

        webView.setWebViewClient(wvc);
        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources instead of
            // blocking them all.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//兼容https和http
        }
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        //禁用密码保存功能 防止敏感信息泄露
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        //设置此属性，加载HTML和WebView布局
        webSettings.setUseWideViewPort(true);
        //设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);

        // Page script reaches openUrl and onFinish through the global name gameSDKInstance.
        webView.addJavascriptInterface(new GameJsBridge(), "gameSDKInstance");

        SonicSessionConfig.Builder builder = new SonicSessionConfig.Builder();
        builder.setSupportLocalServer(true);
        // If the engine returns no session, webBridge stays null and the page loads from the
        // network alone.
        sonicSession = SonicEngine.getInstance().createSession(url, builder.build());
        if (sonicSession != null) {
            webBridge = new GameSessionClient();
            sonicSession.bindClient(webBridge);
        }

        if (webBridge != null) {
            builder.setCustomRequestHeaders(RequestUtil.getH5Headers(pageUrl));
            // The WebView is bound and the client marked ready before the loadUrl call below
            // starts the page.
            webBridge.bindWebView(webView);
            webBridge.clientReady();
        }

        // pageUrl is still null on the first load after construction, since only onPageFinished
        // sets it.
        webView.loadUrl(url, RequestUtil.getH5Headers(pageUrl));
        webView.requestFocus(View.FOCUS_DOWN);
    }

    public boolean isWebViewNull() {
        // True before init has run and after destroyWebView.
        if (webView == null) {
            return true;
        }
        return false;
    }

    /**
     * The Sonic client and session go first, then the keyboard is hidden while the WebView still
     * has a window token, and only then is the WebView destroyed and detached. Each step checks
     * for null, so a second call does nothing.
     */
    public void destroyWebView() {
        if (webBridge != null) {
            webBridge.destroy();
            webBridge = null;
        }
        if (sonicSession != null) {
            sonicSession.destroy();
            sonicSession = null;
        }
        if (webView != null) {
            try {
                hideKeyboard();
            } catch (Exception e) {
                e.printStackTrace();
            }

            webView.destroy();
            container.removeView(webView);
        }
        webView = null;
        goBackAction = null;
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // Uses the WebView's context and window token, which is why destroyWebView calls it before
        // nulling webView.
        InputMethodManager imm = (InputMethodManager) webView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(webView.getWindowToken(), 0);
        }
    }

    public void show() {
        // Only shows the view again; it neither reloads nor re-creates the page.
        setVisibility(VISIBLE);
    }

    /**
     * Its methods are invoked by page script on a WebView background thread, not on the UI thread.
     */
    public class GameJsBridge {

        @JavascriptInterface
        public void openUrl(String url) {
            // Only web links leave the page; one that no app opens is dropped.
            if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.show("无法打开链接");
                }
            }
        }

        @JavascriptInterface
        public void onFinish() {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setVisibility(GONE);
                    destroyWebView();
                }
            });
        }
    }

}
