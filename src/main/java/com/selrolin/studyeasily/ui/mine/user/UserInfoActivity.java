/*
 * Shows the signed-in user's profile and lets each field be changed. The profile arrives as the
 * "userInfo" Intent extra and is rendered by bindUserInfo. Tapping the real name, nickname or
 * email row opens ModifyInfoActivity. Birthday and sex are chosen in bottom picker dialogs and
 * sent straight to the presenter through updateUserInfo. The avatar row opens PicturesDialog and
 * then the shared ImagePicker screen; onActivityResult compresses the returned image and uploads
 * it. Presenter callbacks redraw the view, and the static needsRefresh flag, set to false by
 * ModifyInfoActivity after a save, makes onResume reload the profile.
 */
package com.selrolin.studyeasily.ui.mine.user;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.UserInfoAction;
import com.selrolin.studyeasily.model.AvatarDto;
import com.selrolin.studyeasily.model.UserInfoDto;
import com.selrolin.studyeasily.model.commit.ModifyCommitDto;
import com.selrolin.studyeasily.ui.impl.UserInfoView;
import com.selrolin.studyeasily.ui.mine.MineFragment;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.dialog.PicturesDialog;
import com.selrolin.studyeasily.util.imageloader.GlideImageLoader;
import com.selrolin.studyeasily.util.photo.PicUtils;
import com.selrolin.studyeasily.util.photo.StringUtill;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.config.GlideUtil;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 个人基础信息页面
 */

public class UserInfoActivity extends UserBaseActivity<UserInfoAction> implements UserInfoView {

    /**
     * One handler serves every clickable row; the three text rows share openModifyPage and differ
     * only by the type code passed.
     */
    @OnClick({R.id.back_iv,
            R.id.avatar_rl,
            R.id.real_name_rl, R.id.nick_name_rl,
            R.id.email_rl, R.id.birthday_rl,
            R.id.sex_rl
    })
    public void OnClcik(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.avatar_rl:
                showAvatarDialog();
                break;
            case R.id.real_name_rl:
                openModifyPage(0);
                break;
            case R.id.nick_name_rl:
                openModifyPage(1);
                break;
            case R.id.email_rl:
                openModifyPage(2);
                break;
            case R.id.birthday_rl:
                showBirthdayPicker();
                break;
            case R.id.sex_rl:
                showSexPicker();
                break;

            default:
                break;
        }
    }

    /**
     * Built anew on every showSexPicker call; the field keeps only the latest instance.
     */
    public OptionsPickerView sexPicker;  //性别选择器

    //启动其他Activity后的返回
    public static int pendingAction = -1;

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.emptyView)
    public EmptyView emptyView;
    @BindView(R.id.ll_data)
    public LinearLayout dataLl;
    @BindView(R.id.iv_avatar)
    public ImageView avatarIV;
    @BindView(R.id.tv_real_name)
    public TextView realNameTv;
    @BindView(R.id.tv_nick_name)
    public TextView nickNameTv;
    @BindView(R.id.tv_classes)
    public TextView classesTv;
    @BindView(R.id.tv_stu_no_type)
    public TextView stuNoTypeTv;
    @BindView(R.id.tv_birthday)
    public TextView birthdayTv;
    @BindView(R.id.tv_email)
    public TextView emailTv;
    @BindView(R.id.tv_mobile)
    public TextView mobileTv;
    @BindView(R.id.tv_stu_no)
    public TextView stuNoTv;


    @BindView(R.id.tv_sex)
    public TextView sexTv;

    @BindView(R.id.tv_moblie)
    public TextView tvMoblie;

    @BindView(R.id.rl_id_card)
    public RelativeLayout rlIdCard;
    @BindView(R.id.tv_id_card)
    public TextView tvIdCard;

    @BindView(R.id.vertical)
    public View vertical;

    /**
     * Current profile; showUserInfo replaces it after each reload, and every submit path reads it
     * to fill the fields that are not being changed.
     */
    public UserInfoDto userInfo;

    //为false时在onResume中重新获取用户信息
    public static boolean needsRefresh = true;
    public TimePickerView birthdayPicker; //生日选择器


    /**
     * Each gallery pick is appended here in onActivityResult; this class never clears it.
     */
    public ArrayList<ImageItem> selectedImages = new ArrayList<>();
    /**
     * Last result list read from the picker Intent in onActivityResult; null until the first
     * result arrives.
     */
    public ArrayList<ImageItem> images = null;
    // 图片选择器配置
    public final void configImagePicker() {
        // ImagePicker is a process-wide singleton, so these settings also reach any other screen
        // that uses it; takePhoto and pickImage set the select limit to 1 again before each
        // launch.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setMultiMode(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        // The crop frame is 800 by 800 and the saved crop is 400 by 400, giving a square avatar in
        // single-select mode.
        imagePicker.setFocusWidth(800);  //裁剪框的宽度
        imagePicker.setFocusHeight(800);  //裁剪框的高度
        imagePicker.setOutPutX(400);
        imagePicker.setOutPutY(400);
    }

    //显示出生日期选择器
    public final void showBirthdayPicker() {
        //时间选择器
        //控制了两个时间范围，一个是默认选择的时间范围，一个是可以选择的时间范围
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // The selectable range runs from startDate up to the current moment, which is also the
        // initial selection.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, 1, 23);

        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mActicity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.i("pvTime", "onTimeSelect");
                // The chosen date is formatted as yyyy-MM-dd: a four-digit year and a zero-padded
                // month and day. It is stored in the birthday field and submitted together with
                // the profile's current sex.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                birthday = format.format(date);
                updateUserInfo(birthday, userInfo.getData().getSex());
            }
        });

        timePickerBuilder.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        });

        // setDate and the upper bound of setRangDate share one Calendar, so future dates cannot be
        // picked and the wheels open on today.
        timePickerBuilder.setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setCancelColor(getResources().getColor(R.color.textcolor_2))
                .setSubmitColor(Color.BLACK)
                .setDividerColor(Color.parseColor("#cdcdcd"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true);
        birthdayPicker = timePickerBuilder.build();

        //提取出时间选择器的时间对话框
        Dialog mDialog = birthdayPicker.getDialog();
        // The dialog exists only in dialog mode; when present, its content container is stretched
        // to full width and pinned to the bottom.
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            //将时间选择器的控件放在下方的显示
            birthdayPicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

        birthdayPicker.show();
    }

    public final void showSexPicker() {
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(mActicity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                sex = options1 + 1;
                L.e("lgh", "sex  =  " + sex);
                // options1 is the row index, 0 or 1, so sex becomes 1 for the first entry and 2
                // for the second; bindUserInfo shows text_man only for 1. The birthday is resent
                // unchanged.
                updateUserInfo(userInfo.getData().getBirthday(), sex);
            }
        });

        optionsPickerBuilder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        }).setCancelColor(getResources().getColor(R.color.textcolor_2))
                .setSubmitColor(Color.BLACK)
                .setDividerColor(Color.parseColor("#cdcdcd"));

        sexPicker = optionsPickerBuilder.build();
        sexPicker.setPicker(list);
        sexPicker.show();

    }

    public final void bindUserInfo() {
        // Fills every label from userInfo.getData(); both the profile and its data must be
        // non-null.
        UserInfoDto.DataBean data = userInfo.getData();
        loadAvatar(data.getAvatar());
        realNameTv.setText(data.getRealName());
        nickNameTv.setText(data.getNickname());
        birthdayTv.setText(data.getBirthday());
        // Any sex value other than 1, including 0, is displayed as text_woman.
        sexTv.setText(ResUtil.getString(data.getSex() == 1 ? R.string.text_man : R.string.text_woman));
        classesTv.setText(data.isTeacher() ? data.getProfessionalName() : data.getClassesName());  //教师显示专业名称，学生显示班级
        stuNoTypeTv.setText(ResUtil.getString(data.isTeacher() ? R.string.text_jobno : R.string.text_stuno));  //要显示学号还是教工号
        stuNoTv.setText(data.getStuNo());
        mobileTv.setText(data.getMobile());
        emailTv.setText(data.getEmail());

        // The mobile number is written to two labels, mobileTv and tvMoblie.
        tvMoblie.setText(data.getMobile());

        // The ID-card row is hidden when the number is empty, and the vertical view copies that
        // visibility so the two always appear together.
        rlIdCard.setVisibility(StringUtill.isEmpty(data.getIdCard()) ? View.GONE : View.VISIBLE);
        vertical.setVisibility(rlIdCard.getVisibility());

        tvIdCard.setText(data.getIdCard());
    }

    /**
     * 打开修改项页面
     *
     * @param type 0->真实姓名      1->昵称       2->邮箱
     */
    public final void openModifyPage(int type) {
        // A type outside 0 to 2 leaves title and hint null, but the page still opens with that
        // type.
        Intent i = new Intent(mContext, ModifyInfoActivity.class);
        String title = null;
        String hint = null;
        switch (type) {
            case 0:
                title = ResUtil.getString(R.string.text_realname);
                hint = ResUtil.getString(R.string.hint_real_name);
                break;
            case 1:
                title = ResUtil.getString(R.string.text_nickname);
                hint = ResUtil.getString(R.string.hint_nick_name);
                break;
            case 2:
                title = ResUtil.getString(R.string.text_email);
                hint = ResUtil.getString(R.string.hint_email);
                break;
        }
        i.putExtra("title", title);
        i.putExtra("hint", hint);
        i.putExtra("type", type);
        // The whole profile is serialized into the extra so the edit page can pre-fill the field
        // and resend the unchanged values; the key is the lower-case "userinfo".
        i.putExtra("userinfo", userInfo);
        startActivity(i);
    }

    public String birthday;
    public int sex;
    /**
     * Static helpers that write or read the birthday and sex fields of the given activity; each
     * setter returns the value it stored.
     */
    public static String setBirthday(UserInfoActivity activity, String birthday) {
        activity.birthday = birthday;
        return birthday;
    }

    public static String getBirthday2(UserInfoActivity activity) {
        return activity.birthday;
    }

    public static int setSex(UserInfoActivity activity, int sex) {
        activity.sex = sex;
        return sex;
    }


    public static int getSex2(UserInfoActivity activity) {
        return activity.sex;
    }
    //提交修改的生日/性别
    public void updateUserInfo(final String birthday, final int sex) {
        // Birthday and sex come from the arguments and every other field from the cached profile,
        // so one call changes either value while resending the rest as they are.
        UserInfoDto.DataBean data = userInfo.getData();
        ModifyCommitDto commit = new ModifyCommitDto();
        commit.setBirthday(birthday);
        commit.setEmail(data.getEmail());
        commit.setMobile(data.getMobile());
        commit.setNickname(data.getNickname());
        commit.setRealname(data.getRealName());
        commit.setSex(sex);
        commit.setStuNo(data.getStuNo());
        // Without a passing network check, nothing is sent and no loading view is shown.
        if (CheckNetwork.checkNetwork2(mContext)) {
            presenter.modifyUserInfo(MySp.getToken(mContext), commit);
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_userinfo;
    }

    @Override
    public void init() {
        super.init();
        mContext = this;
        mActicity = this;

        configImagePicker();

        // The extra must be present, because bindUserInfo, called just below, dereferences it.
        userInfo = (UserInfoDto) getIntent().getSerializableExtra("userInfo");

        ImmersionBar.setStatusBarView(mActicity, topView);

        bindUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
        //如果需要重新获取数据
        if (!needsRefresh) {
            // needsRefresh is false after ModifyInfoActivity saves, so the profile is fetched
            // again here. The gallery and camera paths set it to true, so returning from the
            // picker does not trigger this reload.
            getUserInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregisterEventBus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public UserInfoAction createPresenter() {
        return new UserInfoAction(this, this);
    }

    @Override
    public void showUserInfo(UserInfoDto userInfo) {
        // Shows the data area again, which showUploadFailure may have hidden, then redraws every
        // label from the fresh profile.
        dataLl.setVisibility(View.VISIBLE);
        emptyView.hide();
        this.userInfo = userInfo;
        bindUserInfo();
    }

    //更改头像
    @Override
    public void showAvatar(AvatarDto avatar) {
        emptyView.hide();
        // Marks MineFragment for reload and shows the new image at once from the returned src,
        // without fetching the profile again.
        MineFragment.needRefresh = true;
        showToast(ResUtil.getString(R.string.toast_update_succeed));
        loadAvatar(avatar.getData().getSrc());
    }

    @Override
    public void showUploadDone() {
        showToast(ResUtil.getString(R.string.toast_update_succeed));
        // Reloads the whole profile from the server rather than patching individual labels.
        getUserInfo();
    }

    //显示头像弹窗
    public final void showAvatarDialog() {
        PicturesDialog dialog = new PicturesDialog(this, R.style.PageDialog);
        dialog.setOnClickListener(new PicturesDialog.OnClickListener() {
            @Override
            public void onGalleryClick() {
                // true keeps onResume from reloading the profile when the picker screen returns.
                needsRefresh = true;
                openGallery(UserInfoActivity.this);
            }

            @Override
            public void onCameraClick() {
                needsRefresh = true;
                openCamera(UserInfoActivity.this);
            }
        });
        dialog.show();
    }

    /**
     * Static wrappers that only forward to the instance's pickImage and takePhoto.
     */
    public static void openGallery(UserInfoActivity activity) {
        activity.pickImage();
    }

    public static void openCamera(UserInfoActivity activity) {
        activity.takePhoto();
    }

    public final void loadAvatar(String url) {
        // TextUtils.isEmpty covers both null and the empty string; in that case the bundled
        // default_head image is shown without calling GlideUtil.
        if (TextUtils.isEmpty(url)) {
            avatarIV.setImageResource(R.mipmap.default_head);
        } else {
            GlideUtil.setImageCircle(this, url, avatarIV, R.mipmap.default_head);
        }
    }


    @Override
    public void showUploadFailure(int errorCode, String exception) {
        // Hides the data list and shows the empty view with a refresh button; a tap retries only
        // when the network check passes, showing the loading state while it waits.
        dataLl.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.view_tag_couldnot_link), ResUtil.getString(R.string.link_network_fault), ResUtil.getString(R.string.btn_refresh),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CheckNetwork.checkNetwork2(mContext)) {
                            emptyView.setLoadingShowing(true);
                            dataLl.setVisibility(View.GONE);
                            getUserInfo();
                        }
                    }
                });
    }

    public void getUserInfo() {
        presenter.loadUserInfo(MySp.getToken(mContext));
    }

    @Override
    public void onError(int errorCode, String exception) {
        // Unlike showUploadFailure, a general error keeps the data visible, hides the loading view
        // and only shows the message.
        dataLl.setVisibility(View.VISIBLE);
        emptyView.hide();
        showToast(exception);
    }

    // 拍照
    public final void takePhoto() {
        // 102 marks the camera path for onActivityResult; both launch paths use request code 100.
        pendingAction = 102;
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setSelectLimit(1);
        Intent intent = new Intent(UserInfoActivity.this, ImageGridActivity.class);
        // Setting the TAKE extra to true is the only difference from the Intent built in
        // pickImage.
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, 100);
    }

    // 选择（相册）
    public final void pickImage() {
        pendingAction = 103;
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setSelectLimit(1);
        Intent intent = new Intent(UserInfoActivity.this, ImageGridActivity.class);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 is read for images under extra_result_items; 1005 is only logged.
        if (resultCode == 1004) {
            L.e("xx", "添加图片返回....");
            // requestCode 100 is the code both takePhoto and pickImage use; the static
            // pendingAction then selects camera (102) or gallery (103) handling.
            if (data != null && requestCode == 100) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                L.e("xx", pendingAction + "返回的图片 数量 " + images.size());

                switch (pendingAction) {
                    case 102:
                        //相机
                        //包名+fileProvider
                        File file = new File(images.get(0).path);
                        FileProvider.getUriForFile(UserInfoActivity.this, "com.selrolin.studyeasily.android7.fileprovider", file);
                        try {

                            // The file size in KB picks the second argument for compressImage:
                            // above 512 it is 30, otherwise 3. For example, a 2048 KB photo gives
                            // 30 and a 300 KB one gives 3.
                            int i = (int)((file.length()/1024)>512?30:3);
                            PicUtils.compressImage(data, i, file.getPath());

                        } catch (Exception e) {
                            showToast(ResUtil.getString(R.string.get_photo_fault));
                        }
                        // The upload is attempted even if compression threw, using the path of the
                        // first returned image.
                        if (CheckNetwork.checkNetwork2(mContext)) {
                            try {
                                emptyView.setLoadingShowing(true);
                                L.e("xx", " images.get(0).path " + images.get(0).path);
                                presenter.uploadAvatar(MySp.getToken(mActicity), images.get(0).path);
                            } catch (Exception e) {
                                showToast(ResUtil.getString(R.string.get_photo_fault));
                            }
                        }

                        break;
                    case 103:
                        //从相册返回的数据
                        if (images != null) {
                            // Unlike the camera path, the gallery result is checked for null
                            // before use.
                            selectedImages.addAll(images);

                            // Here compression runs only after the network check passes, and a
                            // compression failure also skips the upload, because both share one
                            // try block.
                            if (CheckNetwork.checkNetwork2(mContext)) {
                                File file1 = new File(images.get(0).path);
                                FileProvider.getUriForFile(UserInfoActivity.this, "com.selrolin.studyeasily.android7.fileprovider", file1);
                                try {
                                    int i = (int)((file1.length()/1024)>512?30:3);
                                    PicUtils.compressImage(data, i, file1.getPath());
                                    emptyView.setLoadingShowing(true);
                                    presenter.uploadAvatar(MySp.getToken(mActicity), images.get(0).path);
                                } catch (Exception e) {
                                    showToast(ResUtil.getString(R.string.get_photo_fault));
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        } else if (resultCode == 1005) {
            L.e("xx", "预览图片返回....");

        }

    }

}
