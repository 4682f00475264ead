/*
 * Plays incoming gift messages one at a time as an overlay. Gifts join a queue. For the head gift,
 * playNextGift looks through the gift configs fetched from the server and picks an SVGA animation,
 * a frame-by-frame image sequence, or, when nothing matches, a NormalGiftAnimView. Resource loads
 * and animation listeners report back through callbacks that only post messages to a Handler. The
 * Handler's callback then changes the views on the thread that built the view. Whichever way a
 * gift ends, it goes through finishCurrentGift, which removes the queue head and starts the next
 * gift. clear stops all of this.
 */
package com.dalretec.apppublicmodule.anim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pingan.baselibs.utils.AnimUtil;
import com.pingan.baselibs.utils.ScreenUtil;
import com.pingan.baselibs.utils.image.ImageLoader;
import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.anim.giftanim.NormalGiftAnimView;
import com.dalretec.apppublicmodule.anim.giftanim.util.GiftAnimUtil;
import com.dalretec.modellib.biz.UserManager;
import com.dalretec.modellib.biz.UserRepository;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.modellib.data.model.gift.GiftInfo;
import com.dalretec.modellib.net.callback.ApiCallback;
import com.dalretec.modellib.resource.GiftResCallback;
import com.dalretec.modellib.resource.GiftResLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EffectGiftAnimView extends FrameLayout implements AnimUtil.AnimListener, GiftResCallback {
    /**
     * MSG_RESET and ERROR are handled the same way: both drop frame state and end the current
     * gift.
     */
    private final static int MSG_SHOW_SVGA = 2;
    private final static int MSG_RESET = 3;
    private final static int MSG_PLAY_FRAME = 4;
    private final static int NORMAL = 5;
    private final static int ERROR = 0x01;

    private Context context;
    private SVGAImageView svgaImageView;
    private SVGAParser svgaParser;
    private Handler handler;
    private RelativeLayout giftInfoLayout;
    private TextView tvNick, descView;
    private ImageView ivHead;
    private UserInfo mUserInfo;
    /**
     * The head of the queue is the gift being shown; it is removed only in finishCurrentGift.
     */
    private List<GiftInfo> giftQueue;
    /**
     * Stays null until the gift list request answers, and playNextGift does nothing until then, so
     * early gifts wait in the queue.
     */
    private List<Gift> giftConfigs;
    private List<File> frameFiles;
    /**
     * Comes from onFramesLoaded's frameRate and is used unchanged as the delay in milliseconds
     * between frames.
     */
    private int frameInterval;
    private NormalGiftAnimView normalGiftView;
    private LinearLayout ll_common;
    /**
     * inMutable is required so that each decoded frame can serve as inBitmap for the next decode.
     */
    private BitmapFactory.Options decodeOptions;
    private GiftAnimUtil animUtil;
    /**
     * Position of the next frame to draw in frameFiles.
     */
    private int index;
    /**
     * True from the moment a gift starts until finishCurrentGift, so at most one gift plays at a
     * time.
     */
    private boolean playing = false;
    private SVGAVideoEntity svgaVideoItem;

    public EffectGiftAnimView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public EffectGiftAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public EffectGiftAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public void setAnimUtil(GiftAnimUtil animUtil) {
        this.animUtil = animUtil;
    }

    public void addGift(GiftInfo giftInfo) {
        if (giftInfo == null || giftInfo.msgUserInfo == null)
            return;
        if (mUserInfo == null) {
            // The current user may still have been null when the view was built, so it is looked
            // up again here.
            mUserInfo = UserManager.getCurrentUser();
        }
        if (giftInfo.toUserInfo == null) {
            // Without a receiver only gifts sent to the current user are shown
            giftInfo.toUserInfo = new MsgUserInfo();
            if (mUserInfo != null && giftInfo.to != null && giftInfo.to.contains(mUserInfo.userid)) {
                giftInfo.toUserInfo.userid = mUserInfo.userid;
                giftInfo.toUserInfo.nickname = mUserInfo.nickname;
            } else {
                return;
            }
        }
        giftQueue.add(giftInfo);
        // If a gift is already playing or the configs have not arrived, this returns and the new
        // gift waits its turn.
        playNextGift();
    }

    public void addGifts(List<GiftInfo> giftInfoList) {
        if (giftInfoList == null)
            return;
        for (int i = 0; i < giftInfoList.size(); i++) {
            // Each entry goes through addGift, so the same filtering applies and the list order is
            // kept in the queue.
            addGift(giftInfoList.get(i));
        }
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_svga_gift, this);
        svgaImageView = view.findViewById(R.id.iv_svga);
        giftInfoLayout = view.findViewById(R.id.rl_gift_info);
        ivHead = view.findViewById(R.id.iv_head);
        tvNick = view.findViewById(R.id.tv_nick_name);
        descView = view.findViewById(R.id.tv_desc);
        ll_common = view.findViewById(R.id.ll_common);
        giftQueue = new ArrayList<>();
        mUserInfo = UserManager.getCurrentUser();
        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inMutable = true;
        // A Handler built with no explicit Looper uses the thread running initViews, so all view
        // changes below happen on that thread.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SHOW_SVGA:
                        // svgaVideoItem is set by onSvgaLoaded just before this message is posted.
                        if (svgaVideoItem != null) {
                            svgaImageView.setVideoItem(svgaVideoItem);
                            svgaImageView.startAnimation();
                        }
                        svgaImageView.setVisibility(View.VISIBLE);
                        giftInfoLayout.setVisibility(View.VISIBLE);
                        break;
                    case MSG_RESET:
                    case ERROR:
                        // Resetting index and dropping the frame list means the next frame gift
                        // starts from its first frame.
                        index = 0;
                        if (frameFiles != null) {
                            frameFiles = null;
                        }
                        finishCurrentGift();
                        break;
                    case MSG_PLAY_FRAME:
                        // Show the frames one by one; reuse the previous bitmap for decoding
                        if (frameFiles == null || frameFiles.isEmpty() || index >= frameFiles.size()) {
                            // Example: 3 frames at an interval of 40 are drawn at 0, 40 and 80 ms;
                            // at 120 ms index is 3, so MSG_RESET follows 10 ms later.
                            handler.sendEmptyMessageDelayed(MSG_RESET, 10);
                            break;
                        }
                        Bitmap bitmap = BitmapFactory.decodeFile(frameFiles.get(index).getAbsolutePath(), decodeOptions);
                        // The next decode writes into this bitmap instead of allocating a new one.
                        decodeOptions.inBitmap = bitmap;
                        svgaImageView.setImageBitmap(bitmap);
                        index++;
                        handler.sendEmptyMessageDelayed(MSG_PLAY_FRAME, frameInterval);
                        svgaImageView.setVisibility(View.VISIBLE);
                        giftInfoLayout.setVisibility(View.VISIBLE);
                        break;
                    case NORMAL:
                        if (null == giftQueue || giftQueue.isEmpty()) {
                            handler.sendEmptyMessage(ERROR);
                            return false;
                        }
                        // Only one normal gift view is kept; it is made once, reused for every
                        // normal gift, and sends its events back to this view.
                        ll_common.removeAllViews();
                        if (normalGiftView == null) {
                            normalGiftView = new NormalGiftAnimView(getContext());
                            normalGiftView.setAnimListener(EffectGiftAnimView.this);
                        }
                        normalGiftView.showGift(GiftInfo.copy(giftQueue.get(0)));
                        ll_common.addView(normalGiftView);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // Playing once makes onFinished fire after a single pass, which ends the gift.
        svgaImageView.setLoops(1);
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                finishCurrentGift();
            }

            @Override
            public void onStep(int currentFrame, double percentage) {
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onPause() {
            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtil.screenWidth,
                ScreenUtil.screenHeight);
        svgaImageView.setLayoutParams(layoutParams);
        svgaImageView.setVisibility(GONE);
        svgaParser = new SVGAParser(context);
        // Gift configs load asynchronously; playNextGift waits for them. On error none match,
        // so the queued gifts show as normal gifts.
        UserRepository.getInstance().getGiftList(new ApiCallback<List<Gift>>() {
            // Both success and error end up here; storing the list and calling playNextGift starts
            // any gifts queued while the request was pending.
            public void setGiftConfigs(List<Gift> giftConfigs) {
                super.onNext(giftConfigs);
                EffectGiftAnimView.this.giftConfigs = giftConfigs;
                playNextGift();
            }

            @Override
            public void onNext(List<Gift> data) {
                setGiftConfigs(data);
            }

            @Override
            public void onError(String msg) {
                setGiftConfigs(new ArrayList<Gift>());
            }
        });
    }

    private void finishCurrentGift() {
        // playing is cleared before playNextGift so the next head can start.
        playing = false;
        if (giftQueue != null && !giftQueue.isEmpty())
            giftQueue.remove(0);
        svgaImageView.setVisibility(GONE);
        giftInfoLayout.setVisibility(GONE);
        playNextGift();
    }

    private void playNextGift() {
        // Nothing to play, or the configs are not loaded yet.
        if (giftQueue == null || giftQueue.isEmpty())
            return;
        if (giftConfigs == null) {
            return;
        }
        if (!playing) {
            playing = true;
            GiftInfo giftInfo = giftQueue.get(0);
            if (giftInfo == null || giftInfo.gift == null) {
                // Nothing to show: dropped, and the next gift plays.
                finishCurrentGift();
                return;
            }
            // Sender and receiver are filled in before the kind of animation is chosen, so every
            // path shows the same info layout.
            setGiftUserInfo(giftInfo);
            // Look for a matching effect; without one the gift is shown as a normal gift
            for (int i = 0; i < giftConfigs.size(); i++) {
                if (giftConfigs.get(i) == null) {
                    continue;
                }

                // A gift with both svgaName and svgaUrl is matched by svgaName; any other gift
                // needs effectUrl and giftId and is matched by giftId. The first matching config
                // wins, and playing stays true until the loader calls back.
                if (!TextUtils.isEmpty(giftInfo.gift.svgaName) && !TextUtils.isEmpty(giftInfo.gift.svgaUrl)) {
                    if (giftInfo.gift.svgaName.equals(giftConfigs.get(i).svgaName)) {
                        GiftResLoader.loadSvga(svgaParser, giftInfo.gift.svgaUrl, giftConfigs.get(i).svgaName, this);
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(giftInfo.gift.effectUrl) || TextUtils.isEmpty(giftInfo.gift.giftId))
                        continue;
                    String originGiftId = giftConfigs.get(i).giftId;
                    String id = giftInfo.gift.giftId;
                    if (!TextUtils.isEmpty(originGiftId) && originGiftId.equals(id)) {
                        // The frames come from the config's effectPath, not from the gift's own
                        // effectUrl.
                        GiftResLoader.loadFrameAnim(originGiftId, giftConfigs.get(i).effectPath, this);
                        return;
                    }
                }
            }
            // No config matched, so the gift falls back to the normal gift view.
            handler.sendEmptyMessage(NORMAL);
        }
    }

    private void setGiftUserInfo(GiftInfo giftInfo) {
        tvNick.setText(giftInfo.msgUserInfo.nickname);
        ImageLoader.load(giftInfo.msgUserInfo.avatar, ivHead);
        // Puts the receiver's nickname and then the gift name into the description.
        descView.setText(String.format("送给%s一个%s", giftInfo.toUserInfo.nickname, giftInfo.gift.name));
    }

    public void clear() {
        // Removes every pending message type and then drops the handler; callbacks that check for
        // a null handler then do nothing.
        if (handler != null) {
            handler.removeMessages(MSG_SHOW_SVGA);
            handler.removeMessages(MSG_PLAY_FRAME);
            handler.removeMessages(ERROR);
            handler.removeMessages(MSG_RESET);
            handler.removeMessages(NORMAL);
            // Loads that finish later find no handler and stop there.
            handler = null;
        }
        if (normalGiftView != null) {
            // Detaches the normal gift view so its later events no longer reach this view.
            normalGiftView.setAnimListener(null);
        }
        if (giftQueue != null) {
            giftQueue.clear();
            giftQueue = null;
        }

        if (svgaImageView != null) {
            svgaImageView.tK();
            svgaImageView = null;
            svgaParser = null;
        }
    }

    @Override
    public void onSvgaLoaded(SVGAVideoEntity videoItem) {
        // The item is stored before posting so that handleMessage finds it when MSG_SHOW_SVGA
        // runs.
        svgaVideoItem = videoItem;
        if (handler != null)
            handler.sendEmptyMessage(MSG_SHOW_SVGA);
    }

    @Override
    public void onFramesLoaded(List<File> frameFiles, int frameRate) {
        // A null handler means clear has already run.
        if (handler == null)
            return;
        // A non-positive frameRate plays no frames; the gift ends at once.
        if (frameRate <= 0) {
            handler.sendEmptyMessage(ERROR);
            return;
        }
        this.frameFiles = frameFiles;
        this.frameInterval = frameRate;
        handler.sendEmptyMessage(MSG_PLAY_FRAME);
    }

    @Override
    public void onNormalAnim() {
        // Shows the queue head in the normal gift view; with an empty queue it posts ERROR, which
        // clears playing.
        if (handler == null)
            return;
        if (giftQueue == null || giftQueue.isEmpty()) {
            handler.sendEmptyMessage(ERROR);
            return;
        }
        handler.sendEmptyMessage(NORMAL);
    }

    @Override
    public void onAnimError(int errorCode) {
        // An animation error ends the current gift through MSG_RESET, and the next gift in the
        // queue plays.
        if (handler == null)
            return;
        handler.sendEmptyMessage(MSG_RESET);
    }

    @Override
    public void onAnimProgress(int progress) {
    }
}
