/*
 * Builds styled text for notices. One method gives a title coloured with a ForegroundColorSpan
 * followed by plain text, and the other gives a whole text scaled by 1.2 with a RelativeSizeSpan.
 * Both are static and return spans that can be set straight on a TextView.
 */
package app.core.client.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

/**
 * Styled texts for notices.
 */
public class TextFormatter {

    /** The title in the given colour, then the text. */
    public static CharSequence format(String title, int color, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (title != null) {
            builder.append(title);
            // The title is appended first, so the colour span covers exactly indexes 0 to
            // title.length(). Exclusive ends keep the text appended next uncoloured.
            builder.setSpan(new ForegroundColorSpan(color), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (text != null) {
            builder.append(text);
        }
        return builder;
    }

    /** The text, a fifth larger when isBig. */
    public static SpannableString buildSpannable(Context context, String text, boolean isBig, int flag) {
        // A null text becomes an empty spannable rather than throwing.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (isBig) {
            spannable.setSpan(new RelativeSizeSpan(1.2f), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
