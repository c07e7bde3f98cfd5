/*
 * Shows the classroom tab, which tells whether the user is signed in and, if so, shows the current
 * course with its teacher or class, and runs the face check that comes before the learning screen.
 * checkLoginState starts a load by asking the hosting MainActivity for a score when the user is
 * logged in. The public methods onTeachingDataLoaded, onScoreResult, handleAuthResult and
 * onAuthResult take the responses and update the screen or move the flow on. A failed check shows
 * a confirm dialog, then the liveness screen under request code 101; onActivityResult reads that
 * screen's image path, and the image is encoded and submitted through MainActivity.
 * courseChapterId, classesName and filePath carry state between these steps.
 */
package com.selrolin.studyeasily.ui.room;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.model.TeachingDto;
import com.selrolin.studyeasily.model.auth.AuthBaseResultDto;
import com.selrolin.studyeasily.model.auth.ConsoleConfig;
import com.selrolin.studyeasily.model.auth.ScoreDto;
import com.selrolin.studyeasily.ui.MainActivity;
import com.selrolin.studyeasily.ui.login.LoginActivity;
import com.selrolin.studyeasily.ui.mine.auth.OfflineFaceLivenessActivity;
import com.selrolin.studyeasily.ui.mine.learning.LearningActivity;
import com.selrolin.studyeasily.util.ConsoleJsonConfig;
import com.selrolin.studyeasily.util.FileUtil;
import com.selrolin.studyeasily.util.Public;
import com.selrolin.studyeasily.util.base.UserBaseFragment;
import com.selrolin.studyeasily.util.config.Constanst;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.photo.StringUtill;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.IsFastClick;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;

/**
 * 课堂
 */
public class RoomFragment extends UserBaseFragment {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.user_login_tip_one_tv)
    public TextView userLoginTipOneTv;
    @BindView(R.id.user_type_tv)
    public TextView userTypeTv;
    @BindView(R.id.user_login_tip_two_tv)
    public TextView userLoginTipTwoTv;
    @BindView(R.id.user_jump_room_tv)
    public TextView userJumpRoomTv;
    @BindView(R.id.user_login_ll)
    public LinearLayout userLoginLl;
    @BindView(R.id.user_tip_one_tv)
    public TextView userTipOneTv;
    @BindView(R.id.user_tip_two_tv)
    public TextView userTipTwoTv;
    @BindView(R.id.user_login_tv)
    public TextView userLoginTv;
    @BindView(R.id.no_login_ll)
    public LinearLayout noLoginLl;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.room_empty_view)
    public EmptyView roomEmptyView;
    @BindView(R.id.room_data_ll)
    public LinearLayout roomDataLl;
    /**
     * These course fields are filled by onTeachingDataLoaded and read later by setStatus, the jump
     * click and the learning-screen intents; until data arrives, courseChapterId is 0 and the
     * strings are null.
     */
    public boolean status;//是否有课程
    public String classesName;
    public int courseChapterId;//课程id
    public String courseChapterName;//章节名
    public String courseName;//课程名
    public String teacherName;//老师名
    /**
     * Set only in onActivityResult from the liveness result; delete() builds a File from it, so it
     * must be set before a passing score arrives.
     */
    public String filePath;//路径

    /**
     * Static, so every instance shares it; only this class sets it, and only to true, so once a
     * visibility change has found no network, each later time the tab becomes visible the login
     * state is checked again.
     */
    public static boolean networkUnavailable;
    public View view;
    /**
     * Face flags taken from teaching data or an auth response; handleFaceAuthStatus prompts only
     * when faceAuthStatus is 1, and a faceStatus of 1 selects the verify texts over the collect
     * texts.
     */
    public int faceStatus;
    public int faceAuthStatus;


    @Override
    public void onFragmentFirstVisible() {
        // The data area stays hidden behind the loading state until onTeachingDataLoaded makes it
        // visible.
        roomDataLl.setVisibility(View.GONE);
        roomEmptyView.setLoadingShowing(true);
        checkLoginState();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            IsFastClick.lastClickTime = 0;
            mImmersionBar.init();
            if (!CheckNetwork.checkNetwork(mContext)) {
                networkUnavailable = true;
            }
            // After a visit with no network, every later visible change reloads the login state
            // rather than only the first one.
            if (networkUnavailable) {
                checkLoginState();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound right after inflation, so the bound fields exist before initFragment
        // runs.
        view = inflater.inflate(R.layout.fragment_room, container, false);
        ButterKnife.bind(this, view);
        ImmersionBar.setStatusBarView(getActivity(), topView);
        initFragment();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        L.e("RoomFragment", "课堂   onResume.........");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        checkLoginState();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // mContext is later cast to MainActivity in several places, so this fragment only works
        // when attached to that activity; any other host fails with a ClassCastException.
        mContext = getContext();
        mActivity = activity;
    }

    @Override
    public BaseAction createPresenter() {
        // No presenter is created; server requests go through the hosting MainActivity instead.
        return null;
    }

    @Override
    public void init() {
        super.init();
        // Only pull-to-refresh is used; load-more is switched off, which matches the empty
        // onLoadMore below.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void initialize() {
        init();
        initView();
        loadView();
        checkLoginState();
    }

    @Override
    public void loadView() {
        super.loadView();
        // A pull-down repeats the same login check and request; onTeachingDataLoaded and setStatus
        // call finishRefresh to stop the spinner.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                checkLoginState();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    public final void checkLoginState() {
        // When logged in, the screen changes only later, once a response callback arrives; when
        // logged out, the not-logged-in panel is shown at once and the course panel and second tip
        // are hidden.
        if (MySp.isLogin(mContext)) {
            ((MainActivity) mContext).requestScore();
        } else {
            noLoginLl.setVisibility(View.VISIBLE);
            userLoginLl.setVisibility(View.GONE);
            userTipTwoTv.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.user_jump_room_tv, R.id.user_login_tv})
    public void onViewClicked(View view) {
        // The jump button asks MainActivity for user info with the current courseChapterId, which
        // is still 0 if no teaching data has arrived; the login button opens LoginActivity.
        switch (view.getId()) {
            case R.id.user_jump_room_tv:
                ((MainActivity) mContext).requestUserInfo(courseChapterId);
                break;
            case R.id.user_login_tv:
                jumpActivityNotFinish(mContext, LoginActivity.class);
                break;
        }
    }

    /**
     * 返回数据
     */
    public void onTeachingDataLoaded(TeachingDto teachingDto) {
        // roomDataLl is null after unbind, so this guard skips a response that arrives once the
        // view is gone.
        if (roomDataLl == null) return;
        roomDataLl.setVisibility(View.VISIBLE);
        roomEmptyView.hide();
        refreshLayout.finishRefresh();
        TeachingDto.DataBean data = teachingDto.getData();
        // With null data the loading state is still cleared, but the course fields keep their
        // previous values and the panels are not updated.
        if (data != null) {
            courseChapterId = data.getCourseChapterId();
            courseChapterName = data.getCourseChapterName();
            courseName = data.getCourseName();
            teacherName = data.getTeacherName();
            status = data.isStatus();
            classesName = data.getClassesName();

            faceStatus = data.getFaceStatus();
            faceAuthStatus = data.getFaceAuthStatus();

            setStatus(status);
            userLoginTipOneTv.setText(courseName);
        }
    }

    public void onScoreResult(ScoreDto scoreDto) {
        // A score of 60 or more, for example 75, deletes the captured image and submits the
        // chapter id; a score of 59 or a null result shows the face dialog again.
        if (scoreDto != null && scoreDto.getScore() >= 60) {
            delete();
            ((MainActivity) mContext).submitAuthId(courseChapterId);
        } else {
            showFaceAuthDialog();
        }
    }

    public void handleAuthResult(AuthBaseResultDto authBaseResultDto) {
        // A result of 1 opens the learning screen with the chapter id and class name as the extras
        // "id" and "classesName"; any other value shows the face prompt again.
        if (authBaseResultDto.getResult() == 1) {
            showToast(ResUtil.getString(R.string.face_verify_success));
            Intent intent = new Intent(mContext, LearningActivity.class);
            intent.putExtra("id", courseChapterId);
            intent.putExtra("classesName", classesName);
            startActivity(intent);
        } else {
            showFaceAuthDialog();
        }
    }
    /**
     * 删除文件的方法
     */
    public final void delete() {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();//删除图片
        }
    }
    /**
     * false shows the not-logged-in panel with the no-course text and hides the login button, and
     * teachers also see the second tip line; true shows the course panel, labelled with the class
     * name for teachers and with the teacher name for others.
     */
    public final void setStatus(boolean status) {
        refreshLayout.finishRefresh();
        if (!status) {
            L.e("xx", "收到数据...setStatus false");
            L.e("RoomFragment", "isTeacher = " + MySp.isTeacher(mContext));
            noLoginLl.setVisibility(View.VISIBLE);
            userTipOneTv.setText(ResUtil.getString(R.string.room_not_login));
            userLoginTv.setVisibility(View.GONE);
            userLoginLl.setVisibility(View.GONE);
            userTipTwoTv.setVisibility(View.GONE);
            if (MySp.isTeacher(mContext)) {
                userTipTwoTv.setVisibility(View.VISIBLE);
            }
        } else {
            L.e("xx", "收到数据...setStatus true");
            noLoginLl.setVisibility(View.GONE);
            userLoginLl.setVisibility(View.VISIBLE);
            userLoginTipOneTv.setText(courseName);
            if (MySp.isTeacher(mContext)) {
                userTypeTv.setText(ResUtil.getString(R.string.room_class));
                userLoginTipTwoTv.setText(classesName);
            } else {
                userTypeTv.setText(ResUtil.getString(R.string.room_teacher));
                userLoginTipTwoTv.setText(teacherName);
            }
        }
    }
    /**
     * 显示人脸识别dialog
     */
    public void showFaceAuthDialog() {
        String title, message;
        title = ResUtil.getString(R.string.face_auth_title);
        message = ResUtil.getString(R.string.face_auth_ok);

        // Passes 3 as the mode where handleFaceAuthStatus passes faceStatus; only a confirmed
        // dialog opens the liveness screen.
        Public.showConfirmDialog(mContext, title, message, 3, new Public.JumFaceActResultCallBack() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    startFaceLiveness();
                }
            }
        });
    }

    public void onAuthResult(AuthBaseResultDto authBaseResultDto) {
        // Delegates to handleFaceAuthStatus, which reads getData() without a null check, so the
        // response must carry data.
        handleFaceAuthStatus(authBaseResultDto);
    }

    public final void handleFaceAuthStatus(AuthBaseResultDto authBaseResultDto) {
        faceStatus = authBaseResultDto.getData().getFaceStatus();
        faceAuthStatus = authBaseResultDto.getData().getFaceAuthStatus();
        // A faceAuthStatus of 1 requires a face step first, with faceStatus 1 choosing the verify
        // title and message and any other value the collect ones; every other faceAuthStatus goes
        // straight to the learning screen with the same extras as handleAuthResult.
        if (faceAuthStatus == 1) {
            String title, message;
            title = faceStatus == 1 ? ResUtil.getString(R.string.face_verify_title) : ResUtil.getString(R.string.face_collect_title);
            message = faceStatus == 1 ? ResUtil.getString(R.string.face_verify_ok) : ResUtil.getString(R.string.face_collect_ok);

            Public.showConfirmDialog(mContext, title, message, faceStatus, new Public.JumFaceActResultCallBack() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        startFaceLiveness();
                    }
                }
            });
        } else {
            Intent intent = new Intent(mContext, LearningActivity.class);
            intent.putExtra("id", courseChapterId);
            intent.putExtra("classesName", classesName);
            startActivity(intent);
        }
    }
    /**
     * 打开人脸识别界面
     */
    public final void startFaceLiveness() {
        Intent intent = new Intent(mContext, OfflineFaceLivenessActivity.class);
        // onActivityResult matches 101 to recognise this screen's result.
        startActivityForResult(intent, 101);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 上传人脸识别图片
     */
    public final void uploadFaceImage(String imagePath) {
        // Nothing is submitted when the path is empty, when the file no longer exists, or when
        // there is no access token.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        File file = new File(imagePath);
        if (!file.exists()) {
            return;
        }
        String content = "";
        // A failed read is only printed, and content keeps its initial empty value.
        try {
            byte[] bytes = FileUtil.readFileBytes(file);
            // NO_WRAP keeps the Base64 text on one line with no newline characters inserted.
            byte[] encode = Base64.encode(bytes, Base64.NO_WRAP);
            content = new String(encode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ConsoleConfig config = ConsoleJsonConfig.getInstance(mContext).getConfig();
        if (StringUtill.isEmpty(Constanst.accessToken)) {
            return;
        }
        // The two quality values come from the console config under the keys NONE and NORMAL.
        if (CheckNetwork.checkNetwork2(mContext)) {
            ((MainActivity) mContext).submitRealName(content, config.getOnlineImageQuality("NONE"), config.getOnlineImageQuality("NORMAL"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent is ignored; an intent without an image path shows the face
        // dialog again instead of uploading.
        if (requestCode == 101 && data != null) {
            filePath = data.getStringExtra("bestimage_path");
            if (TextUtils.isEmpty(filePath)) {
                showFaceAuthDialog();
                return;
            }
            uploadFaceImage(filePath);
        }
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

}
