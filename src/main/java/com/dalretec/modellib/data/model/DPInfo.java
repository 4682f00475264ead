/*
 * Keeps one shared record of device info.
 */
package com.dalretec.modellib.data.model;

/**
 * Device info sent with logins.
 */
public class DPInfo {

    /**
     * Created eagerly, so getInstance never returns null; setOaid overwrites it for all callers.
     */
    private static final DPInfo instance = new DPInfo();

    public String oaid;

    public static DPInfo getInstance() {
        return instance;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
