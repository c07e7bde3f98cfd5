/*
 * Lets a teacher pick a grouping and submit it, in one of two modes chosen by the isMove intent
 * extra. In re-group mode the grid shows options parsed from group.json, and submitCourseGroup
 * sends the chosen option's type as groupNum. In move mode the grid lists the class's existing
 * groups, named from the passed ClassDetailDto data, and moveGroup posts the member's user id, the
 * chosen group id and the old group id. A successful request reaches onClassActionResult, which
 * flags CourseClassDetailActivity for reload, opens SendStatusActivity and closes this screen.
 */
package com.selrolin.studyeasily.ui.mine.teacher.course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.CourseClassAction;
import com.selrolin.studyeasily.adapter.AnewAdapter;
import com.selrolin.studyeasily.model.ClassDetailDto;
import com.selrolin.studyeasily.model.ClassDetailUnDto;
import com.selrolin.studyeasily.model.ClassDto;
import com.selrolin.studyeasily.model.Group;
import com.selrolin.studyeasily.model.commit.SubmitCourseGroupDto;
import com.selrolin.studyeasily.ui.impl.ClassView;
import com.selrolin.studyeasily.ui.mine.MyClass.ClassDetailActivity;
import com.selrolin.studyeasily.ui.mine.lineexam.SendStatusActivity;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.json.GetJsonDataUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.net.CollectionsUtils;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.IsFastClick;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 分组详情重新分组
 */

public class CourseAnewActivity extends UserBaseActivity<CourseClassAction> implements ClassView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.right_tv)
    public TextView rightTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.sure_tv)
    public TextView sureTv;
    @BindView(R.id.name_group_tv)
    public TextView nameGroupTv;//重新分组,修改组名
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    @Override
    public int intiLayout() {
        return R.layout.activity_class_anew;
    }

    /**
     * Set from the intent and read in one place only: it picks the random-group title over the
     * re-group title.
     */
    public boolean isRandom;
    /**
     * Chooses move mode over re-group mode throughout: the grid contents, the tap handling, the
     * submit call and the retry target.
     */
    public boolean isMove;//移动成员
    public AnewAdapter memberAdapter;
    /**
     * Class detail passed in by CourseClassDetailActivity in move mode. loadGroups and the tap
     * handler read its group list, so move mode needs it non-null.
     */
    public ClassDetailDto.DataBean data;
    /**
     * Intent extras default to -1 when absent. id is the course id for submitCourseGroup, and
     * userId and oldGroupId identify the member being moved. groupId is not an extra: it is the
     * target group, set by loadGroups and by taps.
     */
    public int userId, oldGroupId, groupId, id;


    @Override
    public void init() {
        super.init();
        // Reads isMove, and through loadGroups also data, so it must run after initTitlebar has
        // taken them from the intent; otherwise the adapter would be built for re-group mode.
        memberAdapter = new AnewAdapter(R.layout.layout_anew_group, this);
        memberAdapter.setRestoreIndex(isMove);
        // Three options per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(memberAdapter);
        memberAdapter.setData(loadGroups());
    }

    @Override
    public void onClassActionResult(int type) {
        emptyView.hide();
        // Runs when the move or re-group request succeeds. The static flag makes
        // CourseClassDetailActivity reload in its next onResume, so its group pages reflect the
        // change.
        CourseClassDetailActivity.needRefresh = true;
        // The status screen learns through isAnew that the result comes from this screen, and gets
        // the type the presenter passed back.
        Intent intent = new Intent(CourseAnewActivity.this, SendStatusActivity.class);
        intent.putExtra("isAnew", true);
        intent.putExtra("type", type);
        CourseAnewActivity.this.startActivity(intent);
        // Finishes half a second after the status screen was started rather than at once. The
        // Handler posts to the looper of the thread that calls this method.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                CourseAnewActivity.this.finish();
            }
        }, 500);
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();

        // The tap handler's MySp.saveGroupIndex call uses mContext.
        this.mContext = this;
        isRandom = getIntent().getBooleanExtra("isRandom", false);
        isMove = getIntent().getBooleanExtra("isMove", false);
        // Present only when opened in move mode.
        data = (ClassDetailDto.DataBean) getIntent().getSerializableExtra("data");

        toolbar.setNavigationIcon(R.mipmap.icon_back);

        id = getIntent().getIntExtra("id", -1);
        userId = getIntent().getIntExtra("userId", -1);
        oldGroupId = getIntent().getIntExtra("oldGroupId", -1);

        if (isMove) {
            titleTv.setText(ResUtil.getString(R.string.str_move_member));
            nameGroupTv.setText(ResUtil.getString(R.string.str_move_class));//移动分组
        } else {
            // Outside move mode the title depends on isRandom: random grouping when opened from
            // the ungrouped layout, re-group otherwise.
            titleTv.setText(ResUtil.getString(isRandom ? R.string.str_random_group : R.string.str_group_anew));
            nameGroupTv.setText(ResUtil.getString(R.string.str_anew_group));//重新分组
        }
        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * Parses group.json with Gson into the re-group options. In move mode that list is replaced:
     * each group in data takes the Group at the same index in group_move.json, renamed to that
     * group's name. With groups named A, B and C, the first three entries of group_move.json
     * become A, B and C in that order. The grid order thus matches data.getGroupList(), and the
     * tap handler relies on that.
     */
    public final List<Group> loadGroups() {
        String json = new GetJsonDataUtil().getJson(this, "group.json");//读取json文件数据
        List<Group> groups;
        Gson gson = new Gson();
        Type type = new TypeToken<List<Group>>() {
        }.getType();
        groups = gson.fromJson(json, type);

        if (isMove) {//移动
            String json1 = new GetJsonDataUtil().getJson(this, "group_move.json");//读取json文件数据
            List<Group> groups1 = gson.fromJson(json1, type);
            groups = new ArrayList<>();
            List<ClassDetailDto.DataBean.GroupListBean> groupListBeans = data.getGroupList();
            // Preselects the first group as the target, so confirming without a tap moves the
            // member there. This needs at least one group in data.
            groupId = groupListBeans.get(0).getId();//选择默认组的id为要移动到的组id
            for (int i = 0; i < groupListBeans.size(); i++) {
                ClassDetailDto.DataBean.GroupListBean dataBean = groupListBeans.get(i);
                Group group = groups1.get(i);
                group.setName(dataBean.getName());
                groups.add(group);
            }
        }
        return groups;
    }

    @Override
    public void loadView() {
        super.loadView();
        // A tap records the choice and redraws the grid, so the adapter's index marks the selected
        // cell.
        memberAdapter.setLineClickListener(new AnewAdapter.LineClickLisener() {
            @Override
            public void onLineClick(Group group, int position) {
                if (isMove) {//移动
                    // The position maps straight to data's group list because loadGroups built the
                    // grid in that order.
                    groupId = data.getGroupList().get(position).getId();
                } else {//重新分组
                    // In re-group mode the chosen index is saved through MySp, but
                    // submitCourseGroup itself reads the adapter's index.
                    MySp.saveGroupIndex(mContext, position);
                }
                memberAdapter.setIndex(position);
                memberAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Left empty: this screen only sends actions and shows no class data.
     */
    @Override
    public void showClassList(ClassDto classDto) {

    }

    @Override
    public void showClassDetail(ClassDetailDto classDetailDto) {

    }

    @Override
    public void showClassDetailUn(ClassDetailUnDto classDetailUnDto) {

    }


    @Override
    public CourseClassAction createPresenter() {
        return new CourseClassAction(this, this);
    }

    public void showEmptyView(String empty) {
        // Hides the list. The retry button on the empty view repeats the move or the re-group.
        refreshLayout.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.btn_no_network), empty, ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMove) {
                    moveGroup();
                } else {
                    submitCourseGroup();
                }
            }
        });
    }

    /**
     * Posts the move as a form with the token, and success comes back through onClassActionResult.
     * Without a network it shows the no-network view, whose retry calls this method again.
     */
    public final void moveGroup() {
        if (CheckNetwork.checkNetwork(this)) {
            Map<Object, Object> map = CollectionsUtils.generateMap("userId", userId, "groupId", groupId, "oldGroupId", oldGroupId);
            presenter.postForm(MySp.getToken(this), map, "teacher/course/group/move");//移动分组成员
        } else {
            emptyView.hide();
            showEmptyView(getString(R.string.no_network));
        }
    }

    /**
     * 提交所选的分组方式
     */
    public final void submitCourseGroup() {
        // Shows the empty view while the request runs. It is hidden again on the no-network path
        // or by onClassActionResult.
        emptyView.show();
        SubmitCourseGroupDto dto = new SubmitCourseGroupDto();
        dto.setCourseId(id);
        List<Group> groups = memberAdapter.getAllData();
        // The Group at the adapter's selected index supplies groupNum through its type. For
        // example, with index 2 the third option's type is sent.
        Group group1 = groups.get(memberAdapter.getIndex());
        dto.setGroupNum(group1.getType());
        if (CheckNetwork.checkNetwork(this)) {
            presenter.submitCourseGroup(MySp.getToken(this), dto);
        } else {
            emptyView.hide();
            showEmptyView(getString(R.string.no_network));
        }
    }

    @OnClick(R.id.sure_tv)
    public void onClick(View view) {
        // Acts only when IsFastClick.isFastClick() returns true. The same button moves or
        // re-groups, depending on isMove.
        if (view.getId() == R.id.sure_tv && IsFastClick.isFastClick()) {
            if (isMove) {//移动分组
                moveGroup();
            } else {//重新分组
                submitCourseGroup();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A weak reference, so the stack alone does not keep a finished activity reachable.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void onError(String message, int errCode) {
        // Logs and toasts the message. The screen stays open, so the user can press the button
        // again.
        L.e("lsh", "message-- " + message);
        showToast(message);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Event-bus delivery is active only between onResume and onPause. The null check guards
        // against a presenter that is not set.
        if (null != presenter) {
            presenter.unregisterEventBus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != presenter) {
            presenter.registerEventBus();
        }
    }

}
