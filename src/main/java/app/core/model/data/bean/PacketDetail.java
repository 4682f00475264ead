/*
 * Plain data holder. coinNum is a String, so any total needs parsing first.
 */
package app.core.model.data.bean;

/**
 * One user's share of a red packet: who took it, when, how many coins, and whether it was the
 * largest share (maxFlag 1).
 */
public class PacketDetail {
    public String nickname;
    public String avatar;
    public String time;
    public String coinNum;
    public int maxFlag;
}
