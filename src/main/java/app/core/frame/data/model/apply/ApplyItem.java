/*
 * Plain data holder. ClubApplyAdapter treats a null or empty handleResult as still pending.
 */
package app.core.frame.data.model.apply;

/**
 * One application to join a club: who applied, and "1" (accepted) or "2" (refused) once handled.
 */
public class ApplyItem {
    public String id;
    public String userId;
    public String nickname;
    public String avatar;
    public String handleResult;
}
