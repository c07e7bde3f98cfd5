/*
 * Group-chat screen for one brainstorming group. init reads the "content", "theme" and "id"
 * extras, fills the detail list from a bundled asset file, then asks the presenter to join the
 * group. The presenter answers through showAddGroupMessage, which reveals the chat area and adds a
 * ChatFragment for the returned group id. Text typed in that fragment is sent as message type 1.
 * An image is first uploaded, and showAvatar then sends the uploaded name as type 2. A separate
 * pick flow opens a bottom dialog, then an image picker, and handles the result in
 * onActivityResult.
 */
package com.selrolin.studyeasily.ui.mine.brainstorming;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.BrainStormAction;
import com.selrolin.studyeasily.adapter.BrainstormingDetailAdapter;
import com.selrolin.studyeasily.model.AddGroupMesageDto;
import com.selrolin.studyeasily.model.AvatarDto;
import com.selrolin.studyeasily.model.BrainListDto;
import com.selrolin.studyeasily.model.BrainstormingDetailDto;
import com.selrolin.studyeasily.model.GroupDto;
import com.selrolin.studyeasily.ui.im.ChatFragment;
import com.selrolin.studyeasily.ui.im.EaseChatFragment;
import com.selrolin.studyeasily.ui.impl.BrainStormView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.json.GetJsonDataUtil;
import com.selrolin.studyeasily.util.photo.PicUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

//群聊 消息
public class BrainstormingMessageActivity extends UserBaseActivity<BrainStormAction> implements BrainStormView {
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.detail_rv)
    public RecyclerView detailRv;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.f_right_iv)
    public ImageView fRightIv;

    @BindView(R.id.container)
    public LinearLayout container; //聊天区域
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.iv_image)
    public ImageView ivImage;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    /**
     * -1 when the "id" extra is absent; this value goes with the join request and with every
     * message sent.
     */
    public int id;//群ID

    public ChatFragment chatFragment;

    public BrainstormingDetailAdapter detailAdapter;
    //图片
    public static int pickMode = -1;
    public static boolean pickConfirmed = true;  //选择确定
    /**
     * Only gallery results are appended here; camera results are not.
     */
    public ArrayList<ImageItem> selectedImages = new ArrayList<>(); //选择的图片
    /**
     * Holds the items from the latest picker result.
     */
    public ArrayList<ImageItem> images = null;

    /**
     * Starts from the intent extras and is replaced by the server's values in showAddGroupMessage;
     * the right icon forwards whichever value it holds at that moment.
     */
    public String content = "";
    public String theme;

    /**
     * One handler serves both the image icon and the right title icon; the binding class attaches
     * it through debounced listeners.
     */
    @OnClick({R.id.iv_image, R.id.f_right_iv})
    public void OnOlick(View v) {
        switch (v.getId()) {
            case R.id.iv_image:
                showPhotoChoiceDialog();
                break;
            case R.id.f_right_iv:
                // Before the join reply this passes the intent's theme and content; after it, the
                // server's.
                Intent intent = new Intent(mContext, BrainstormingDetailActivity.class);
                intent.putExtra("theme", theme);
                intent.putExtra("content", content);
                startActivity(intent);
                break;
        }
    }


    @Override
    public int intiLayout() {
        return R.layout.activity_brainstorming_message;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initView();
    }

    @Override
    public void finish() {
        // The keyboard is hidden after super.finish, so leaving the screen closes it, including
        // through the toolbar arrow.
        super.finish();
        hideInput();
    }

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;

        content = getIntent().getStringExtra("content");
        theme = getIntent().getStringExtra("theme");
        id = getIntent().getIntExtra("id", -1);

        detailAdapter = new BrainstormingDetailAdapter(R.layout.item_group_chat_detail, mContext);
        detailRv.setLayoutManager(new LinearLayoutManager(mContext));
        detailRv.setAdapter(detailAdapter);
        // The list shows data from the bundled asset file, not from the join response.
        detailAdapter.setData(loadDetailList());


        // The loading state switched on in requestDetail is switched off in
        // showAddGroupMessage or onError.
        requestDetail();
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.statusBarColor(R.color.color_main).fullScreen(false).addTag("resetpasswords").init();
        // Navigation goes through finish, so the keyboard is hidden on this path too.
        toolbar.setNavigationOnClickListener(v -> finish());

        // Selecting the title view is what lets a marquee title scroll, if the layout gives it
        // one.
        fTitleTv.setSelected(true);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1004 carries the picked items under "extra_result_items" and is read only
        // for request code 100, which openCamera and openGallery both use; 1005 is only logged.
        if (resultCode == 1004) {
            L.e("xx", "添加图片返回....");
            if (data != null && requestCode == 100) {
                //添加图片返回
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                L.e("xx", pickMode + "返回的图片 数量 " + images.size());

                // Camera branch: the single captured image is compressed.
                if (pickMode == 102) {
                    File f1 = new File(images.get(0).path);
                    FileProvider.getUriForFile(this, "com.selrolin.studyeasily.android7.fileprovider", f1);
                    try {
                        // The compress argument is 3 for files up to 512 KB and 30 above that; the
                        // integer division makes a 300 KB file give 300 → 3, a 2 MB file give 2048
                        // → 30, and a 512.9 KB file count as 512.
                        PicUtils.compressImage(data, f1.length() / 1024 <= 512 ? 3 : 30, f1.getPath());
                    } catch (Exception e) {
                        showToast(ResUtil.getString(R.string.toast5));
                    }
                    CheckNetwork.checkNetwork2(mContext);
                } else if (pickMode == 103) {
                    if (images != null) {
                        selectedImages.addAll(images);
                        if (CheckNetwork.checkNetwork2(mContext)) {
                            File f1 = new File(images.get(0).path);
                            FileProvider.getUriForFile(this, "com.selrolin.studyeasily.android7.fileprovider", f1);
                            try {
                                PicUtils.compressImage(data, f1.length() / 1024 <= 512 ? 3 : 30, f1.getPath());
                            } catch (Exception e) {
                                showToast(ResUtil.getString(R.string.toast5));
                            }

                        }
                    }
                }


            }
        } else if (resultCode == 1005) {
            L.e("xx", "预览图片返回....");
        }
    }


    //图片选取
    public final void showPhotoChoiceDialog() {
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(this).inflate(R.layout.choic_photo_dialog, null);
        TextView cancle = view.findViewById(R.id.cancle_tv);
        TextView camera = view.findViewById(R.id.camera_tv);
        TextView picture = view.findViewById(R.id.gallery_tv);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickConfirmed = true;
                openCamera();
                dialog.dismiss();
            }
        });

        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickConfirmed = true;
                openGallery();
                dialog.dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //将布局设置给Dialog
        dialog.setContentView(view);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With bottom gravity, zero offsets and match-parent width, the dialog sits flush along
        // the whole bottom of the screen.
        lp.x = 0;//设置x坐标
        lp.y = 0;//设置y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        //显示对话框
        dialog.show();
    }

    /**
     * The limit and crop settings go on the shared ImagePicker instance, so they stay in force for
     * later picker launches.
     */
    public final void openCamera() {
        //打开选择,本次允许选择的数量
        pickMode = 102;
        ImagePicker.getInstance().setSelectLimit(1);
        //正常操作
        ImagePicker.getInstance().setCrop(false);
        Intent intent = new Intent(BrainstormingMessageActivity.this, ImageGridActivity.class);
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, 100);
    }


    //打开相册
    public final void openGallery() {
        // Crop is not set here, so the gallery uses whatever value the shared picker last had.
        pickMode = 103;
        ImagePicker.getInstance().setSelectLimit(1);
        //正常操作
        Intent intent = new Intent(BrainstormingMessageActivity.this, ImageGridActivity.class);
        startActivityForResult(intent, 100);

    }


    @Override
    public BrainStormAction createPresenter() {
        return new BrainStormAction(this, this);
    }

    /**
     * The presenter's event-bus registration lasts only from onResume to onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        //注册
        presenter.registerEventBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        //取消注册
        presenter.unregisterEventBus();
    }

    /**
     * Ends the loading state for any failed request; the tag is ignored, so every failure shows
     * the same way.
     */
    @Override
    public void onError(String msg, int tag) {
        emptyView.setLoadingShowing(false);
        showToast(msg);
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showBrainstormRead() {

    }


    /**
     * The TypeToken keeps the generic list type that Gson needs; a plain List.class would give
     * untyped maps.
     */
    public final List<BrainstormingDetailDto> loadDetailList() {
        GetJsonDataUtil mGetJsonDataUtil = new GetJsonDataUtil();
        String JsonData = mGetJsonDataUtil.getJson(this, "BrainstormingDetail.json");//获取assets目录下的json文件数据
        Type type = new TypeToken<List<BrainstormingDetailDto>>() {
        }.getType();
        return new Gson().fromJson(JsonData, type);
    }

    /**
     * Without network nothing is sent, so showAddGroupMessage never runs and the chat fragment is
     * never added.
     */
    public final void requestDetail() {
        if (CheckNetwork.checkNetwork(this)) {
            emptyView.setLoadingShowing(true);
            presenter.addToGroup(MySp.getToken(this), id);
        }
    }


    @Override
    public void showBrainList(BrainListDto dto) {

    }


    @Override
    public void showGroup(GroupDto dto) {

    }

    /**
     * Second step of an image send: uploadFile leads to this callback, and the uploaded file's
     * name is posted as message type 2.
     */
    @Override
    public void showAvatar(AvatarDto dto) {
        //上传图片 成功：
        presenter.createBrainstormMessage(MySp.getToken(this), id, 2, dto.getData().getName());
    }

    /**
     * Reply to the join request from requestDetail; from here the chat fragment owns the
     * conversation.
     */
    @Override
    public void showAddGroupMessage(AddGroupMesageDto dto) {
        emptyView.setLoadingShowing(false);
        container.setVisibility(View.VISIBLE);
        AddGroupMesageDto.DataBean.CourseBrainstormBean courseBrainstormBean = dto.getData().getCourseBrainstorm();
        String userId = courseBrainstormBean.getEasemobGroupId();    //userId : 群ID
        theme = courseBrainstormBean.getTheme();    // 群聊的头部标签 数据给到
        content = courseBrainstormBean.getContent();    // 群聊的头部标签 数据给到
        fTitleTv.setText(theme);

        chatFragment = new ChatFragment();

        // The fragment gets all of this screen's extras plus the group id under "userId" and chat
        // type 2.
        Bundle args = getIntent().getExtras();
        args.putString("userId", userId);
        args.putInt("chatType", 2);
        //添加对应参数
        chatFragment.setArguments(args);

        // The fragment goes into the container that was made visible above.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, chatFragment)
                .commit();

        //回调
        chatFragment.setOnTxtClisener(new EaseChatFragment.onTxtClisener() {

            // Text wins when both values are set; when both are null, nothing is sent.
            @Override
            public void onTxt(String txtMessage, String filePath) {

                if (txtMessage != null) {
                    L.e("lsh-txt", txtMessage);
                    //消息
                    presenter.createBrainstormMessage(MySp.getToken(mContext), id, 1, txtMessage);
                } else if (filePath != null) {
                    //图片
                    L.e("lsh-msg", filePath);
                    //可以拿到 地址: 拿着地址去 上传
                    presenter.uploadFile(MySp.getToken(mContext), filePath);
                }

            }
        });


    }
}
