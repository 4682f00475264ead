/*
 * Holds a process-wide list of icon config entries and looks up an entry's icon by its key with a
 * linear scan. The list is set through setIcons, or through a non-null list passed to findIcon,
 * which replaces the held list before searching. getIcon and getIconUrl search only the held list.
 */
package app.util;

import android.text.TextUtils;

import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.InitConfig_Icon;

import io.realm.RealmList;

public class IconCache {

    public RealmList<InitConfig_Icon> icons;

    public static IconCache instance;

    public static IconCache getInstance() {
        if (null == instance) {
            instance = new IconCache();
            return instance;
        }
        return instance;
    }

    public RealmList<InitConfig_Icon> getIcons() {
        return icons;
    }

    public IconInfo getIcon(String key) {
        return findIcon(key, null);
    }

    public void setIcons(RealmList<InitConfig_Icon> icons) {
        this.icons = icons;
    }

    public String getIconUrl(String key) {
        return resolveIconUrl(key, null);
    }

    /**
     * Gives null when the key is empty, no list is held or no entry matches; otherwise the matched
     * icon's url. The lookup goes through getIcon, so it searches the held list.
     */
    public String resolveIconUrl(String key, RealmList<InitConfig_Icon> icons) {
        if (TextUtils.isEmpty(key) || this.icons == null) {
            return null;
        }
        final IconInfo iconInfo = getIcon(key);
        if (iconInfo == null) {
            return null;
        }
        return iconInfo.realmGet$url();
    }


    /**
     * A non-null list replaces the held one for this and every later lookup. The scan skips null
     * entries and returns the icon of the first entry whose key matches. For example, with entries
     * keyed "home", "home", the first entry's icon is returned.
     */
    public IconInfo findIcon(String key, RealmList<InitConfig_Icon> icons) {
        if (icons != null) {
            this.icons = icons;
        }
        if (TextUtils.isEmpty(key) || this.icons == null) {
            return null;
        }
        for (int i = 0; i < this.icons.size(); i++) {
            final InitConfig_Icon iconInfo = this.icons.get(i);
            if (iconInfo != null && key.equals(iconInfo.realmGet$key())) {
                return iconInfo.realmGet$icon();
            }
        }
        return null;
    }
}
