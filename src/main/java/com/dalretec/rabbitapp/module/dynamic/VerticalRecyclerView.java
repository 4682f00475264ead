/*
 * A RecyclerView with nothing added; its two-argument constructor lets it be inflated from layout
 * XML.
 */
package com.dalretec.rabbitapp.module.dynamic;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalRecyclerView extends RecyclerView {

    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
