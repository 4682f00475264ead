/*
 * Keeps one shared instance; setChattingAccount accepts any account and session type and ignores
 * both, so calling it has no effect.
 */
package chatstate;

/**
 * Told the account the user is chatting with on screen ("av_team" in a call, "none" when away);
 * it keeps nothing.
 */
public class ChatStateManager {
    private static final ChatStateManager INSTANCE = new ChatStateManager();

    public static ChatStateManager getInstance() {
        return INSTANCE;
    }

    public void setChattingAccount(String account, Object sessionType) {
    }
}
