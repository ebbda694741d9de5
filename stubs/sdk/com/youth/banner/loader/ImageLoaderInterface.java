/*
 * Not Serializable, unlike the real interface.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for com.youth.banner's page view maker (see Banner): makes a page's view and draws an image path in it.
 */
public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
