/*
 * This stub has no loading methods, unlike the framework's loader, which loads and clears images
 * through a strategy.
 */
package com.jess.arms.widget.imageloader;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stand-in for the MVP framework's image loader. Screens and adapters load their pictures with
 * Glide directly; presenters only receive this injectable handle.
 */
@Singleton
public class ImageLoader {

    @Inject
    public ImageLoader() {
    }
}
