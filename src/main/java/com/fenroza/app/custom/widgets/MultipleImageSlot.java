package com.fenroza.app.custom.widgets;

import app.features.posts.create.listeners.ImagePagerAdapter;

/**
 * The pager listener of a MultipleImageView; the page click listeners reach that view's listener
 * through multipleImageView.
 */
public abstract class MultipleImageSlot implements ImagePagerAdapter.PagerItemListener {
    public final MultipleImageView multipleImageView;

    public MultipleImageSlot(MultipleImageView multipleImageView) {
        this.multipleImageView = multipleImageView;
    }
}
