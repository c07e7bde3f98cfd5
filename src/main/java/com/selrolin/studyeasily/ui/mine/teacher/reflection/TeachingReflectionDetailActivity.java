/*
 * Shows one teaching reflection fetched by the id in the launching intent: its time range,
 * question, effect, solution and two image grids. init reads the extras, sets up both three-column
 * grids, starts the detail request and attaches the image click handlers. The presenter replies
 * through showReflectDetail or onError. The class name comes from the intent, not the response.
 */
package com.selrolin.studyeasily.ui.mine.teacher.reflection;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.TeachRefleAction;
import com.selrolin.studyeasily.adapter.ImagePickerDetailAdapter;
import com.selrolin.studyeasily.adapter.ResultDetailAdapter;
import com.selrolin.studyeasily.model.AvatarDto;
import com.selrolin.studyeasily.model.ReflectDetailDto;
import com.selrolin.studyeasily.model.ReflectDto;
import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.ui.impl.ReflectView;
import com.selrolin.studyeasily.util.Utils;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 教研反思点击后的详情页面
 */
public class TeachingReflectionDetailActivity extends UserBaseActivity<TeachRefleAction> implements ReflectView {
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.class_name_tv)
    public TextView classNameTv;
    @BindView(R.id.start_time_tv)
    public TextView startTimeTv;
    @BindView(R.id.question_tv)
    public TextView questionTv;
    @BindView(R.id.effect_tv)
    public TextView effectTv;
    @BindView(R.id.solution_tv)
    public TextView solutionTv;
    @BindView(R.id.results_rv)
    public RecyclerView resultsRv;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.problem_rv)
    public RecyclerView problemRv;
    @BindView(R.id.problem_ll)
    public LinearLayout problemLl;
    @BindView(R.id.results_ll)
    public LinearLayout resultsLl;
    /**
     * Read from the "isFirst" extra; when true, init shows the add-success toast on entry.
     */
    public boolean isFirst = false;
    public ImagePickerDetailAdapter imageAdapter;
    public ResultDetailAdapter resultAdapter;
    public String classesName;
    /**
     * Id of the reflection to fetch, -1 when the extra is absent.
     */
    public int id;

    @Override
    public int intiLayout() {
        return R.layout.activity_teaching_reflection_detail;
    }

    @Override
    public TeachRefleAction createPresenter() {
        return new TeachRefleAction(this, this);
    }

    @Override
    public void init() {
        super.init();
        isFirst = getIntent().getBooleanExtra("isFirst", false);
        classesName = getIntent().getStringExtra("name");
        id = getIntent().getIntExtra("id", -1);
        mContext = this;
        mActicity = this;
        if (isFirst) {//新增反思成功后进入详情页时给出提示
            showToast(R.string.reflection_add_success);
        }
        // imageAdapter goes into resultsRv and resultAdapter into problemRv; both grids use three
        // columns.
        imageAdapter = new ImagePickerDetailAdapter(R.layout.layout_item_image2, mContext);
        //提题图
        problemRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        resultsRv.setAdapter(imageAdapter);
        //作业图
        resultAdapter = new ResultDetailAdapter(R.layout.layout_item_image2, mContext);
        resultsRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        problemRv.setAdapter(resultAdapter);
        // Called from init rather than onResume, so the detail loads once per creation and is not
        // refreshed on return.
        loadDetail();
        loadView();
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.reflection_detail));
        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void loadView() {
        super.loadView();
        // Tapping an image opens the picture viewer with that item's getName value, read by
        // position from the adapter's current data.
        imageAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Utils.openPicActivity(mContext, imageAdapter.getAllData().get(position).getName());
            }
        });
        resultAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Utils.openPicActivity(mContext, resultAdapter.getAllData().get(position).getName());
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference(this));
        initPage();
    }

    /**
     * Requests only when the network check passes; offline nothing further happens.
     */
    public final void loadDetail() {
        if (CheckNetwork.checkNetwork(this)) {
            presenter.loadReflectDetail(MySp.getToken(this), id);
        }
    }

    @Override
    public void showReflect(ReflectDto dto) {

    }

    /**
     * Fills the fields only when data is non-null; otherwise the views keep their layout defaults.
     */
    @Override
    public void showReflectDetail(ReflectDetailDto dto) {
        ReflectDetailDto.DataBean data = dto.getData();
        if (data != null) {
            classNameTv.setText(classesName);
            // Keeps the end string from index 11 to its end and appends it after the full start
            // string. For example, a 16-character end string leaves its last 5 characters. An end
            // string shorter than 11 characters throws StringIndexOutOfBoundsException.
            String endTime = data.getEndTimeStr().substring(11,data.getEndTimeStr().length());
            startTimeTv.setText(data.getStartTimeStr() + " - " + endTime);
            questionTv.setText(data.getQuestion());
            solutionTv.setText(data.getSolution());
            effectTv.setText(data.getEffect());
            List<ReflectDetailDto.DataBean.EffectImageListBean> effectImageList = data.getEffectImageList();
            // Effect images fill imageAdapter, whose grid sits in resultsLl. That section hides
            // when the list is empty.
            imageAdapter.setData(effectImageList);
            // Compares the adapter's size after setData, so the section is shown only when it
            // actually holds images.
            resultsLl.setVisibility(imageAdapter.getAllData().size() == 0 ? View.GONE : View.VISIBLE);
            List<ReflectDetailDto.DataBean.QuestionImageListBean> questionImageList = data.getQuestionImageList();
            // Question images fill resultAdapter, shown under problemLl. It is hidden the same way
            // when empty.
            resultAdapter.setData(questionImageList);
            problemLl.setVisibility(resultAdapter.getAllData().size() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showReturn(ReturnDto dto) {
    }

    @Override
    public void showAvatar(AvatarDto dto) {
    }

    /**
     * Only toasts the message; the fields keep what they last showed and no retry is offered.
     */
    @Override
    public void onError(String str, int type) {
        showToast(str);
    }

    @Override
    public void onResume() {
        // Event bus registration is paired with the unregister in onPause.
        super.onResume();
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
}
