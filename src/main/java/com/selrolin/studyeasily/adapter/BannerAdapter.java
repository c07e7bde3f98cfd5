/*
 * Fills each banner slide by loading its image string into the slide's ImageView through
 * GlideUtil, with a default banner drawable as the fallback image.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.selrolin.studyeasily.R;
import com.syrator.garylianglib.util.config.GlideUtil;

public class BannerAdapter implements BGABanner.Adapter<ImageView,String> {

    public Context context;

    public BannerAdapter(Context context){
        this.context=context;
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        GlideUtil.setImage(context,model,itemView,R.drawable.icon_default_index_banner);
    }

}
