/*
 * Carries balance, VIP flag, task tip, greeting dot and earnings.
 */
package com.dalretec.modellib.data.model;

public class UserExtInfo {

    /**
     * The balance arrives as text, not a number.
     */
    public String gold_balance;

    public String is_vip;

    public String taskCenterTip;

    public int my_say_hello_dot;

    public MyEarning myEarning;

    public static class MyEarning {

        public String shell;

        public String evaluation;

        public String speed;
    }
}
