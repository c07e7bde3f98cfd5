/*
 * Shows one class's details, either as a pager of groups or as a five-column grid of ungrouped
 * students, chosen by the "group" extra read in initTitlebar. loadClassDetail checks the network
 * and asks the ClassAction presenter for data, which comes back through the ClassView callbacks:
 * showClassDetail builds the group pager and showClassDetailUn fills the student grid. Tapping an
 * avatar in the pager opens an options dialog that can confirm a new group leader through
 * setGroupLeader or open AnewActivity to move the student. The loading, group and static
 * needReload fields carry state between the request, the callbacks and onResume.
 */
package com.selrolin.studyeasily.ui.mine.MyClass;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.ClassAction;
import com.selrolin.studyeasily.adapter.ClassMemberUnAdapter;
import com.selrolin.studyeasily.adapter.MyPagerAdapter;
import com.selrolin.studyeasily.model.ClassDetailDto;
import com.selrolin.studyeasily.model.ClassDetailUnDto;
import com.selrolin.studyeasily.model.ClassDto;
import com.selrolin.studyeasily.ui.impl.ClassView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.net.CollectionsUtils;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class ClassDetailActivity extends UserBaseActivity<ClassAction> implements ClassView {
    @BindView(R.id.top_view)
    public View topView;

    @BindView(R.id.title_tv)
    public TextView titleTv;

    @BindView(R.id.right_tv)
    public TextView rightTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.viewPager_vp)
    public ViewPager viewPagerVp;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;


    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    @BindView(R.id.content_rl)
    public RelativeLayout contentRl;

    /**
     * name and number come from the intent extras and form the toolbar title, e.g. name "A" and
     * number 30 give "A(30)".
     */
    public String name;
    public int number;
    /**
     * Class id from the "id" extra, -1 when absent; sent with each detail request and passed to
     * AnewActivity by jump.
     */
    public int id;
    /**
     * Selects the pager layout when true and the grid layout when false, and is passed to
     * presenter.loadClassDetail with every request.
     */
    public boolean group;
    /**
     * Static, so its value is shared by every instance of this screen; onResume reloads when it is
     * true and showClassDetail sets it back to false.
     */
    public static boolean needReload;

    /**
     * Last group detail received; passed whole to AnewActivity when a student is moved.
     */
    public ClassDetailDto.DataBean data;
    /**
     * Set true when a detail request starts and false when a response or error arrives.
     */
    public boolean loading = false;
    /**
     * Grid adapter for ungrouped students; created only when group is false in initTitlebar.
     */
    public ClassMemberUnAdapter memberAdapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_class_detail;
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        // A missing "number" extra falls back to 0, and a missing name prints as "null" through
        // string concatenation, giving a title like "null(0)".
        number = getIntent().getIntExtra("number", 0);
        name = getIntent().getStringExtra("name");
        titleTv.setText(name + "(" + number + ")");
        toolbar.setNavigationIcon(R.mipmap.arrow_right);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rightTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> finish());
        id = getIntent().getIntExtra("id", -1);
        rightTv.setOnClickListener(v -> {
            jump(id);
        });
        group = getIntent().getBooleanExtra("group", false);
        // Group mode pages through groups with an offset transformer; otherwise students go into a
        // grid of five columns.
        if (group) {
            rightTv.setText(getString(R.string.move));
            viewPagerVp.setPageTransformer(true, new ScrollOffsetTransformer());
            // Keeps two pages on each side of the current one alive, so neighbouring pages stay
            // built while the transformer shifts them.
            viewPagerVp.setOffscreenPageLimit(2);
        } else {
            rightTv.setText(getString(R.string.group));
            memberAdapter = new ClassMemberUnAdapter(R.layout.list_member, mContext);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(memberAdapter);
        }
        rightTv.setVisibility(View.GONE);
        // The request is made only after id and group are set, because both are sent with it.
        loadClassDetail();
    }

    /**
     * Opens AnewActivity with the given class id.
     */
    public final void jump(int id) {
        Intent intent = new Intent(ClassDetailActivity.this, AnewActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * Replaces the content with an error panel showing info, whose refresh button retries
     * loadClassDetail.
     */
    public void showEmptyState(String info) {
        contentRl.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.tip_exception),
                info, ResUtil.getString(R.string.btn_refresh), v -> {
                    //获取网络数据
                    loadClassDetail();
                });
    }

    public final void loadClassDetail() {
        // Shown while the request runs; the callbacks and the offline branch hide it again.
        emptyView.show();
        loading = true;
        if (CheckNetwork.checkNetwork(ClassDetailActivity.this)) {
            presenter.loadClassDetail(group, MySp.getToken(ClassDetailActivity.this), id);
        } else {
            // The loading state is hidden before the offline error panel takes its place.
            emptyView.hide();
            showEmptyState(getString(R.string.no_internet));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        // mContext is set before initPage; initTitlebar builds the grid adapter and layout manager
        // with it.
        mContext = this;
        initPage();
    }

    @Override
    public void onError(String msg, int toast) {
        // Only a toast is shown on failure; the content already on screen is left as it was.
        emptyView.hide();
        showToast(msg);
        if (loading) {
            loading = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Event bus registration is paired with onResume so it spans only the resumed period.
        if (presenter != null) {
            this.presenter.unregisterEventBus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            this.presenter.registerEventBus();
        }
        // When flagged, group takes needReload's true value, so the screen switches to group mode
        // before fetching again.
        if (needReload) {
            group = needReload;
            loadClassDetail();
        }
    }

    @Override
    public void showClassDetail(ClassDetailDto response) {
        try {
            emptyView.hide();
            loading = false;
            // Clearing the shared flag stops the next onResume from fetching again.
            needReload = false;
            contentRl.setVisibility(View.VISIBLE);
            // The grid container is hidden and the pager shown, the reverse of showClassDetailUn.
            refreshLayout.setVisibility(View.GONE);
            viewPagerVp.setVisibility(View.VISIBLE);
            data = response.getData();
            List<ClassDetailDto.DataBean.GroupListBean> list = data.getGroupList();
            // A new adapter is built for each response, so a reload replaces all pages with the
            // fresh group list.
            MyPagerAdapter myPagerAdapter = new MyPagerAdapter(ClassDetailActivity.this, list);
            viewPagerVp.setAdapter(myPagerAdapter);
            myPagerAdapter.setClickAvatorListener(new MyPagerAdapter.onClickAvatorListioner() {
                @Override
                public void onClickAvatar(int userId, int index) {
                    //点击头像，弹出选项；
                    openOptionsDialog(userId, index);

                }
            });
        } catch (Exception e) {
            // Any failure while reading the response, such as missing data, is printed, and the
            // views stay as set up to that point.
            e.printStackTrace();
        }
    }

    /**
     * 弹出学生操作选项的Dialog
     *
     * @param userId
     * @param index
     */
    public final void openOptionsDialog(int userId, int index) {
        // Bottom-anchored options dialog; tapping outside closes it.
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_move_student, null);
        TextView setTv = contentView.findViewById(R.id.set_tv);
        TextView setLeader = contentView.findViewById(R.id.set_leader);
        TextView removeTv = contentView.findViewById(R.id.remove_tv);
        setLeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog opens first, then this options dialog is dismissed.
                showSetLeaderDialog(userId);
                dialog.dismiss();
            }
        });
        removeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClassDetailActivity.this, AnewActivity.class);
                // Sends the move flag, the current group detail and the student's id to
                // AnewActivity.
                intent.putExtra("isMove", true);
                intent.putExtra("data", data);
                intent.putExtra("userId", userId);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        setTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This option only closes the dialog.
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        // With bottom gravity, y = 20 lifts the dialog 20 px above the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.y = 20;
        window.setAttributes(attr);
        dialog.show();
    }

    /**
     * 弹出设置组长的Dialog
     *
     * @param userId
     */
    public final void showSetLeaderDialog(int userId) {
        // Centered confirmation dialog for making userId the group leader.
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_set_group_leader, null);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        TextView setTitle = contentView.findViewById(R.id.set_desc);
        setTitle.setText(getString(R.string.class_dialog_4));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming sends the request; its outcome arrives through onClassActionResult or
                // onError.
                setGroupLeader(userId);
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.y = 20;
        window.setAttributes(attr);
        dialog.show();
    }

    public final void setGroupLeader(int userId) {
        emptyView.show();
        if (CheckNetwork.checkNetwork(ClassDetailActivity.this)) {
            // The form carries a single userId entry.
            Map<Object, Object> params = CollectionsUtils.generateMap("userId", userId);
            // Posted to classes/group/leader; a reply through onClassActionResult refetches the
            // detail.
            presenter.submitFormData(MySp.getToken(ClassDetailActivity.this), params, "classes/group/leader");
        } else {
            emptyView.hide();
            showEmptyState(getString(R.string.no_internet));
        }
    }

    @Override
    public void showClassDetailUn(ClassDetailUnDto response) {
        try {
            emptyView.hide();
            loading = false;
            contentRl.setVisibility(View.VISIBLE);
            // The grid container is shown and the pager hidden, the reverse of showClassDetail.
            refreshLayout.setVisibility(View.VISIBLE);
            viewPagerVp.setVisibility(View.GONE);
            List<ClassDetailUnDto.DataBean.StudentsBean> list = response.getData().getStudents();
            // memberAdapter exists only if group was false in initTitlebar; any exception here is
            // caught and printed below.
            memberAdapter.setData(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * status is not read: any result shows the success toast and refetches the detail so the page
     * reflects the change.
     */
    @Override
    public void onClassActionResult(int status) {
        emptyView.hide();
        showToast(getString(R.string.main_process_success));
        loadClassDetail();
    }

    /**
     * Class lists are not shown on this screen, so this callback does nothing.
     */
    @Override
    public void showClassList(ClassDto response) {

    }

    @Override
    public ClassAction createPresenter() {
        // The presenter reports back to this activity through the ClassView methods.
        return new ClassAction(this, ClassDetailActivity.this);
    }

    /**
     * Pages right of the current one slide left by 80 px per unit of position. For example,
     * position 1 gives -80 px and 0.5 gives -40 px. The current page and pages to its left have
     * no translation.
     */
    public class ScrollOffsetTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            if (position > 0) {
                view.setTranslationX(-40 * 2 * position);

            } else {
                view.setTranslationX(0);
            }
        }
    }
}
