/*
 * A list row that pairs a UserInfo2 with a selection flag, which starts unticked.
 */
package app.core.model.data.bean;

/**
 * A user offered for a greeting, and whether it is ticked.
 */
public class GreetUser {
    public UserInfo2 user;
    public boolean checked;
}
