package com.peldevo.mall.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideDataBindingUtil {
    /**
     * Bound from the layouts: loads url into view, and a null url clears it.
     */
    public static void imgUlr(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
