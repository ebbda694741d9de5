/*
 * Loads a URL into an ImageView with Glide, bound to one activity.
 */
package com.zalronix.zyys.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalronix.zyys.R;

/**
 * Loads the images of question rows (stems, choices, explanations) into their ImageViews with Glide.
 */
public class QuestionImageLoader {

    private final Activity activity;

    public QuestionImageLoader(Activity activity) {
        this.activity = activity;
    }

    public void loadImage(ImageView imageView, String url) {
        // Glide.with(activity) ties the request to the activity's lifecycle; light gray fills the
        // view while loading and after a failure.
        Glide.with(activity).load(url).placeholder(R.color.lightgray).error(R.color.lightgray).into(imageView);
    }
}
