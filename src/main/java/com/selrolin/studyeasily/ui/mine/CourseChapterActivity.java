/*
 * Lists a course's chapters page by page with pull-to-refresh and load-more, and opens a chapter
 * only after a server check that may demand face verification. loadChapters requests a page, and
 * showChapterList either replaces or appends the rows depending on isRefresh. A chapter tap goes
 * to openChapter, and the server's answer in showChapterResult either shows a face dialog or
 * starts LearningActivity directly. A face image comes back through onActivityResult and
 * uploadFaceImage, onChapterResult scores it, and showCourseAuthResult opens the chapter. These
 * callbacks read selectChapter, courseChapterId, classesName and filePath, which earlier steps
 * set.
 */
package com.selrolin.studyeasily.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.CourseChapterAction;
import com.selrolin.studyeasily.adapter.CourseChapterAdapter;
import com.selrolin.studyeasily.model.CourseChapterListDto;
import com.selrolin.studyeasily.model.auth.AuthBaseResultDto;
import com.selrolin.studyeasily.model.auth.AuthIDCardPost;
import com.selrolin.studyeasily.model.auth.ConsoleConfig;
import com.selrolin.studyeasily.model.auth.ScoreDto;
import com.selrolin.studyeasily.ui.impl.CourseChapterView;
import com.selrolin.studyeasily.ui.mine.auth.OfflineFaceLivenessActivity;
import com.selrolin.studyeasily.ui.mine.learning.LearningActivity;
import com.selrolin.studyeasily.ui.mine.teacher.course.CourseClassDetailActivity;
import com.selrolin.studyeasily.util.ConsoleJsonConfig;
import com.selrolin.studyeasily.util.FileUtil;
import com.selrolin.studyeasily.util.Public;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.config.Constanst;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.photo.StringUtill;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.retrofitlib.Api.BaseResultEntity;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;

public class CourseChapterActivity extends UserBaseActivity<CourseChapterAction> implements CourseChapterView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_tv_FTopTitle)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.f_tv_FTopRight)
    public TextView rightTv;
    @BindView(R.id.rv_course_chapter)
    public RecyclerView rvCourseChapter;

    /**
     * Course id from the launching intent, sent with every page request and passed to the class
     * detail screen.
     */
    public int id;
    /**
     * Read from the intent and forwarded unchanged to LearningActivity.
     */
    public int from;
    public String title;
    public CourseChapterAdapter adapter;

    /**
     * Last page actually shown; only showChapterList changes it, so a failed load-more is retried
     * for the same page: with pageNo 2 a load-more asks for 3, and after an error the next attempt
     * asks for 3 again.
     */
    public int pageNo = 1; // 第几页

    public String classesName;// 课堂名称
    public String teacherName;// 老师名字
    /**
     * Set by openChapter; showChapterResult reads its status and id, so the tap must happen before
     * that callback.
     */
    public CourseChapterListDto.DataBean.PageBean.ResultBean selectChapter;
    /**
     * Id of the tapped chapter, used to submit the chapter check and to open the chapter after
     * face verification.
     */
    public int courseChapterId;
    /**
     * Path of the face image returned by the liveness screen; delete removes this file once the
     * score passes.
     */
    public String filePath;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyView)
    public EmptyView emptyView;// 空白页

    /**
     * Tells showChapterList whether to replace or append the rows; each loadChapters call
     * overwrites it.
     */
    public boolean isRefresh = true;

    /**
     * Requests page 1 on refresh or pageNo + 1 on load-more without changing pageNo: with pageNo
     * 3, a load-more asks for page 4, and pageNo becomes 4 only when the response arrives. When
     * offline it stops both indicators and shows the error view if no rows are loaded.
     */
    public final void loadChapters(boolean refresh) {
        isRefresh = refresh;
        if (CheckNetwork.checkNetwork2(mActicity)) {
            int nextPage = pageNo;
            if (isRefresh) {
                nextPage = 1;
            } else {
                nextPage++;
            }
            presenter.loadLearnTaskList(MySp.getToken(mContext), id, nextPage);
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (adapter.getAllData().size() == 0)
                showEmptyView();
        }
    }

    /**
     * Hides the list and shows a network error whose button retries as a fresh refresh from page
     * 1.
     */
    public void showEmptyView() {
        rvCourseChapter.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.network_error_title), ResUtil.getString(R.string.check_network_retry), ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadChapters(true);
            }
        });

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_course_chapter;
    }

    @Override
    public CourseChapterAction createPresenter() {
        return new CourseChapterAction(this, this);
    }

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;

        // Missing extras fall back to id 11 and from 0.
        id = getIntent().getIntExtra("id", 11);
        from = getIntent().getIntExtra("from", 0);
        title = getIntent().getStringExtra("name");
        teacherName = getIntent().getStringExtra("teacherName");

        fTitleTv.setText(title);

        adapter = new CourseChapterAdapter(R.layout.layout_item_course_chapter, mContext);
        rvCourseChapter.setLayoutManager(new LinearLayoutManager(this));
        rvCourseChapter.setAdapter(adapter);

        // The loading state shows and the list stays hidden until a page arrives or an error view
        // replaces it.
        emptyView.setLoadingShowing(true);
        rvCourseChapter.setVisibility(View.GONE);
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationIcon(R.drawable.icon_left_back);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        rightTv.setText(getString(R.string.chapter_right));
        rightTv.setOnClickListener(v -> {
            openClassDetail();
        });
        // Only teachers keep the button that opens the class detail screen.
        if (!MySp.isTeacher(this))
            rightTv.setVisibility(View.GONE);
    }

    public final void openClassDetail() {
        Intent intent = new Intent(mContext, CourseClassDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public void loadView() {
        super.loadView();
        // Pull-down reloads from page 1 and pull-up asks for the next page, both through
        // loadChapters.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadChapters(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadChapters(true);
            }
        });
        adapter.setChapterClickListener(new CourseChapterAdapter.ChapterClickLisener() {
            @Override
            public void onChapterClick(CourseChapterListDto.DataBean.PageBean.ResultBean bean) {
                openChapter(bean);
            }
        });
    }

    /**
     * Stores the chapter before asking the server whether face verification is needed; the answer
     * arrives in showChapterResult. When offline only the stored chapter changes.
     */
    public final void openChapter(CourseChapterListDto.DataBean.PageBean.ResultBean bean) {
        selectChapter = bean;
        courseChapterId = bean.getId();
        if (CheckNetwork.checkNetwork2(mContext)) {
            loadDialog();
            presenter.loadCourseChapterFace(MySp.getToken(mContext), bean.getId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with unregisterEventBus in onPause. The list also reloads from
        // page 1 on every resume, including the return from LearningActivity or the face screen.
        presenter.registerEventBus();
        loadChapters(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregisterEventBus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A weak reference lets the shared stack track this screen without keeping it alive after
        // it finishes.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void showChapterList(CourseChapterListDto result) {
        rvCourseChapter.setVisibility(View.VISIBLE);
        emptyView.hide();
        CourseChapterListDto.DataBean mChapterList = result.getData();

        // 课堂名称
        classesName = mChapterList.getClassesName();

        if (isRefresh) {
            refreshLayout.finishRefresh();
            // Clears the no-more-data state that an earlier last page may have set.
            refreshLayout.setNoMoreData(false);
            pageNo = 1;
            adapter.setData(mChapterList.getPage().getResult());
        } else {
            refreshLayout.finishLoadMore();
            pageNo++;
            adapter.addData(mChapterList.getPage().getResult());
        }

        if (adapter.getAllData().size() == 0) {
            rvCourseChapter.setVisibility(View.GONE);
            emptyView.show(R.drawable.icon_room_nodata, ResUtil.getString(R.string.tip_dialog_4));
        }
        if (!mChapterList.getPage().isIsHasNext())
            refreshLayout.finishLoadMoreWithNoMoreData();   // 不加载更多了
    }

    @Override
    public void onError(String error, int errorcode) {
        showToast(error);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (adapter.getAllData().size() == 0) {
        }
    }

    @Override
    public void showChapterResult(AuthBaseResultDto result) {
        loadDiss();
        int faceCheckLevel = result.getData().getFaceStatus();
        int status = result.getData().getFaceAuthStatus();

        if (status == 1) {
            String title = ResUtil.getString(faceCheckLevel == 1 ? R.string.face_verify_title : R.string.face_collect_title);
            String content = ResUtil.getString(faceCheckLevel == 1 ? R.string.face_verify_ok : R.string.face_collect_ok);
            Public.showConfirmDialog(mContext, title, content, faceCheckLevel, new Public.JumFaceActResultCallBack() {
                @Override
                public void onResult(boolean openNext) {
                    if (openNext) {
                        openFaceLiveness();
                    }
                }
            });
        } else {
            // 判断是否是老师
            if (!MySp.isTeacher(mContext)) {
                // 是否可以进入题目
                if (selectChapter.getStatus() != 1) {
                    // 可以进入题目
                    Intent intent = new Intent(mContext, LearningActivity.class);
                    intent.putExtra("id", selectChapter.getId());
                    intent.putExtra("classesName", classesName);
                    intent.putExtra("teacherName", teacherName);
                    intent.putExtra("from", from);
                    startActivity(intent);
                } else {
                    // 提示不可进入
                    showToast(R.string.chapter_not_open);
                }
            } else {
                Intent intent = new Intent(mContext, LearningActivity.class);
                intent.putExtra("id", selectChapter.getId());
                intent.putExtra("classesName", classesName);
                intent.putExtra("teacherName", teacherName);
                intent.putExtra("from", from);
                startActivity(intent);
            }
        }
    }

    /**
     * Request code 102 is the one onActivityResult checks for.
     */
    public final void openFaceLiveness() {
        Intent intent = new Intent(mContext, OfflineFaceLivenessActivity.class);
        startActivityForResult(intent, 102);
    }

    /**
     * Prompts the user to retry face verification with dialog level 3; every failed upload, score
     * or chapter check ends here.
     */
    public final void showFaceAuthDialog() {
        loadDiss();
        String title = ResUtil.getString(R.string.face_auth_title);
        String content = ResUtil.getString(R.string.face_auth_ok);
        Public.showConfirmDialog(mContext, title, content, 3, new Public.JumFaceActResultCallBack() {
            @Override
            public void onResult(boolean openNext) {
                if (openNext) {
                    openFaceLiveness();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 102 is handled; null data does nothing, and an empty image path prompts again.
        if (requestCode == 102) {
            if (data != null) {
                filePath = data.getStringExtra("bestimage_path");
                // 上传该图片到服务器
                if (TextUtils.isEmpty(filePath)) {
                    // 提示重新识别
                    showFaceAuthDialog();
                } else {
                    uploadFaceImage(filePath);
                }
            }
        }
    }

    /**
     * Returns silently if the path is empty, the file is missing or the access token is empty, and
     * sends nothing when offline. Otherwise it submits the image together with the stored real
     * name, the ID card number and two quality settings from the console config.
     */
    public final void uploadFaceImage(String filePath) {
        if (TextUtils.isEmpty(filePath))
            return;
        File file = new File(filePath);
        if (!file.exists())
            return;
        String base64Image = "";
        try {
            byte[] bytes = FileUtil.readFileBytes(file);
            // NO_WRAP keeps the Base64 text on a single line.
            base64Image = new String(Base64.encode(bytes, Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ConsoleConfig config = ConsoleJsonConfig.getInstance(mContext).getConfig();
        // 上传到服务器
        String accessToken = Constanst.accessToken;
        if (StringUtill.isEmpty(accessToken))
            return;
        if (CheckNetwork.checkNetwork2(mContext)) {
            loadDialog();
            presenter.submitPoliceVerify(accessToken, base64Image, MySp.getAuthRealName(this), MySp.getAuthIdCard(this)
                    , config.getOnlineImageQuality("NONE"), config.getOnlineImageQuality("NORMAL"));
        }
    }

    @Override
    public void onChapterResult(BaseResultEntity result) {
        try {
            if (result.getError_msg().equals("SUCCESS")) {
                Gson gson = new Gson();
                Type type = new TypeToken<ScoreDto>() {
                }.getType();
                ScoreDto scroreDto = gson.fromJson(result.getResult().toString(), type);
                if (scroreDto == null || scroreDto.getScore() < 60.0) {
                    showFaceAuthDialog();
                    return;
                }
                // 人脸核验通过：删除本地图片并提交章节认证
                delete();
                AuthIDCardPost authIDCardPost = new AuthIDCardPost(courseChapterId);
                // The loading dialog stays open until showCourseAuthResult closes it.
                presenter.createClassroomFace(MySp.getToken(this), authIDCardPost);
            } else {
                showFaceAuthDialog();
            }
        } catch (Exception e) {
            loadDiss();
            e.printStackTrace();
            showFaceAuthDialog();
        }
    }

    public final void delete() {
        File file = new File(filePath);
        if (file.exists())
            file.delete();
    }

    @Override
    public void showCourseAuthResult(AuthBaseResultDto result) {
        loadDiss();
        if (result.getResult() == 1) {
            showToast("人脸识别成功");
            Intent intent = new Intent(mContext, LearningActivity.class);// 进入题目页面
            intent.putExtra("id", courseChapterId);
            intent.putExtra("classesName", classesName);
            intent.putExtra("teacherName", teacherName);
            intent.putExtra("from", from);
            startActivity(intent);
        } else {
            showFaceAuthDialog();
        }
    }

}
