/*
 * Lists the device's videos in a four-column grid and returns the one the user picks to the
 * calling screen. init starts a background HandlerThread and then calls loadVideos, which either
 * posts a scan onto that thread or asks for storage read permission; onRequestPermissionsResult
 * retries the load once permission is granted. The scan result travels back to the main thread
 * through listHandler, which fills the adapter or shows the empty view. The confirm button runs
 * confirmSelection, which validates the adapter's selected item and finishes with its path as the
 * result, and onDestroy stops the background thread.
 */
package com.selrolin.studyeasily.ui.mine.teacher.operation;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.adapter.VideoEditerListAdapter;
import com.selrolin.studyeasily.model.VideoFileInfo;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.video.VideoEditerMgr;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 视频选择页
 */
public class VideoChooseActivity extends UserBaseActivity {
    /**
     * Log tag, taken from the simple class name.
     */
    public static final String TAG = VideoChooseActivity.class.getSimpleName();

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.video_rv)
    public RecyclerView videoRv;
    @BindView(R.id.data_ll)
    public LinearLayout dataLl;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    /**
     * Grid adapter that holds the scanned list and the user's current selection, which
     * confirmSelection reads.
     */
    public VideoEditerListAdapter mAdapter;
    /**
     * Background thread that runs the video scan off the main thread; its looper backs mHandler.
     */
    public HandlerThread mHandlerThread;
    public Handler mHandler;

    /**
     * Butter Knife routes clicks on the confirm view here through the generated binding.
     */
    @OnClick({R.id.tv_sure})

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                confirmSelection();
                break;
        }
    }

    /**
     * The checks run in order: a selection must exist, it must not be broken, and its file must
     * still exist on disk. Each failure shows a toast and keeps the screen open. Only when all
     * three pass is the path put under the "video" extra, the result set with code 201, and the
     * activity finished.
     */
    public final void confirmSelection() {
        //返回选中的视频文件
        Intent intent = new Intent();
        final VideoFileInfo video = mAdapter.getSelectedItem();
        if (video == null) {
            showToast("请选择视频");
            return;
        }
        if (video == null) {
            L.d(TAG, "select file null");
            return;
        }
        // isBroken may open the file with MediaMetadataRetriever, so on the main thread this can
        // read the file when the stored duration is zero.
        if (isBroken(video)) {
            showToast("该视频文件已经损坏");
            return;
        }

        L.e("lgc", "时间  " + video.getDuration());
        // The file is checked again here because it can be removed between scanning and
        // confirming.
        File f = new File(video.getFilePath());
        if (!f.exists()) {
            showToast("选择的文件不存在");
        } else {
            intent.putExtra("video", video.getFilePath());
            setResult(201, intent);
            finish();
        }

    }

    /**
     * Posts to mHandler, so it must only run after init has created the background thread.
     */
    public final void loadVideos() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // The scan runs on the background thread. Its list is wrapped in a Message and handed
            // to listHandler so that the adapter is updated on the main thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ArrayList<VideoFileInfo> localVideos = VideoEditerMgr.getAllVideos(VideoChooseActivity.this);
                    Message message = new Message();
                    message.obj = localVideos;
                    listHandler.sendMessage(message);
                }
            });
        } else {
            // Runtime permission requests exist from API 23 on; request code 1 comes back to
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }
    }

    /**
     * Created with no looper argument while the activity is constructed, so it handles messages on
     * the main thread. It receives the scan list from loadVideos; when the adapter ends up with
     * zero items, it hides the data area and shows the empty view.
     */
    public Handler listHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ArrayList<VideoFileInfo> videos = (ArrayList<VideoFileInfo>) msg.obj;
            mAdapter.setData(videos);
            if (mAdapter.getItemCount() == 0) {
                dataLl.setVisibility(View.GONE);
                emptyView.show(R.mipmap.not_layout, "暂无视频");
            }
        }
    };

    @Override
    public void init() {
        super.init();
        // The thread must be started before getLooper is called, or there is no looper to attach
        // mHandler to.
        mHandlerThread = new HandlerThread("LoadList");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        videoRv.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new VideoEditerListAdapter(this);
        videoRv.setAdapter(mAdapter);
        // Loading comes last because it posts to mHandler and fills mAdapter, and both are created
        // just above.
        loadVideos();
    }

    @Override
    public BaseAction createPresenter() {
        // Returns no presenter; this screen drives its own loading.
        return null;
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.all_video));
        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void onDestroy() {
        // Queued scans are dropped before the thread quits, so none of them run after the activity
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        mHandlerThread.quit();
        mHandlerThread = null;
        super.onDestroy();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_video_choose;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Glide image loading is paused while the screen is hidden and resumed in onResume.
        Glide.with(this).pauseRequests();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked because a single permission is requested; a denial
        // leaves the list unloaded.
        if (grantResults != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadVideos();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Glide.with(this).resumeRequests();
    }

    /**
     * A stored nonzero duration counts as healthy without opening the file. With duration 0, the
     * method reads the duration metadata instead. A file that cannot be opened, has no duration
     * entry, or reports "0" counts as broken; metadata "15320", for example, gives false.
     */
    public boolean isBroken(VideoFileInfo fileInfo) {
        if (fileInfo.getDuration() == 0) {
            // 时长为0时再从文件读取时长来判断是否损坏
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                try {
                    mediaMetadataRetriever.setDataSource(fileInfo.getFilePath());
                } catch (Exception e) {
                    return true;
                }
                String timeStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (TextUtils.isEmpty(timeStr))
                    return true;
                return Integer.valueOf(timeStr) == 0;
            } finally {
                // The retriever is released on every path, including the early returns; a failure
                // while releasing is only logged.
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception e) {
                    L.d(TAG, "retriever release failed");
                }
            }
        }
        return false;
    }
}
