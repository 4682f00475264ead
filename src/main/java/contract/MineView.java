/*
 * Two callbacks: one receives the menu entity to display, the other the user's extended info for
 * the earnings figure.
 */
package contract;

import com.dalretec.modellib.data.model.MineMenuEntity;
import com.dalretec.modellib.data.model.UserExtInfo;

/**
 * The Mine tab, as MinePresenter fills it.
 */
public interface MineView {

    void showMenus(MineMenuEntity menuEntity);

    void updateEarnings(UserExtInfo userExtInfo);
}
