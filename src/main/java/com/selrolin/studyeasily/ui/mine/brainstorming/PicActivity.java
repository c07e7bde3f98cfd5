/*
 * Shows one image full screen. init reads the "path" extra and passes it with a placeholder
 * drawable to GlideUtil, which loads it into a PhotoView. The toolbar arrow and a tap on the photo
 * both close the screen. Callers must supply the image location under the "path" extra.
 */
package com.selrolin.studyeasily.ui.mine.brainstorming;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.config.GlideUtil;

import java.lang.ref.WeakReference;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

//图片预览 activity
public class PicActivity extends UserBaseActivity {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.photo_view)
    public PhotoView photoView;
    /**
     * Null when the caller sends no "path" extra; it is logged and handed to the loader as it is.
     */
    public String path; // 图片路径

    @Override
    public int intiLayout() {
        return R.layout.activity_pic;
    }

    @Override
    public BaseAction createPresenter() {
        // Returns null because this screen makes no requests and has no action object.
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initView();
    }

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;
        path = getIntent().getStringExtra("path");

        L.e("lsh-path", "path:" + path);
        GlideUtil.setImage2(mContext, path, photoView, R.drawable.noimg);

    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        // ImmersionBar gives topView the height of the status bar, so the toolbar starts below it.
        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> finish());

    }

    @Override
    public void loadView() {
        super.loadView();
        // A tap on the image closes the screen, the same as the navigation arrow.
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                PicActivity.this.finish();
            }
        });
    }
}
