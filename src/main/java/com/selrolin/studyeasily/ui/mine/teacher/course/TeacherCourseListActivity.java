/*
 * Shows a teacher's class list filtered by a term and a grade, each chosen from a drop-down popup.
 * Loading is chained: init asks the presenter for terms, a term result builds the term popup and
 * asks for that term's grades, the grade result builds the grade popup and requests the classes,
 * and the class result fills the list. The ids and indexes of the current picks live in fields
 * shared by these callbacks, the popups' item clicks and the retry button. Each network call falls
 * back to the retry view when offline.
 */
package com.selrolin.studyeasily.ui.mine.teacher.course;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrolin.studyeasily.actions.CourseListAction;
import com.selrolin.studyeasily.adapter.CourseClassesListAdapter;
import com.selrolin.studyeasily.adapter.ScreeningAdapter;
import com.selrolin.studyeasily.model.CourseListDto;
import com.selrolin.studyeasily.model.TermDto;
import com.selrolin.studyeasily.ui.impl.CourseListView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;

public class TeacherCourseListActivity extends UserBaseActivity<CourseListAction> implements CourseListView {
  @BindView(R.id.top_view)
  public View topView;
  @BindView(R.id.f_title_tv)
  public TextView fTitleTv;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.rv_course_classes)
  public RecyclerView rvCourseClasses;
  @BindView(R.id.empty_view)
  public EmptyView emptyView;
  @BindView(R.id.refreshLayout)
  public SmartRefreshLayout refreshLayout;
  @BindView(R.id.screeningLL)
  public LinearLayout screeningLL;
  @BindView(R.id.rl_grade)
  public RelativeLayout rlGrade;
  @BindView(R.id.rl_term)
  public RelativeLayout rlTerm;
  @BindView(R.id.tv_grade)
  public TextView tvGrade;
  @BindView(R.id.tv_classes)
  public TextView tvClasses;

  /**
   * Grade id sent with the class request; buildGradePopup resets it to -1 until a grade is picked.
   */
  public int gradeId = 0;

  public CourseListDto courseListDto;

  public CourseClassesListAdapter adapter;
  public PopupWindow termPopup;
  public PopupWindow gradePopup;
  public ScreeningAdapter termAdapter;
  public ScreeningAdapter gradeAdapter;

  public int termIndex = 0; //当前选中学期的下标
  /**
   * Stays -1 until a term list has been applied.
   */
  public int termId = -1; //当前选中学期的id
  public int gradeIndex = -1; //当前选中年级的下标

  /**
   * Set the first time showCourseList applies a default term, so later class results don't request
   * grades again; without it, class request, grades and class request would repeat in a loop.
   */
  public boolean termDefaulted = false;
  public boolean screenReady = false;

  @OnClick({R.id.rl_grade, R.id.rl_term})
  public void OnClick(View view) {
    switch (view.getId()) {
      case R.id.rl_grade:
        if (termPopup == null) break;
        termPopup.showAsDropDown(screeningLL);
        rlGrade.setVisibility(View.VISIBLE);
        rlTerm.setVisibility(View.GONE);
        break;
      case R.id.rl_term:
        if (gradePopup == null) break;
        gradePopup.showAsDropDown(screeningLL);
        rlGrade.setVisibility(View.GONE);
        rlTerm.setVisibility(View.VISIBLE);
        break;
      default:
        break;
    }
  }

  @Override
  public int intiLayout() {
    return R.layout.activity_teacher_course_list;
  }

  @Override
  public void init() {
    super.init();
    mActicity = this;
    mContext = this;

    adapter = new CourseClassesListAdapter(R.layout.item_course_classes, mActicity);
    rvCourseClasses.setLayoutManager(new LinearLayoutManager(mContext));
    rvCourseClasses.setAdapter(adapter);

    // Terms come first because both the grade request and the class request need termId.
    loadTerms();
    loadView();
  }

  public final void loadTerms() {
    if (CheckNetwork.checkNetwork2(mContext)) {
      presenter.loadTerms(MySp.getToken(mContext));
    } else {
      showRetryView();
    }
  }

  @Override
  public void initTitlebar() {
    super.initTitlebar();
    fTitleTv.setText(ResUtil.getString(R.string.course_class));
    mImmersionBar.setStatusBarView(this, topView);
    toolbar.setNavigationOnClickListener(view -> finish());
  }

  @Override
  public void loadView() {
    super.loadView();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityStack.getInstance().addActivity(new WeakReference<>(this));
    initPage();
  }

  @Override
  public void onError(String s, int i) {
    showToast(s);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Paired with registration in onResume, so the presenter gets events only while the screen is
    // in front.
    presenter.unregisterEventBus();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.registerEventBus();
  }

  @Override
  public CourseListAction createPresenter() {
    return new CourseListAction(this, this);
  }

  @Override
  public void showCourseList(CourseListDto courseListDto) {
    // Ends the loading state that loadClasses turned on.
    emptyView.hide();
    this.courseListDto = courseListDto;
    rvCourseClasses.setVisibility(View.VISIBLE);
    emptyView.setVisibility(View.GONE);

    adapter.setData(this.courseListDto.getData().getClassesList());

    // Runs only once, after the term popup exists: the first term becomes the pick, its name goes
    // into tvGrade, and its grades are requested.
    if (!termDefaulted && termAdapter != null) {
      if (termAdapter.getData().size() != 0) {
        termDefaulted = true;
        termId = termAdapter.getData().get(0).getId();
        termIndex = 0;
        termAdapter.setIndex(termIndex);
        termAdapter.notifyDataSetChanged();
        tvGrade.setText(termAdapter.getData().get(0).getName());
        getGrade();
      }
    }

    // Checked after setData, so an empty class list swaps the recycler for the empty image and a
    // no-course message.
    if (adapter.getAllData().size() == 0) {
      rvCourseClasses.setVisibility(View.GONE);
      emptyView.show(R.mipmap.ic_def_screening, ResUtil.getString(R.string.no_course));
    }
  }

  @Override
  public void showTermSelected(TermDto termDto) {
    // The term popup and its adapter are rebuilt on every term result, with the current termIndex
    // passed to the new adapter.
    buildTermPopup(termDto); //网络完毕后初始化数据

    if (termAdapter.getData().size() != 0) {
      // termId is read from the row at termIndex before the index is reset to the first row.
      termId = termAdapter.getData().get(termIndex).getId();
      termIndex = 0;
      termAdapter.setIndex(termIndex);
      termAdapter.notifyDataSetChanged();
      tvGrade.setText(termAdapter.getData().get(termIndex).getName());

      getGrade();
    }
  }

  @Override
  public void showTerm(TermDto termDto) {
    // Rebuilding clears any earlier grade pick. A non-empty list then selects the first grade,
    // shows both filter rows and loads its classes. An empty list leaves gradeId at -1 and the
    // label reading please-select.
    buildGradePopup(termDto); //网络完毕后初始化数据

    if (gradeAdapter.getData().size() != 0) {
      gradeId = gradeAdapter.getData().get(0).getId();
      gradeIndex = 0;
      tvClasses.setText(gradeAdapter.getData().get(0).getName());
      gradeAdapter.setIndex(0);
      gradeAdapter.notifyDataSetChanged();
      rlGrade.setVisibility(View.VISIBLE);
      rlTerm.setVisibility(View.VISIBLE);
      loadClasses();
    }
  }

  public final void loadClasses() {
    if (CheckNetwork.checkNetwork2(mContext)) {
      emptyView.setLoadingShowing(true);
      // Example: with termId 5 and grade 12 picked, the request carries 12 and 5 along with the
      // stored token.
      presenter.loadCourseList(MySp.getToken(mContext), gradeId, termId);
    } else {
      showRetryView();
    }
  }

  public void showRetryView() {
    rvCourseClasses.setVisibility(View.GONE);
    emptyView.show(false, ResUtil.getString(R.string.login_error), ResUtil.getString(R.string.check_network),
        ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Retry reloads whatever has not loaded yet: terms, then grades, then classes.
            if (termAdapter == null) {
              loadTerms();
            } else if (gradeAdapter == null) {
              getGrade();
            } else {
              loadClasses();
            }
          }
        });
  }

  public final void buildTermPopup(TermDto dto) {
    // Inflated with no parent because the popup supplies the window; the popup spans the full
    // width and wraps its height.
    View view = LayoutInflater.from(mContext).inflate(R.layout.popup_screening, null);
    termPopup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    RecyclerView popRv = view.findViewById(R.id.recycler_view);

    termAdapter = new ScreeningAdapter(mContext, dto.getData().size());
    popRv.setLayoutManager(new LinearLayoutManager(mContext));
    popRv.setAdapter(termAdapter);

    termAdapter.setNewData(dto.getData());
    termAdapter.setIndex(termIndex);
    // Picking a different term stores its id and index, highlights it, shows its name and requests
    // that term's grades. Picking the current term only closes the popup.
    termAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (termId != termAdapter.getData().get(position).getId()) {
          termId = termAdapter.getData().get(position).getId();
          termIndex = position;
          termAdapter.setIndex(position);
          termAdapter.notifyDataSetChanged();
          tvGrade.setText(termAdapter.getData().get(position).getName());
          getGrade();
          rlTerm.setVisibility(View.VISIBLE);
          termPopup.dismiss();
        } else {
          termPopup.dismiss();
        }
      }
    });

    // Restores both filter rows however the popup closes: a pick, a tap outside or back.
    termPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        rlTerm.setVisibility(View.VISIBLE);
        rlGrade.setVisibility(View.VISIBLE);
      }
    });

    termPopup.setContentView(view);
    // 设置背景
    termPopup.setBackgroundDrawable(new ColorDrawable(0));
    // 设置获取焦点
    termPopup.setFocusable(true);
    // 设置点击popupWindow外屏幕其它地方消失
    termPopup.setOutsideTouchable(true);
    // Focusable lets the popup receive keys such as back, and with clipping off it may extend past
    // the screen edge.
    termPopup.setClippingEnabled(false);
  }

  public final void buildGradePopup(TermDto dto) {
    // Clearing the grade state first means a term change never keeps a grade id from the previous
    // term.
    gradeId = -1;
    gradeIndex = -1;
    tvClasses.setText(getString(R.string.please_select));

    View view = LayoutInflater.from(mContext).inflate(R.layout.popup_screening, null);
    gradePopup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    RecyclerView popRv = view.findViewById(R.id.recycler_view);

    gradeAdapter = new ScreeningAdapter(mContext, dto.getData().size());
    popRv.setLayoutManager(new LinearLayoutManager(mContext));
    popRv.setAdapter(gradeAdapter);
    gradeAdapter.setIndex(gradeIndex);
    gradeAdapter.setNewData(dto.getData());
    // Because gradeId was set to -1 above, the first pick after a rebuild counts as a change
    // unless a grade's id is itself -1. A new pick requests classes with the current termId.
    gradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (gradeId != gradeAdapter.getData().get(position).getId()) {
          gradeId = gradeAdapter.getData().get(position).getId();
          gradeIndex = position;
          tvClasses.setText(gradeAdapter.getData().get(position).getName());
          gradeAdapter.setIndex(position);
          gradeAdapter.notifyDataSetChanged();

          loadClasses();

          gradePopup.dismiss();
        } else {
          gradePopup.dismiss();
        }
        // Both rows are shown again here as well as in the dismiss listener.
        rlTerm.setVisibility(View.VISIBLE);
        rlGrade.setVisibility(View.VISIBLE);
      }
    });

    gradePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        rlTerm.setVisibility(View.VISIBLE);
        rlGrade.setVisibility(View.VISIBLE);
      }
    });

    gradePopup.setContentView(view);
    // 设置背景
    gradePopup.setBackgroundDrawable(new ColorDrawable(0));
    // 设置获取焦点
    gradePopup.setFocusable(true);
    // 设置点击popupWindow外屏幕其它地方消失
    gradePopup.setOutsideTouchable(true);
    gradePopup.setClippingEnabled(false);
  }

  public final void getGrade() {
    if (CheckNetwork.checkNetwork2(mContext)) {
      // Asks for termId's grades; the retry button calls this again when termAdapter exists but
      // gradeAdapter does not.
      presenter.loadGradeByTerm(MySp.getToken(mContext), termId);
    } else {
      showRetryView();
    }
  }
}
