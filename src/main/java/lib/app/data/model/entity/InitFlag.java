/*
 * A plain holder with two public string fields, both null until something assigns them.
 */
package lib.app.data.model.entity;

/**
 * Switches the server sends at start: the drag entry of a call and its page.
 */
public class InitFlag {
    public String dragEntryFlag;
    public String dragEntryUrl;
}
