/*
 * Lets the user either pick a grouping option for a class or move one member into another of the
 * class's groups, depending on the isMove intent extra. initTitlebar reads the intent extras and
 * sets the titles. init then fills a three-column grid from loadGroups, and each tap on the grid
 * updates the adapter's selected index plus either groupId or a saved index. The confirm button
 * sends a move or a group submission through the ClassAction presenter. Success arrives in
 * onClassActionResult, which opens the status screen and closes this one, while showError offers a
 * retry of the same request.
 */
package com.selrolin.studyeasily.ui.mine.MyClass;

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

import com.selrolin.studyeasily.actions.ClassAction;
import com.selrolin.studyeasily.adapter.AnewAdapter;
import com.selrolin.studyeasily.model.ClassDetailDto;
import com.selrolin.studyeasily.model.ClassDetailUnDto;
import com.selrolin.studyeasily.model.ClassDto;
import com.selrolin.studyeasily.model.Group;
import com.selrolin.studyeasily.model.commit.SubmitGroupDto;
import com.selrolin.studyeasily.ui.impl.ClassView;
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

/**
 * 选择分组或移动分组
 */
public class AnewActivity extends UserBaseActivity<ClassAction> implements ClassView {

    /**
     * Holds the grid entries and the selected index; submitGroup reads the chosen entry back from
     * it.
     */
    public AnewAdapter adapter;
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView titleTv;
    @BindView(R.id.f_right_tv)
    public TextView rightTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.sure_tv)
    public TextView sureTv;
    @BindView(R.id.name_group_tv)
    public TextView nameGroupTv;
    /**
     * -1 when the intent has no "id" extra; sent as the classes id in submitGroup.
     */
    public int id;//班级id
    /**
     * Class details passed in as a serializable extra; read only in move mode, where its group
     * list supplies the names and ids.
     */
    public ClassDetailDto.DataBean data;
    /**
     * Only chooses the title text in initTitlebar.
     */
    public boolean isRandom = false;
    /**
     * Chooses, for the titles, grid contents, tap handling and confirm request, between moving a
     * member (true) and choosing a grouping (false).
     */
    public boolean isMove = false;
    /**
     * Member to move; -1 if the extra is missing.
     */
    public int userId;
    /**
     * Target group for a move; loadGroups sets it to the first group's id and each tap in move
     * mode replaces it.
     */
    public int groupId;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyView)
    public EmptyView emptyView;

    /**
     * Success callback: flags the class detail screen to reload, opens the status screen with
     * isAnew and the returned type, and finishes this screen 500 ms later through a Handler on the
     * current thread's looper.
     */
    @Override
    public void onClassActionResult(int courseType) {
        emptyView.hide();
        ClassDetailActivity.needReload = true;
        Intent intent = new Intent(AnewActivity.this, SendStatusActivity.class);
        intent.putExtra("isAnew", true);
        intent.putExtra("type", courseType);
        startActivity(intent);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    /**
     * The list and detail callbacks of ClassView are not needed on this screen and do nothing.
     */
    @Override
    public void showClassList(ClassDto dto) {

    }

    @Override
    public void showClassDetail(ClassDetailDto dto) {

    }

    @Override
    public void showClassDetailUn(ClassDetailUnDto dto) {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_anew;
    }

    @Override
    public ClassAction createPresenter() {
        return new ClassAction(this, this);
    }

    @Override
    public void init() {
        super.init();
        adapter = new AnewAdapter(R.layout.item_group, this);
        // The restore-index flag follows isMove, and loadGroups reads isMove and data, so
        // initTitlebar must already have read them from the intent.
        adapter.setRestoreIndex(isMove);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.setData(loadGroups());
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        // isRandom, isMove, data, id and userId are all taken from the intent here; init and
        // loadGroups depend on them.
        mContext = this;
        isRandom = getIntent().getBooleanExtra("isRandom", false);
        isMove = getIntent().getBooleanExtra("isMove", false);
        data = (ClassDetailDto.DataBean) getIntent().getSerializableExtra("data");
        toolbar.setNavigationIcon(R.drawable.icon_left_back);
        id = getIntent().getIntExtra("id", -1);
        userId = getIntent().getIntExtra("userId", -1);
        if (isMove) {
            titleTv.setText(ResUtil.getString(R.string.group_detail));
            nameGroupTv.setText(ResUtil.getString(R.string.str_group_move));

        } else {
            titleTv.setText(ResUtil.getString(isRandom ? R.string.random_group : R.string.str_move_group));
            nameGroupTv.setText(ResUtil.getString(R.string.str_group_name));
        }
        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void initView() {
        super.initView();

    }

    /**
     * Parses the group.json asset with Gson into a list of Group. In move mode that list is
     * discarded and replaced with one entry per class group, taken by position from
     * group_move.json and renamed after that group. For a class with groups A, B and C, the result
     * is the first three group_move entries renamed A, B and C, and groupId starts at A's id.
     */
    public final List<Group> loadGroups() {
        String json = new GetJsonDataUtil().getJson(this, "group.json");//获取json文件中的数据
        Gson gson = new Gson();
        Type listType = new TypeToken<List<Group>>() {
        }.getType();
        List<Group> groups = gson.fromJson(json, listType);
        if (isMove) {
            String json2 = new GetJsonDataUtil().getJson(this, "group_move.json");//获取json文件中的数据
            Gson gson2 = new Gson();
            Type listType2 = new TypeToken<List<Group>>() {
            }.getType();
            List<Group> groups2 = gson2.fromJson(json2, listType2);
            groups = new ArrayList<>();
            List<ClassDetailDto.DataBean.GroupListBean> groupList = data.getGroupList();
            // Both lists are indexed by position, so groupList must be non-empty and
            // group_move.json must hold at least as many entries as groupList.
            groupId = groupList.get(0).getId();
            for (int i = 0; i < groupList.size(); i++) {
                ClassDetailDto.DataBean.GroupListBean item = groupList.get(i);
                Group group = groups2.get(i);
                group.setName(item.getName());
                groups.add(group);
            }
        }
        return groups;
    }

    @Override
    public void loadView() {
        super.loadView();
        adapter.setLineClickListener(new AnewAdapter.LineClickLisener() {
            @Override
            public void onLineClick(Group group, int position) {
                if (isMove) {
                    groupId = data.getGroupList().get(position).getId();
                } else {
                    MySp.saveGroupIndex(mContext, position);
                }
                adapter.setIndex(position);
                // A full refresh redraws every cell, so the previously selected cell and the new
                // one both update.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.sure_tv})
    public void onClick(View v) {
        // Acts only for the confirm button, and only when IsFastClick.isFastClick() returns true.
        if (v.getId() == R.id.sure_tv && IsFastClick.isFastClick()) {
            if (isMove) {
                moveGroup();
            } else {
                submitGroup();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds a weak reference to the activity stack, so the stack does not keep this screen
        // alive, before initPage starts the page setup.
        ActivityStack.getInstance().addActivity(new WeakReference<>(AnewActivity.this));
        initPage();
    }

    /**
     * Failure callback: logs the message, clears the empty view and restores the content before
     * showing the message as a toast.
     */
    @Override
    public void onError(String message, int type) {
        L.e("lsh", "message-- " + message);
        emptyView.hide();
        refreshLayout.setVisibility(View.VISIBLE);
        showToast(message);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Event bus registration follows visibility: it is removed on pause and added back on
        // resume, and the null checks skip both when there is no presenter.
        if (presenter != null) {
            presenter.unregisterEventBus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.registerEventBus();
        }
    }

    /**
     * Hides the content and shows a network error in the empty view; its refresh button retries
     * whichever request matches isMove.
     */
    public void showError(String message) {
        refreshLayout.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.network_error_title), message, ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMove) {
                    moveGroup();
                } else {
                    submitGroup();
                }
            }
        });
    }

    /**
     * Posts userId and groupId as form data to the classes/group/move endpoint; without a network,
     * it shows the retry error instead.
     */
    public final void moveGroup() {
        if (CheckNetwork.checkNetwork(this)) {
            presenter.submitFormData(MySp.getToken(this), CollectionsUtils.generateMap("userId", userId, "groupId", groupId), "classes/group/move");
        } else {
            emptyView.hide();
            showError(getString(R.string.check_network_retry));
        }
    }

    public final void submitGroup() {
        // Shows the empty view's default state while the submission is built and sent; the offline
        // branch hides it again before showing the error.
        emptyView.show();
        SubmitGroupDto dto = new SubmitGroupDto();
        dto.setClassesId(id);
        // groupNum is the type of the selected grid entry; for example, index 1 sends the second
        // entry's type.
        dto.setGroupNum(adapter.getAllData().get(adapter.getIndex()).getType());
        if (CheckNetwork.checkNetwork(this)) {
            presenter.submitGroup(MySp.getToken(this), dto);
        } else {
            emptyView.hide();
            showError(getString(R.string.check_network_retry));
        }
    }
}
