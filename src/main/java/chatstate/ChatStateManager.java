package chatstate;

/**
 * The account the user is chatting with on screen ("av_team" in a call, "none" when away), so
 * incoming messages from it need no notification.
 */
public class ChatStateManager {
    private static final ChatStateManager INSTANCE = new ChatStateManager();
    private String chattingAccount;

    public static ChatStateManager getInstance() {
        return INSTANCE;
    }

    public void setChattingAccount(String account, Object sessionType) {
        chattingAccount = account;
    }

    public String getChattingAccount() {
        return chattingAccount;
    }
}
