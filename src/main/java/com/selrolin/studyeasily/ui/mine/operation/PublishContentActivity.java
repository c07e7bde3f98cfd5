/*
 * Lets a user write a comment or a reply for a course operation, with up to six images and a video
 * that only comments send. Images are uploaded as soon as they are picked: each pick result starts
 * one presenter upload per image, and showAvatar appends each returned name and server path to
 * selectedImages, counting replies in number against the size of images. The video goes straight
 * to NetClient behind a progress dialog, and its server file name is kept in uploadedVideoName.
 * submitContent joins the uploaded image names with commas and sends them through the presenter;
 * onPublishSuccess returns result 200 and closes, while onError hides the loading view.
 */
package com.selrolin.studyeasily.ui.mine.operation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selrolin.studyeasily.actions.PublishContentAction;
import com.selrolin.studyeasily.adapter.ImagePickerAdapter;
import com.selrolin.studyeasily.model.AvatarDto;
import com.selrolin.studyeasily.model.VedioDto;
import com.selrolin.studyeasily.net.WebUrlUtil;
import com.selrolin.studyeasily.ui.impl.PublishContentView;
import com.selrolin.studyeasily.ui.mine.teacher.operation.VideoChooseActivity;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.dialog.PicturesDialog;
import com.selrolin.studyeasily.util.imageloader.GlideImageLoader;
import com.syrator.garylianglib.R;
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

public class PublishContentActivity extends UserBaseActivity<PublishContentAction> implements PublishContentView {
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
    @BindView(R.id.data_ll)
    public LinearLayout dataLl;
    @BindView(R.id.emptyView)
    public EmptyView emptyView;
    @BindView(R.id.video_iv)
    public ImageView vidoeIv;
    @BindView(R.id.delete_iv)
    public ImageView deleteIv;

    /**
     * Shares the selectedImages list and maxSelectCount with the grid; a click on its add slot
     * arrives as position -1.
     */
    public ImagePickerAdapter adapter;

    //上传的图片信息
    public ArrayList<ImageItem> selectedImages;
    //图片最大选择个数
    public int maxSelectCount = 6;

    /**
     * Latest list returned by the picker or preview screen; showAvatar compares its size with
     * number to tell when a batch is done, so it must be set before any upload answers.
     */
    public ArrayList<ImageItem> images = null;
    // 已上传完成的图片数
    public int number = 0;
    /**
     * Read from the "id" extra and used as the target of both publishComment and sendReply.
     */
    public int courseOperationId;
    // 0-评论 1-回复
    public int type;
    /**
     * Local path from the video chooser's "video" extra; cleared on delete or on a failed upload.
     */
    public String videoPath;
    /**
     * Handle of the running video upload, cancelled in finish and when the dialog is dismissed
     * before the upload ends.
     */
    public SingleFileRequest request;
    /**
     * False while the video upload runs; both upload callbacks set it true before dismissing the
     * dialog, so the dismiss listener does not cancel a request that already ended.
     */
    public boolean isFinish = false;
    // 已经上传的视频名字
    public String uploadedVideoName;

    @Override
    public PublishContentAction createPresenter() {
        return new PublishContentAction(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Held through a WeakReference, so the stack alone does not keep this activity alive.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_publish_content;
    }

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;
        // Both extras default to 0, so a missing "type" is handled as a comment.
        courseOperationId = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        // ImagePicker is a shared singleton, so its settings are reset here each time this screen
        // opens.
        configureImagePicker();
        selectedImages = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selectedImages, maxSelectCount);
        pictureRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        pictureRv.setAdapter(adapter);
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.publish_content));
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so presenter events arrive only while the screen
        // is in front.
        presenter.registerEventBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregisterEventBus();
    }

    public final void submitContent() {
        // TextUtils.isEmpty only checks for null or zero length, so text made only of spaces
        // passes.
        if (TextUtils.isEmpty(contentEt.getText().toString())) {
            showToast(R.string.content_empty);
            return;
        }
        String content = contentEt.getText().toString();
        String images = "";
        // Builds a comma list of uploaded names, e.g. a, b, c gives "a,b,c"; with no images it
        // stays "".
        for (int i = 0; i < selectedImages.size(); i++) {
            ImageItem img = selectedImages.get(i);
            images = i == 0 ? img.name : images + "," + img.name;
        }
        // With no network nothing is sent and the loading view is not shown.
        if (CheckNetwork.checkNetwork2(mContext)) {
            emptyView.setLoadingShowing(true);
            switch (type) {
                // 评论
                case 0:
                    // A comment without an uploaded video sends "" as its video name.
                    String uploadedVideo = !TextUtils.isEmpty(uploadedVideoName)
                            ? uploadedVideoName : "";
                    presenter.publishComment(MySp.getToken(mContext),
                        courseOperationId, content, images, uploadedVideo);
                    break;
                // 回复
                case 1:
                    // Replies send text and images only; an uploaded video is ignored.
                    presenter.sendReply(MySp.getToken(mContext), courseOperationId, content, images);
                    break;
            }
        }
    }

    @Override
    public void onPublishSuccess() {
        Intent intent = new Intent();
        intent.putExtra("new", 1);
        // Result code 200 with "new" set to 1 lets the caller know something was published.
        setResult(200, intent);
        finish();
    }

    @Override
    public void onError(String message, int code) {
        // Hides the loading view started by submitContent or uploadImages.
        emptyView.hide();
        showToast(message);
    }

    @Override
    public void loadView() {
        super.loadView();
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the free slots as the pick limit, e.g. 2 images already chosen gives 6 -
                // 2 = 4.
                onImageItemClick(position, maxSelectCount - selectedImages.size(), adapter);
            }

            @Override
            public void onItemDelete(int pos) {
                // Removes the image only from the local list; nothing is sent to the server.
                selectedImages.remove(pos);
                adapter.setImages(selectedImages);
            }
        });
    }

    /**
     * 图片项点击：-1 时弹出选图弹窗，其他位置进入预览
     */
    public final void onImageItemClick(int position, int selectLimit, ImagePickerAdapter adapter) {
        // Position -1 is the add slot; any other position opens the preview, which answers on
        // request 101.
        if (position != -1) {
            Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
            // The cast needs the adapter to return an ArrayList, since the extra must be
            // serializable.
            intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intentPreview.putExtra("selected_image_position", position);
            intentPreview.putExtra("extra_from_items", true);
            startActivityForResult(intentPreview, 101);
        } else {
            showPicturesDialog(selectLimit);
        }
    }

    @OnClick({R.id.publish_tv, R.id.video_iv, R.id.delete_iv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.video_iv:
                Intent videoIntent = new Intent(this, VideoChooseActivity.class);
                startActivityForResult(videoIntent, 201);
                break;
            case R.id.delete_iv:
                // Clearing both fields makes the next submit send an empty video name.
                videoPath = null;
                uploadedVideoName = null;
                vidoeIv.setImageResource(R.drawable.icon_add_video);
                // Re-enables the picker button that showUploadedVideo disabled.
                vidoeIv.setEnabled(true);
                deleteIv.setVisibility(View.GONE);
                break;
            case R.id.publish_tv:
                submitContent();
                break;
        }
    }

    /**
     * 设置选取图片参数
     */
    public final void configureImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        // Global limit; openCamera and openGallery later overwrite it with the number of free
        // slots.
        imagePicker.setSelectLimit(maxSelectCount);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        // Crop box and output size; setCrop(false) above keeps cropping off.
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(280);
        imagePicker.setOutPutY(280);
    }

    /**
     * 图片选择弹窗
     */
    public final void showPicturesDialog(int selectLimit) {
        PicturesDialog dialog = new PicturesDialog(this, R.style.DialogTheme);
        dialog.setOnClickListener(new PicturesDialog.OnClickListener() {
            @Override
            public void onCameraClick() {
                openCamera(selectLimit);
            }

            @Override
            public void onGalleryClick() {
                openGallery(selectLimit);
            }
        });
        dialog.show();
    }

    /**
     * 打开相机
     */
    public final void openCamera(int selectLimit) {
        //打开选择,本次允许选择的数量
        ImagePicker.getInstance().setSelectLimit(selectLimit);
        // The limit set above stays in the singleton until it is set again.
        Intent intent = new Intent(mContext, ImageGridActivity.class);
        //是否是直接打开相机
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, 100);
    }

    /**
     * 打开图库
     */
    public final void openGallery(int selectLimit) {
        //打开选择,本次允许选择的数量
        ImagePicker.getInstance().setSelectLimit(selectLimit);
        Intent intent = new Intent(mContext, ImageGridActivity.class);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    uploadImages(images);
                }
            }
            //预览图片返回
        } else if (resultCode == 1005) {
            if (data != null && requestCode == 101) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // The preview returns the whole list after its deletions, so it replaces
                    // selectedImages rather than being appended.
                    selectedImages.clear();
                    selectedImages.addAll(images);
                    adapter.setImages(selectedImages);
                }
            }
        } else if (requestCode == 201) {
            // The result code is not checked here; a null intent is simply skipped.
            if (data != null) {
                videoPath = data.getStringExtra("video");
                uploadVideo();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        hideInput();
        // 取消上传操作
        NetClient.getInstance().cancelRequests(request);
    }

    /**
     * 批量上传图片
     */
    public final void uploadImages(List<ImageItem> list) {
        // Resets the reply counter for the new batch that showAvatar counts against.
        number = 0;
        if (CheckNetwork.checkNetwork2(mContext)) {
            // The loading view is shown once for the batch and hidden by showAvatar after the last
            // reply or by onError.
            emptyView.setLoadingShowing(true);
        }
        for (int i = 0; i < list.size(); i++) {
            // The network is checked again before each image upload.
            if (CheckNetwork.checkNetwork2(mContext)) {
                presenter.uploadCommentImage(MySp.getToken(mActicity), images.get(i).path);
            }
        }
    }

    @Override
    public void showAvatar(AvatarDto dto) {
        // Counts replies; e.g. with 3 images picked, the third reply makes number 3, equal to
        // images.size(), so loading hides and the counter resets.
        number = number + 1;
        ImageItem item = new ImageItem();
        // The name is what submitContent sends; src is the server path the grid shows.
        item.name = dto.getData().getName();
        item.path = dto.getData().getSrc();
        selectedImages.add(item);

        if (images.size() == number) {
            emptyView.hide();
            number = 0;
        }
        adapter.setImages(selectedImages);
    }

    public final void uploadVideo() {
        if (CheckNetwork.checkNetwork2(mContext)) {
            // loadDialog sets up tipDialog, which the listener and progress callback below use.
            loadDialog(ResUtil.getString(R.string.uploading));
            isFinish = false;
            // Closing the dialog before a callback has run cancels the upload.
            tipDialog.setOnDismissListener(dialog -> {
                L.e("xx", "setOnDismissListener..." + isFinish);
                if (!isFinish) {
                    NetClient.getInstance().cancelRequests(request);
                }
            });

            Map<String, String> headerMap = new HashMap<>();
            // The saved token goes in the Authorization header, as the presenter calls also pass
            // it.
            headerMap.put("Authorization", MySp.getToken(this));
            String url = WebUrlUtil.apiFallbackUrl + "upload/lesson/operation/comment/video";
            request = NetClient.getInstance().executeSingleFileRequest(url,
                videoPath, headerMap, progress -> {
                    L.i("SingleFileRequest", "上传进度 " + progress);
                    tipDialog.setTipTxt(ResUtil.getString(R.string.uploading) + progress + "%");
                }, new ResponseListener<VedioDto>() {
                    @Override
                    public void success(VedioDto response) {
                        L.i("SingleFileRequest", "上传成功 " + response.toString());
                        // Set before dismiss so the dismiss listener leaves the request alone.
                        isFinish = true;
                        tipDialog.dismiss();
                        showUploadedVideo(response);
                    }

                    @Override
                    public void error(Exception e) {
                        L.i("SingleFileRequest", "上传异常 " + e.getMessage());
                        isFinish = true;
                        tipDialog.dismiss();
                        showVideoUploadError();
                    }
                });
        }
    }

    public final void showVideoUploadError() {
        // Dropping the path leaves the picker button enabled for another try.
        videoPath = null;
        loadDiss();
        showToast(R.string.video_upload_fail);
    }

    public final void showUploadedVideo(VedioDto vedioDto) {
        loadDiss();
        // Shows the server copy through Glide and disables the picker until delete_iv is pressed.
        Glide.with(mContext).load(vedioDto.getData().getSrc()).into(vidoeIv);
        deleteIv.setVisibility(View.VISIBLE);
        vidoeIv.setEnabled(false);
        // File name that submitContent sends with a comment.
        uploadedVideoName = vedioDto.getData().getFileName();
    }
}
