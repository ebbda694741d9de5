/*
 * Contract for swapping a view in place with another and later restoring it.
 */
package com.zalronix.zyys.placeholder;

import android.content.Context;
import android.view.View;

public interface PlaceholderView {

    View getOriginalView();

    Context getContext();

    View inflateLayout(int resId);

    void showLayout(int resId);

    void showView(View view);

    View getCurrentView();

    void restore();

}
