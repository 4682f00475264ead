// Stand-in for GuideView's Component: a view shown on the guide's mask.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    View getView(LayoutInflater inflater);
}
