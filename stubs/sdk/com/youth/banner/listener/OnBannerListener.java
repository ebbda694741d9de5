package com.youth.banner.listener;

/**
 * Stand-in for com.youth.banner's click listener (see Banner): the tapped page's position.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
