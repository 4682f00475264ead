// Stand-in for TiSDK's beauty panel: an empty overlay; there are no effects to choose.
package cn.tillusory.tiui;

import android.content.Context;
import android.widget.FrameLayout;

import cn.tillusory.sdk.TiSDKManager;

public class TiPanelLayout extends FrameLayout {
    public TiPanelLayout(Context context) {
        super(context);
    }

    public TiPanelLayout init(TiSDKManager manager) {
        return this;
    }

    public void showModeContainer() {
    }

    public void resetDefault() {
    }
}
