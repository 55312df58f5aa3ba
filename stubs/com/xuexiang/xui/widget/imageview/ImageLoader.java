// Stand-in for XUI's ImageLoader (com.xuexiang:xui, not served): hands image loading to Glide, as XUI's default does.
package com.xuexiang.xui.widget.imageview;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.xuexiang.xui.widget.imageview.strategy.DiskCacheStrategyEnum;

public class ImageLoader {
    private static final ImageLoader sInstance = new ImageLoader();

    public static ImageLoader get() {
        return sInstance;
    }

    public void loadImage(ImageView imageView, Object path) {
        Glide.with(imageView).load(path).into(imageView);
    }

    public void loadImage(ImageView imageView, Object path, Drawable placeholder, DiskCacheStrategyEnum strategy) {
        RequestOptions options = new RequestOptions().placeholder(placeholder)
                .diskCacheStrategy(strategy == DiskCacheStrategyEnum.NONE ? DiskCacheStrategy.NONE : DiskCacheStrategy.RESOURCE);
        Glide.with(imageView).load(path).apply(options).into(imageView);
    }
}
