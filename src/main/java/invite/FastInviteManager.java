package invite;

import com.netease.nim.uikit.rabbit.custommsg.msg.FastVideoInviteMsg;

import java.util.HashSet;
import java.util.Set;

/**
 * Fast-match invites: whether new ones may be taken, the one waiting to be accepted, and the
 * channels whose invite has expired.
 */
public class FastInviteManager {
    private static final FastInviteManager INSTANCE = new FastInviteManager();
    private final Set<String> expired = new HashSet<>();
    private FastVideoInviteMsg pendingInvite;
    private boolean inviteEnabled = true;

    public static FastInviteManager getInstance() {
        return INSTANCE;
    }

    public FastVideoInviteMsg getPendingInvite() {
        return pendingInvite;
    }

    public void setPendingInvite(FastVideoInviteMsg invite) {
        pendingInvite = inviteEnabled ? invite : null;
    }

    public void setInviteEnabled(boolean enabled) {
        inviteEnabled = enabled;
    }

    public boolean isInviteEnabled() {
        return inviteEnabled;
    }

    public boolean isExpired(String channelId) {
        return expired.contains(channelId);
    }

    public void setExpired(String channelId) {
        expired.add(channelId);
    }
}
