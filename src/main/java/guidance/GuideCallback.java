/*
 * Gives the guide library a centred white text view as its tip component. The Guide must be passed
 * to setGuide once it exists; until then a tap on the tip does nothing.
 */
package guidance;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.binioter.guideview.Component;
import com.binioter.guideview.Guide;

import cn.mimilive.sysm.R;

/**
 * The guide's tip on the auto-greeting row; a tap on it closes the guide.
 */
public class GuideCallback implements Component {
    private Guide guide;

    public void setGuide(Guide guide) {
        this.guide = guide;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        TextView tip = new TextView(inflater.getContext());
        tip.setText(R.string.guide_auto_say_hello);
        tip.setTextColor(0xFFFFFFFF);
        // -2 is WRAP_CONTENT for both sides, and the gravity centres the tip in the guide's frame.
        tip.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        tip.setOnClickListener(v -> {
            if (guide != null) guide.dismiss();
        });
        return tip;
    }
}
