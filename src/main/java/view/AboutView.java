/*
 * Callbacks for the about screen: a message to show, and upgrade information to present.
 */
package view;

import com.dalretec.modellib.data.model.InitConfig_Upgrade;

public interface AboutView {

    void onTipMsg(String message);

    void onUpgradeInfo(InitConfig_Upgrade upgrade);
}
