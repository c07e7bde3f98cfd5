/*
 * Builds a practical operation entry for a course chapter from three required text fields, up to
 * six images and at most one video, then submits it through the presenter. Pictures come back from
 * the picker activities to onActivityResult. Each picked image is uploaded through the presenter,
 * and every success returns in showAvatar, which adds the server name and address to
 * selectedImages. That list object is shared with the grid adapter. The video is uploaded directly
 * with NetClient under a progress dialog, and the request handle is kept so that dismissing the
 * dialog or finishing the screen cancels it. Submitting reads the image names back from the
 * adapter and adds videoName.
 */
package com.selrolin.studyeasily.ui.mine.teacher.operation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.PracticalOperationListAction;
import com.selrolin.studyeasily.adapter.ImagePickerAdapter;
import com.selrolin.studyeasily.model.AvatarDto;
import com.selrolin.studyeasily.model.PracticalOperationDto;
import com.selrolin.studyeasily.model.VedioDto;
import com.selrolin.studyeasily.model.commit.CreateOperationSubmitDto;
import com.selrolin.studyeasily.net.WebUrlUtil;
import com.selrolin.studyeasily.ui.impl.PracticalOperationListView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.dialog.PicturesDialog;
import com.selrolin.studyeasily.util.imageloader.GlideImageLoader;
import com.syrator.garylianglib.okhttp.NetClient;
import com.syrator.garylianglib.okhttp.common.listener.ResponseListener;
import com.syrator.garylianglib.okhttp.internal.request.SingleFileRequest;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the list view callbacks of PracticalOperationListAction, but only the upload, create
 * and error callbacks do anything on this screen.
 */
public class AddPracticalOperationActivity extends UserBaseActivity<PracticalOperationListAction> implements
        PracticalOperationListView {

    /**
     * Total image capacity, used by the adapter and the picker; the click handler passes the slots
     * still free, so with 2 selected the picker may return at most 4.
     */
    public int maxImageCount = 6;
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.picture_rv)
    public RecyclerView pictureRv;

    @BindView(R.id.content_et)
    public EditText contentEt;
    @BindView(R.id.steps_et)
    public EditText stepsEt;
    @BindView(R.id.attention_et)
    public EditText attentionEt;
    @BindView(R.id.vidoe_iv)
    public ImageView vidoeIv;
    @BindView(R.id.delete_iv)
    public ImageView deleteIv;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    /**
     * Holds items built from upload responses, with path set to the server src, not to local
     * files; the adapter is given this same list object.
     */
    public ArrayList<ImageItem> selectedImages;//保存用户选择的照片
    public ImagePickerAdapter adapter;
    /**
     * The last batch returned by the picker or the preview; showAvatar compares its size with the
     * success counter to decide when the batch is done.
     */
    public ArrayList<ImageItem> images = null;//存放的是用户选中的图片

    /**
     * Local path of the picked video; only the server-side videoName below is ever submitted.
     */
    public String videoPath;
    public String videoName;
    public long id;//课程章节id
    /**
     * Counts successful image uploads in the current batch; reset when a batch starts and again
     * when it completes.
     */
    public int number = 0;//上传成功后照片的数量
    /**
     * Tells the dialog dismiss listener whether the video upload ended by itself; while false, a
     * dismiss cancels the running request.
     */
    public boolean isFinish = false;
    /**
     * Handle of the running video upload, cancelled on dialog dismiss or in finish.
     */
    public SingleFileRequest request;

    @Override
    public void init() {
        super.init();

        // Falls back to 0 when the intent carries no id.
        id = getIntent().getLongExtra("id", 0);//课程章节id
        mActicity = AddPracticalOperationActivity.this;
        mContext = AddPracticalOperationActivity.this;

        initImagePicker();

        selectedImages = new ArrayList<>();
        // The adapter works on the selectedImages reference itself, so later add, remove and clear
        // calls followed by setImages refresh the grid.
        adapter = new ImagePickerAdapter(AddPracticalOperationActivity.this, selectedImages, maxImageCount);

        // Shows the pictures in a grid of four columns.
        pictureRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        pictureRv.setAdapter(adapter);
        hideInput();
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();

        fTitleTv.setText(ResUtil.getString(R.string.add_operation));
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void loadView() {
        super.loadView();

        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //打开选择
                handlePictureClick(position, maxImageCount - selectedImages.size(), adapter);
            }

            @Override
            public void onItemDelete(int position) {
                // Removing here also drops the picture from the next submit, because isEmpty reads
                // names from adapter.getImages().
                selectedImages.remove(position);
                adapter.setImages(selectedImages);
            }
        });
    }

    //初始化设置选择图片控件
    public final void initImagePicker() {
        // The picker is a shared singleton; openCamera and openGallery overwrite the select limit
        // set here every time they run.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);//允许裁剪
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxImageCount);//选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状,矩形
        // The crop frame is 800 by 800, and the saved output is 280 by 280.
        imagePicker.setFocusWidth(800);//裁剪框的宽度
        imagePicker.setFocusHeight(800);//裁剪框的高度
        imagePicker.setOutPutX(280);
        imagePicker.setOutPutY(280);
    }

    @OnClick({R.id.submit, R.id.vidoe_iv, R.id.delete_iv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // Validates the three fields and sends the entry only if all of them are filled.
                isEmpty();
                break;
            case R.id.vidoe_iv://视频
                // Request code 201 routes the picked video to the upload branch of
                // onActivityResult.
                startActivityForResult(new Intent(AddPracticalOperationActivity.this, VideoChooseActivity.class), 201);
                break;
            case R.id.delete_iv://删除视频
                videoName = null;
                videoPath = null;
                // Re-enables the add-video button that showVideo disabled; with videoName null,
                // the submit sends an empty video list.
                vidoeIv.setEnabled(true);
                vidoeIv.setImageResource(R.drawable.icon_add_video);
                deleteIv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 显示选择对话框，图片
     */
    public final void showPickerDialog(final int position) {
        PicturesDialog picDailog = new PicturesDialog(AddPracticalOperationActivity.this, R.style.DialogTheme);
        picDailog.setOnClickListener(new PicturesDialog.OnClickListener() {

            @Override
            public void onGalleryClick() {//从相册中选择
                openGallery(position);
            }

            @Override
            public void onCameraClick() {//拍照
                openCamera(position);
            }
        });
        picDailog.show();
    }

    /**
     * 打开相机
     */
    public final void openCamera(int avaliable) {
        // Limiting the selection to the free slots keeps the total at or below maxImageCount.
        ImagePicker.getInstance().setSelectLimit(avaliable);//设置最大照片数
        Intent openCameraIntent = new Intent(AddPracticalOperationActivity.this, ImageGridActivity.class);
        openCameraIntent.putExtra("TAKE", true);// 是否是直接打开相机
        startActivityForResult(openCameraIntent, 100);
    }

    /**
     * 打开相册
     */
    public final void openGallery(int avaliable) {
        ImagePicker.getInstance().setSelectLimit(avaliable);//设置最大照片数
        Intent openAlbumIntent = new Intent(AddPracticalOperationActivity.this, ImageGridActivity.class);
        startActivityForResult(openAlbumIntent, 100);
    }

    public final void handlePictureClick(final int position, final int avaliable, ImagePickerAdapter adapter) {
        // The add tile offers camera or gallery; a picture tile opens the delete-capable preview
        // with request code 101.
        if (position == -1) {//点击+添加
            showPickerDialog(avaliable);
        } else {
            Intent intent = new Intent(AddPracticalOperationActivity.this, ImagePreviewDelActivity.class);
            // The preview receives the adapter's current list and the tapped index, and returns
            // the list that remains after any deletes.
            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, 101);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picks are accepted only for request 100; the batch is stored in images before upload
        // because showAvatar counts against it.
        if (resultCode == 1004) {//选照片
            if (data != null && requestCode == 100) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    uploadImages(images);
                }
            }
        } else if (resultCode == 1005) {//照片删除
            if (data != null && requestCode == 101) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // Clearing and refilling keeps the same list object the adapter holds, rather
                    // than replacing it.
                    selectedImages.clear();//清除再重新设置对象
                    selectedImages.addAll(images);
                    adapter.setImages(selectedImages);
                }
            }
        } else if (data != null && requestCode == 201) {
            videoPath = data.getStringExtra("video");
            uploadVideo(videoPath);
        }
    }

    //上传选取的图片
    public final void uploadImages(List<ImageItem> list) {
        number = 0;
        // The loading view appears only when the network is up, and each upload checks the network
        // again before it is sent.
        if (CheckNetwork.checkNetwork2(mContext)) {
            emptyView.setLoadingShowing(true);
        }
        for (int i = 0; i < list.size(); i++) {
            if (CheckNetwork.checkNetwork2(mContext)) {
                // One request is made per picture; each success calls showAvatar in turn.
                presenter.uploadOperationImage(MySp.getToken(mActicity), images.get(i).path);
            }
        }
    }

    //显示图片
    @Override
    public void showAvatar(AvatarDto dto) {
        // For example, with 3 pictures picked, the third success makes number 3, equal to
        // images.size(), so the loading view is hidden and the counter resets.
        number++;
        L.e("lgh", "number = " + number);
        ImageItem item = new ImageItem();
        item.name = dto.getData().getName();
        item.path = dto.getData().getSrc();
        selectedImages.add(item);
        adapter.setImages(selectedImages);

        if (images.size() == number) {
            emptyView.hide();
            number = 0;
        }
    }

    /**
     * 所填项是否填写
     */
    public final void isEmpty() {
        // Fields are checked in order, and the first empty one shows its own toast and stops the
        // submit.
        if (TextUtils.isEmpty(contentEt.getText().toString())) {
            showToast(R.string.operation_content_empty);
            return;
        }

        if (TextUtils.isEmpty(stepsEt.getText().toString())) {
            showToast(R.string.operation_steps_empty);
            return;
        }


        if (TextUtils.isEmpty(attentionEt.getText().toString())) {
            showToast(R.string.operation_attention_empty);
            return;
        }

        CreateOperationSubmitDto dto = new CreateOperationSubmitDto();
        dto.setContent(contentEt.getText().toString());
        // The submit type is fixed at 2 for this screen.
        dto.setSubmitType(2);
        dto.setCourseChapterId(id);
        dto.setSteps(stepsEt.getText().toString());
        dto.setMatters(attentionEt.getText().toString());

        List<CreateOperationSubmitDto.ImageListBean> list = new ArrayList<>();
        // These names are the server names stored by showAvatar, not local file names.
        if (adapter.getImages().size() != 0) {
            for (int i = 0; i < adapter.getImages().size(); i++) {
                list.add(new CreateOperationSubmitDto.ImageListBean(adapter.getImages().get(i).getName()));
            }
        }
        dto.setImageList(list);

        List<CreateOperationSubmitDto.VideoListBean> l = new ArrayList<>();
        // The video list has one entry only after a successful video upload, otherwise it is
        // empty.
        if (!TextUtils.isEmpty(videoName)) {
            l.add(new CreateOperationSubmitDto.VideoListBean(videoName));
        }
        dto.setVideoList(l);

        // Without network the submit does nothing and shows no message here.
        if (CheckNetwork.checkNetwork2(mContext)) {
            emptyView.setLoadingShowing(true);
            presenter.createOperation(MySp.getToken(mContext), dto);
        }
    }

    //视频上传调用
    public final void uploadVideo(String videoPath) {
        if (CheckNetwork.checkNetwork2(mContext)) {
            loadDialog(ResUtil.getString(R.string.uploading));
            isFinish = false;
            // A dismiss before success or error counts as the user cancelling, so the pending
            // upload is dropped.
            tipDialog.setOnDismissListener(dialog -> {
                L.e("xx", "setOnDismissListener..." + isFinish);
                if (!isFinish) {
                    NetClient.getInstance().cancelRequests(request);
                }
            });

            Map<String, String> lgcHeadMap = new HashMap<>();
            // The stored token goes in the Authorization header of the multipart upload.
            lgcHeadMap.put("Authorization", MySp.getToken(AddPracticalOperationActivity.this));

            request = NetClient.getInstance().executeSingleFileRequest(WebUrlUtil.apiFallbackUrl + "upload/lesson/operation/video",
                    videoPath, lgcHeadMap, (p) -> {
                        L.i("SingleFileRequest", "上传进度 " + p);
                        // The progress value is appended to the label, so 45 shows as the
                        // uploading text followed by 45%.
                        tipDialog.setTipTxt(ResUtil.getString(R.string.uploading) + p + "%");
                    }, new ResponseListener<VedioDto>() {
                        @Override
                        public void success(VedioDto response) {
                            L.i("SingleFileRequest", "上传成功 " + response.toString());
                            // isFinish is set before dismiss so the dismiss listener does not
                            // cancel a request that has already completed.
                            isFinish = true;
                            tipDialog.dismiss();
                            showVideo(response);
                        }

                        @Override
                        public void error(Exception e) {
                            L.i("SingleFileRequest", "上传异常 " + e.getMessage());
                            isFinish = true;
                            tipDialog.dismiss();
                            notifyUploadFailed();
                        }
                    });
        }
    }


    public final void notifyUploadFailed() {
        // Clearing the path leaves no video attached; the add button stays enabled because
        // showVideo never ran.
        videoPath = null;
        loadDiss();

        showToast(R.string.video_upload_fail);
    }

    public final void showVideo(VedioDto dto) {
        loadDiss();
        // The returned src is loaded into the add button, which is disabled until the delete icon
        // is pressed.
        Glide.with(mContext).load(dto.getData().getSrc()).into(vidoeIv);
        deleteIv.setVisibility(View.VISIBLE);
        vidoeIv.setEnabled(false);

        videoName = dto.getData().getName();
    }

    @Override
    public void onError(String e, int code) {
        // Hides both loading indicators, because the error can come from an image upload or from
        // the create call.
        emptyView.hide();
        loadDiss();
        showToast(e);
    }

    @Override
    public void onOperationCreated() {
        emptyView.hide();
        showToast(R.string.operation_publish_success);

        // The plain Handler posts to the current thread's looper and closes the screen 500 ms
        // after the success toast.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }

        }, 500);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_add_practical_operation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers the screen in the shared activity stack by weak reference, then builds the
        // page.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter's event bus is registered only between onResume and onPause.
        if (presenter != null) {
            presenter.registerEventBus();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.unregisterEventBus();
        }
    }

    @Override
    public PracticalOperationListAction createPresenter() {
        return new PracticalOperationListAction(this, this);
    }

    /**
     * The list callbacks that follow have no effect on this screen.
     */
    @Override
    public void showOperationList(PracticalOperationDto dto) {

    }

    @Override
    public void onOperationListEmpty() {

    }

    @Override
    public void showListLoading() {

    }

    @Override
    public void finish() {
        // Hides the keyboard and cancels any video upload still running before the screen closes.
        hideInput();//销毁的时候隐藏输入法
        NetClient.getInstance().cancelRequests(request);
        super.finish();
    }
}
