/*
 * Lets a teacher create a brainstorm: it loads groups for the "id" extra, takes a theme, content
 * and type, and submits them through BrainStormAction. The chapter id from the intent goes into
 * the submission unchanged. Results arrive through the BrainStormView callbacks: showGroup fills
 * the group grid, showAddGroupMessage keeps the created brainstorm, and showEmptyState then opens
 * the success page with it. The loading state is switched on just before the create request, and
 * onError or showEmptyState switches it off.
 */
package com.selrolin.studyeasily.ui.mine.teacher.brainstorming;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.BrainStormAction;
import com.selrolin.studyeasily.adapter.AddBrainstormingTeamAdapter;
import com.selrolin.studyeasily.model.AddGroupMesageDto;
import com.selrolin.studyeasily.model.AvatarDto;
import com.selrolin.studyeasily.model.BrainListDto;
import com.selrolin.studyeasily.model.GroupDto;
import com.selrolin.studyeasily.model.commit.BrainSubmitDto;
import com.selrolin.studyeasily.ui.impl.BrainStormView;
import com.selrolin.studyeasily.ui.mine.brainstorming.BrainstormingListActivity;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.FormatUtils;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 描述：添加头脑风暴
 */
public class AddBrainstormingActivity extends UserBaseActivity<BrainStormAction> implements BrainStormView {

    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.team_ll)
    public LinearLayout teamLl;
    @BindView(R.id.rv_team)
    public RecyclerView rvTeam;
    @BindView(R.id.team_null_tv)
    public TextView teamNullTv;
    @BindView(R.id.theme_content_et)
    public EditText themeContentEt;
    @BindView(R.id.num_tv)
    public TextView numTv;
    @BindView(R.id.type_tv_1)
    public TextView typeTv_1;
    @BindView(R.id.type_tv_2)
    public TextView typeTv_2;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.confirm)
    public TextView confirm;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;


    public int type = 0; // 0-未选择，2-分组
    public AddBrainstormingTeamAdapter teamAdapter;
    /**
     * Comes from the "id" extra (-1 when absent) and is passed to listCourseGroups.
     */
    public long id = 0;
    public BrainSubmitDto submitDto;
    /**
     * Comes from the "courseChapterId" extra (-1 when absent) and is copied into submitDto as is.
     */
    public long courseChapterId;
    public int classesId;

    @Override
    public int intiLayout() {
        return R.layout.activity_add_brainstorming;
    }

    @Override
    public void finish() {
        super.finish();
        hideInput();
    }

    @Override
    public void init() {
        super.init();
        mContext = this;
        mActicity = this;

        Intent intent = getIntent();
        id = intent.getLongExtra("id", -1);
        courseChapterId = intent.getLongExtra("courseChapterId", -1);

        L.e("lsh-courseChapterId", "courseChapterId " + courseChapterId);

        classesId = intent.getIntExtra("classesId", -1);

        teamAdapter = new AddBrainstormingTeamAdapter(R.layout.layout_item_brainstorming_team, mContext);
        // Three group cells per row.
        rvTeam.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvTeam.setAdapter(teamAdapter);

        // The group request is sent only when the network check passes. Otherwise the grid stays
        // empty and no message is shown.
        loadGroups();


    }

    public final void loadGroups() {
        if (CheckNetwork.checkNetwork(this)) {
            presenter.listCourseGroups(MySp.getToken(this), id);

        }

    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.add_brainstorming));

        ImmersionBar.setStatusBarView(this, topView);
        // The back arrow goes through finish, so the keyboard is hidden here too.
        toolbar.setNavigationOnClickListener(view -> finish());
    }


    @Override
    public void loadView() {
        super.loadView();

        themeContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the characters of the current theme text; an empty field leaves num at 0.
                // For example, the theme "abc" gives 3, which is passed to the count format as the
                // string "3".
                int num = 0;
                if (!TextUtils.isEmpty(themeContentEt.getText().toString())) {
                    num = themeContentEt.getText().toString().length();
                }
                String format = FormatUtils.format(R.string.brainstorming_theme_count, (num + ""));
                SpannableString spannableString = new SpannableString(format);

                // With no text, the whole counter takes count_zero_color. Otherwise only the text
                // before the first "/" of the formatted string gets TextCountStyle.
                if (num == 0) {
                    numTv.setTextColor(getResources().getColor(R.color.count_zero_color));
                } else {
                    spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.TextCountStyle), 0, spannableString.toString().indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                numTv.setText(spannableString);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Held as a weak reference, so the stack does not keep this screen reachable by itself.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));

        initPage();
    }

    @Override
    public void showBrainstormRead() {

    }

    /**
     * Reached after the create request. It flags the list screen to reload, opens the success
     * page, then closes this screen 500 ms later.
     */
    @Override
    public void showEmptyState() {
        emptyView.setLoadingShowing(false);
        BrainstormingListActivity.shouldReload = true;
        // Reads created, which showAddGroupMessage sets. That callback must arrive before this one
        // for the three extras to be filled.
        startActivity(new Intent(mContext, AddBrainstormingSuccessfulActivity.class).putExtra("id", created.getId())
                .putExtra("theme", created.getTheme()).putExtra("content", created.getContent()));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    @Override
    public void onError(String error, int errorType) {
        // Clears the loading state set by submitBrainstorm, then shows the message.
        emptyView.setLoadingShowing(false);
        showToast(error);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the presenter is registered only while this
        // screen is between onResume and onPause.
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

    @Override
    public BrainStormAction createPresenter() {
        return new BrainStormAction(this, this);
    }

    @Override
    public void showAddGroupMessage(AddGroupMesageDto mesageDto) {
        // Keeps only the brainstorm part of the response, for showEmptyState to use.
        created = mesageDto.getData().getCourseBrainstorm();
    }

    /** The brainstorm the create request made; its chat opens from the success page. */
    public AddGroupMesageDto.DataBean.CourseBrainstormBean created;


    @Override
    public void showBrainList(BrainListDto brainListDto) {

    }

    @Override
    public void showAvatar(AvatarDto avatarDto) {

    }

    @Override
    public void showGroup(GroupDto groupDto) {

        emptyView.setLoadingShowing(false);

        // A null data leaves the grid as it is. An empty group list replaces the grid with the
        // empty-team notice.
        GroupDto.DataBean data = groupDto.getData();
        if (data != null) {

            List<GroupDto.DataBean.GroupListBean> groupList = data.getGroupList();
            if (!groupList.isEmpty()) {
                teamAdapter.setData(groupList);
            } else {
                showTeamEmpty();
            }


        }


    }

    public final void showTeamEmpty() {
        // Hides the grid and shows the notice. Nothing in this class switches them back.
        rvTeam.setVisibility(View.GONE);
        teamNullTv.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.type_tv_1, R.id.type_tv_2, R.id.confirm})
    public void OOnClick(View view) {
        switch (view.getId()) {
            case R.id.type_tv_1:
                selectType(1);
                break;
            case R.id.type_tv_2:
                selectType(2);
                break;
            case R.id.confirm:
                isEmpty();
                break;
        }
    }

    public final void selectType(int type) {

        // Only type 2 shows the group grid and type 1 hides it. Type 0 applies only before the
        // first pick.
        this.type = type;
        typeTv_1.setSelected(this.type == 1);
        typeTv_2.setSelected(this.type == 2);
        teamLl.setVisibility(this.type == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * 校验输入，通过后提交
     */
    public final void isEmpty() {

        String topic = themeContentEt.getText().toString();
        // The checks run in the order theme, content, type. The first one that fails shows its
        // toast and stops, so an empty theme with empty content reports only the theme.
        if (TextUtils.isEmpty(topic)) {
            showToast(ResUtil.getString(R.string.brainstorming_theme_empty));
            return;
        }

        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast(ResUtil.getString(R.string.brainstorming_content_empty));
            return;
        }

        if (this.type == 0) {
            showToast(ResUtil.getString(R.string.brainstorming_type_empty));
            return;
        }

        submitDto = new BrainSubmitDto();
        submitDto.setContent(content);
        submitDto.setTheme(topic);
        submitDto.setType(this.type);
        submitDto.setCourseChapterId(courseChapterId);

        // Joins the ids of tapped groups with commas, in list order. For example, groups with ids
        // 4, 7 and 9, where 4 and 9 are tapped, give "4,9". With none tapped the string stays
        // empty. The loop runs whatever the type is.
        String innerId = "";
        List<GroupDto.DataBean.GroupListBean> data = teamAdapter.getAllData();

        // Marks the first match, so the joined string gets no leading comma.
        boolean shouldInit = true;
        for (int i = 0; i < data.size(); i++) {
            GroupDto.DataBean.GroupListBean groupListBean = data.get(i);
            boolean click = groupListBean.isClick();
            if (click) {
                if (shouldInit) {
                    shouldInit = false;
                    innerId = groupListBean.getId() + "";
                } else {
                    innerId = innerId + "," + groupListBean.getId();
                }
            }
        }

        submitDto.setGroupIds(innerId);

        submitBrainstorm();
    }

    public void submitBrainstorm() {

        if (CheckNetwork.checkNetwork(this)) {
            // The loading state is cleared in showEmptyState or onError.
            emptyView.setLoadingShowing(true);
            presenter.createBrainstorm(MySp.getToken(this), submitDto);
        } else {
            // With no network, the retry view is shown instead of sending the request.
            showRetryView();
        }
    }


    public void showRetryView() {

        // refreshLayout is hidden while the error shows. The button restores it and calls
        // submitBrainstorm again with the same submitDto; that call checks the network again and
        // can land back here.
        refreshLayout.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.network_error_title), ResUtil.getString(R.string.check_network_retry), ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.setVisibility(View.VISIBLE);
                submitBrainstorm();
            }
        });


    }


}
