package com.peldevo.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.peldevo.mall.R;

/**
 * The home page's message entry: its icon with the word 消息 below it.
 */
public class MessageView extends TextView {
    public MessageView(Context context) {
        this(context, null);
    }

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(R.string.message);
        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_message, 0, 0);
    }
}
