/*
 * Lets the image picker library draw images through Glide. displayImage loads the path as given,
 * using a default image as both the placeholder and the error fallback. displayImagePreview treats
 * the path as a local file and loads it as a file Uri. Both cache on disk with
 * DiskCacheStrategy.ALL, which keeps the source image and the transformed results.
 */
package com.selrolin.studyeasily.util.imageloader;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selrolin.studyeasily.R;
import com.syrator.garylianglib.util.config.GlideApp;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        GlideApp.with(activity)                             //配置上下文
                .load(path)      //加载图片
                .error(R.mipmap.default_image1)            //设置错误图片
                .placeholder(R.mipmap.default_image1)      //设置占位图片
                .diskCacheStrategy(DiskCacheStrategy.ALL)  //设置缓存策略
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        GlideApp.with(activity).load(Uri.fromFile(new File(path))).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
