/*
 * Binds audio-room seat cells laid out four to a row. A full bind picks the seat image from the
 * seat state (locked, occupied with an avatar, or the add icon), sizes cell and icon, and
 * registers the seat click. A partial bind with Integer payload 1 only drives the voice wave. It
 * starts the wave with the pending volume for an occupied seat and then clears that volume.
 */
package app.seat;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.mimilive.sysm.R;

import com.dalretec.rabbitapp.module.audio.WaveView;

import app.base.lib.adapter.BaseRecyclerAdapter;
import app.base.lib.util.ScreenUtils;
import app.base.lib.util.image.ImageLoader;
import app.main.data.source.model.room.seat.SeatInfo;

import java.util.List;

public class SeatAdapter extends BaseRecyclerAdapter<SeatInfo, BaseRecyclerAdapter.RecyclerViewHolder> {

    public int itemSize;
    public int iconSize;

    public SeatAdapter() {
        super(R.layout.item_seat_layout);
        // itemSize is a quarter of the screen width; iconSize is a quarter of what is left after
        // 125dp. At 1080px and density 3 that gives itemSize 270 and iconSize (1080 − 375) / 4 =
        // 176, with integer division.
        this.itemSize = ScreenUtils.screenWidth / 4;
        this.iconSize = (ScreenUtils.screenWidth - ScreenUtils.dp2px(125f)) / 4;
    }

    @Override
    public void convert(RecyclerViewHolder helper, SeatInfo item) {
        if (item == null) {
            return;
        }

        WaveView vWave = helper.getView(R.id.v_wave);
        // The wave is sized on every bind, partial or full, before the payload check.
        vWave.setInitialRadius(ScreenUtils.px2dp(iconSize));
        ViewGroup.LayoutParams waveParams = vWave.getLayoutParams();
        waveParams.height = waveParams.width = itemSize;
        // 局部刷新,只改变UI,控制音浪.波纹
        List<Object> payloads = helper.getPayloads();
        if (!payloads.isEmpty()) {
            for (int i = 0; i < payloads.size(); i++) {
                Object payload = payloads.get(i);
                // Only a payload equal to 1 is acted on. A non-empty payload list never reaches
                // the full bind, even when no payload matches.
                if (payload != null && payload instanceof Integer && (((Integer) payload).intValue() == 1)) {
                    // The volume is used once: it is reset to 0 after starting the wave. It is
                    // also reset when the seat lacks a user with an avatar or is not in state 1,
                    // and convert then returns without checking further payloads.
                    if (item.waveVolume > 0) {
                        // 状态1: 座位上有人
                        if (item.user != null
                                && !TextUtils.isEmpty(item.user.avatar)
                                && item.state == 1) {
                            vWave.startWave(item.waveVolume);
                            vWave.setVisibility(View.VISIBLE);
                            item.waveVolume = 0;
                        } else {
                            item.waveVolume = 0;
                            return;
                        }
                    } else {
                        // A zero volume hides the wave.
                        vWave.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            ImageView imageView = helper.getView(R.id.iv_seat);
            // 状态3: 座位已锁定
            if (item.state == 3) {
                imageView.setImageResource(R.drawable.ic_audio_seat_locked);
            } else if (item.state == 1) {
                // The avatar is shown only when a user exists and userId is neither empty nor "0";
                // otherwise the seat is drawn as empty and its wave stopped.
                if (item.user != null && !TextUtils.isEmpty(item.userId) && !"0".equals(item.userId)) {
                    ImageLoader.loadCircleImage(item.user.avatar, imageView);
                } else {
                    vWave.stopWave();
                    ImageLoader.loadImage(R.drawable.ic_audio_seat_add, imageView);
                }
            } else {
                vWave.stopWave();
                ImageLoader.loadImage(R.drawable.ic_audio_seat_add, imageView);
            }
            View view = helper.getView(R.id.item_seat);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = layoutParams.width = itemSize;
            ViewGroup.LayoutParams seatIconParams = imageView.getLayoutParams();
            seatIconParams.height = seatIconParams.width = iconSize;
            // Registers the seat image as a child click target for the host.
            helper.addOnClickListener(R.id.iv_seat);
        }
    }
}
