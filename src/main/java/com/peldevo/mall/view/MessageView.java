package com.peldevo.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.peldevo.mall.R;

/**
 * The home page's message entry icon.
 */
public class MessageView extends ImageView {
    public MessageView(Context context) {
        this(context, null);
    }

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.ic_message);
    }
}
