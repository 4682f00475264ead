/*
 * One eagerly created instance holds the invite state, and the static listener INVITES, registered
 * by observeInvites, writes into it as custom messages arrive. An invite of any type other than
 * "video_supei_valid" adds its channel id to expired. A valid invite is dropped while inviting is
 * off or FastVideoActivity is already on the activity stack. Otherwise it is either held as
 * pendingInvite or answered at once. Callers of getPendingInvite and isExpired read the set that
 * the listener fills.
 */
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
import app.user.api.UserApi;

/**
 * Fast-match invites: whether new ones may be taken, the one waiting to be accepted, the
 * channels whose invite has expired, and the start's observer of arriving invites.
 */
public class FastInviteManager {
    private static final FastInviteManager INSTANCE = new FastInviteManager();
    /**
     * Channel ids whose invite arrived with another type. Entries are only ever added, so a
     * channel stays expired for the life of the process.
     */
    private final Set<String> expired = new HashSet<>();
    private FastVideoInviteMsg pendingInvite;
    /**
     * Starts true. setInviteEnabled(false) makes INVITES drop valid invites until it is set back
     * to true.
     */
    private boolean inviteEnabled = true;

    public static FastInviteManager getInstance() {
        return INSTANCE;
    }

    /**
     * An invite that may be accepted, arriving while no call or fast match is on, is accepted on the
     * server and opens the fast-match screen on it, on the engine of the answer, as an incoming call
     * opens the call screen; arriving during another call, it waits as the pending one. An invite of
     * another type marks its channel expired.
     */
    private static final NimCustomMsgManager.MsgListener INVITES = msg -> {
        if (!(msg instanceof FastVideoInviteMsg)) return;
        FastVideoInviteMsg invite = (FastVideoInviteMsg) msg;
        if (!"video_supei_valid".equals(invite.type)) {
            INSTANCE.expired.add(invite.channelid);
            return;
        }
        // A valid invite that meets either condition is neither stored nor answered.
        if (!INSTANCE.inviteEnabled || ActivityStack.getInstance().contains(FastVideoActivity.class)) return;
        if (AVChatProfile.getInstance().isAVChatting()) {
            INSTANCE.pendingInvite = invite;
        } else {
            // The Intent is built only after the server's answer arrives, and the answer's
            // "audio_edition" value travels as CALL_VERSION. FLAG_ACTIVITY_NEW_TASK is needed
            // because the start comes from the application context, not an activity. Errors are
            // only printed.
            UserApi.dealSupei(invite.room_name, invite.channelid, "1").subscribe(answer -> AppContext.get().startActivity(
                    new Intent(AppContext.get(), FastVideoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("other_accepted", true)
                            .putExtra("caller", invite).putExtra("room_id", invite.room_name).putExtra("CALL_VERSION", answer.get("audio_edition"))),
                    Throwable::printStackTrace);
        }
    };

    /** Registered once at start. */
    public static void observeInvites() {
        NimCustomMsgManager.observe(INVITES, true);
    }

    /** The pending invite, handed over once, unless its channel has expired. */
    public FastVideoInviteMsg getPendingInvite() {
        FastVideoInviteMsg invite = pendingInvite;
        // The invite is cleared before the expiry check, so an expired invite is discarded too,
        // not kept for a later call.
        pendingInvite = null;
        return invite == null || isExpired(invite.channelid) ? null : invite;
    }

    public void setInviteEnabled(boolean enabled) {
        inviteEnabled = enabled;
    }

    public boolean isExpired(String channelId) {
        return expired.contains(channelId);
    }
}
