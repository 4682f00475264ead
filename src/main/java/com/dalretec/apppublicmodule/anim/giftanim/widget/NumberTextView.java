/*
 * Displays a string of digits as a row of digit images. The row is inflated into numberLayout.
 * setNumber rebuilds it with one ImageView per character, and each view is given the shared
 * wrap-content layout params.
 */
package com.dalretec.apppublicmodule.anim.giftanim.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalretec.apppublicmodule.R;

/**
 * @description 数字图片view
 */
public class NumberTextView extends LinearLayout {

    private LinearLayout numberLayout;
    /**
     * One params instance is shared by every digit view created here.
     */
    private LayoutParams digitParams;

    public NumberTextView(Context context) {
        super(context);
        init();
    }



    public NumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as the root adds the layout's children to this LinearLayout, so
        // numberLl is found among them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_number_calculator_layout, this);
        numberLayout = (LinearLayout) findViewById(R.id.numberLl);
        digitParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Every call replaces the previous digits. For example, "12" gives two images, number_1 then
     * number_2. A null string throws NullPointerException at length().
     */
    public void setNumber(String number) {
        numberLayout.removeAllViews();
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            numberLayout.addView(createDigitView(c));
        }
    }

    private ImageView createDigitView(char c) {
        ImageView digit = new ImageView(getContext());
        // A character other than 0 to 9 matches no case, so it still adds an ImageView, but one
        // with no image.
        switch (c) {
            case '0':
                digit.setImageResource(R.drawable.number_0);
                break;
            case '1':
                digit.setImageResource(R.drawable.number_1);
                break;
            case '2':
                digit.setImageResource(R.drawable.number_2);
                break;
            case '3':
                digit.setImageResource(R.drawable.number_3);
                break;
            case '4':
                digit.setImageResource(R.drawable.number_4);
                break;
            case '5':
                digit.setImageResource(R.drawable.number_5);
                break;
            case '6':
                digit.setImageResource(R.drawable.number_6);
                break;
            case '7':
                digit.setImageResource(R.drawable.number_7);
                break;
            case '8':
                digit.setImageResource(R.drawable.number_8);
                break;
            case '9':
                digit.setImageResource(R.drawable.number_9);
                break;
        }
        digit.setLayoutParams(digitParams);
        return digit;
    }

}
