/*
 * Loads an image model into an ImageView through Glide with one of four option sets: centre-crop,
 * fit-centre, circle crop, or centre-crop with rounded corners. Each public method builds a
 * RequestOptions that also uses the placeholder resource as the error image, then hands it to
 * load. load starts Glide.with(context), so the request follows that context's lifecycle.
 */
package com.syrator.garylianglib.util.config;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading shortcuts: the placeholder shows while loading and when the load fails.
 */
public class GlideUtil {
    private static final int DEFAULT_RADIUS_DP = 6;

    /** Fills the view, cropped to its shape. */
    public static void setImage(Context context, Object model, ImageView view, int placeholder) {
        load(context, model, view, new RequestOptions().centerCrop().placeholder(placeholder).error(placeholder));
    }

    /** Shows the whole image (for zoomable photo views). */
    public static void setImage2(Context context, Object model, ImageView view, int placeholder) {
        load(context, model, view, new RequestOptions().fitCenter().placeholder(placeholder).error(placeholder));
    }

    /** Cropped to a circle (avatars, logos). */
    public static void setImageCircle(Context context, Object model, ImageView view, int placeholder) {
        load(context, model, view, RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder));
    }

    public static void setRoundedImage(Context context, Object model, ImageView view, int placeholder) {
        setRoundedImage(context, model, view, placeholder, DEFAULT_RADIUS_DP);
    }

    /** Cropped with rounded corners of radiusDp. */
    public static void setRoundedImage(Context context, Object model, ImageView view, int placeholder, int radiusDp) {
        // Converts dp to pixels, rounding to nearest: radiusDp 6 at density 2.75 gives 6*2.75+0.5
        // = 17.0, so 17 px. Math.max keeps the result at least 1 px, so a radius of 0 or below
        // still yields a 1 px corner.
        int radius = Math.max(1, (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f));
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // bitmap and so fall on the view's edges.
        load(context, model, view, new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius))
                .placeholder(placeholder).error(placeholder));
    }

    private static void load(Context context, Object model, ImageView view, RequestOptions options) {
        // Glide.with on a destroyed Activity throws, so the call returns early and the view keeps
        // whatever it showed.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        Glide.with(context).load(model).apply(options).into(view);
    }
}
