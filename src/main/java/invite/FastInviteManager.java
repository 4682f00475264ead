package invite;

import android.content.Intent;

import com.dalretec.rabbitapp.module.fastav.FastVideoActivity;
import com.netease.nim.demo.avchat.AVChatProfile;
import com.netease.nim.uikit.rabbit.custommsg.NimCustomMsgManager;
import com.netease.nim.uikit.rabbit.custommsg.msg.FastVideoInviteMsg;

import java.util.HashSet;
import java.util.Set;

import app.lib.base.AppContext;
import app.lib.base.manager.ActivityStack;

/**
 * Fast-match invites: whether new ones may be taken, the one waiting to be accepted, the
 * channels whose invite has expired, and the start's observer of arriving invites.
 */
public class FastInviteManager {
    private static final FastInviteManager INSTANCE = new FastInviteManager();
    private final Set<String> expired = new HashSet<>();
    private FastVideoInviteMsg pendingInvite;
    private boolean inviteEnabled = true;

    public static FastInviteManager getInstance() {
        return INSTANCE;
    }

    /**
     * An invite that may be accepted, arriving while no call or fast match is on, opens the
     * fast-match screen on it, as an incoming call opens the call screen.
     */
    private static final NimCustomMsgManager.MsgListener INVITES = msg -> {
        if (!(msg instanceof FastVideoInviteMsg) || !"video_supei_valid".equals(((FastVideoInviteMsg) msg).type)) return;
        if (!INSTANCE.inviteEnabled || AVChatProfile.getInstance().isAVChatting() || ActivityStack.getInstance().contains(FastVideoActivity.class)) return;
        FastVideoInviteMsg invite = (FastVideoInviteMsg) msg;
        AppContext.get().startActivity(new Intent(AppContext.get(), FastVideoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("other_accepted", true).putExtra("caller", invite).putExtra("room_id", invite.room_name));
    };

    /** Registered once at start. */
    public static void observeInvites() {
        NimCustomMsgManager.observe(INVITES, true);
    }

    public FastVideoInviteMsg getPendingInvite() {
        return pendingInvite;
    }

    public void setInviteEnabled(boolean enabled) {
        inviteEnabled = enabled;
    }

    public boolean isExpired(String channelId) {
        return expired.contains(channelId);
    }
}
