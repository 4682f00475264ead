// Stand-in for TiSDK's saved panel settings: beauty is on.
package cn.tillusory.tiui.custom;

public class TiSharePreferences {
    private static final TiSharePreferences INSTANCE = new TiSharePreferences();

    public static TiSharePreferences getInstance() {
        return INSTANCE;
    }

    public boolean getBeautyEnable() {
        return true;
    }

    /** 0: the panel's switch was never set, 1: off, 2: on. */
    public int getBeautyAllSwitch() {
        return 0;
    }
}
