/*
 * Lets the user pick students from a class and pass their ids to TeacherCommentsActivity to write
 * reviews for one lesson. init reads the "id", "classId" and serialized "data" extras and asks the
 * presenter for the students. showPersonalComments then keeps in allStudents only those not
 * already marked selected. Typing a name swaps the adapter to a filtered list of the same objects,
 * while item clicks and the select-all control update the selected count and the submit button.
 * Because the tick state lives on the student objects themselves, selections survive switching
 * between the filtered and full lists.
 */
package com.selrolin.studyeasily.ui.mine.teacher.comments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.PersonalCommentsAction;
import com.selrolin.studyeasily.adapter.PersonalAdapter;
import com.selrolin.studyeasily.model.DefaultAppraiseDto;
import com.selrolin.studyeasily.model.PersonalDto;
import com.selrolin.studyeasily.ui.impl.PersonalCommentsView;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * describe：点评给学生
 *
 */

public class PersonalCommentsActivity extends UserBaseActivity<PersonalCommentsAction>
    implements PersonalCommentsView {

  @BindView(R.id.top_view)
  public View topView;
  @BindView(R.id.f_title_tv)
  public TextView fTitleTv;
  @BindView(R.id.f_right_tv)
  public TextView fRightTv;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.student_name_et)
  public EditText studentNameEt;
  @BindView(R.id.selector_tv)
  public TextView selectorTv;
  @BindView(R.id.selector_num_tv)
  public TextView selectorNumTv;
  @BindView(R.id.personal_rv)
  public RecyclerView personalRv;
  @BindView(R.id.data_ll)
  public LinearLayout dataLl;
  @BindView(R.id.empty_view)
  public EmptyView emptyView;
  @BindView(R.id.personal_ev)
  public EmptyView personalEv;
  @BindView(R.id.selector_ll)
  public LinearLayout selectorLL;
  public PersonalAdapter studentAdapter;
  /**
   * The full list of pickable students; filtered lists hold the same objects, so a tick set in
   * either list shows in both.
   */
  public List<PersonalDto.DataBean.StudentListBean> allStudents = new ArrayList<>();
  /**
   * Lesson id, 0 when absent; it is sent with the student request and forwarded to
   * TeacherCommentsActivity.
   */
  public int id;//课时id
  public int classId;//班级id
  /**
   * Passed unchanged to TeacherCommentsActivity on submit; null when the extra was absent.
   */
  public DefaultAppraiseDto appraiseInfo;

  @Override public int intiLayout() {
    return R.layout.activity_personal_comments;
  }

  @Override public PersonalCommentsAction createPresenter() {
    return new PersonalCommentsAction(this, this);
  }

  @Override public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    ActivityStack.getInstance().addActivity(new WeakReference<>(this));
    initPage();
  }

  @Override public void init() {
    super.init();
    mActicity = this;
    mContext = this;

    id = getIntent().getIntExtra("id", 0);
    classId = getIntent().getIntExtra("classId", 0);
    appraiseInfo = (DefaultAppraiseDto) getIntent().getSerializableExtra("data");

    //设置适配器
    studentAdapter = new PersonalAdapter(R.layout.layout_item_personel, mContext);
    personalRv.setLayoutManager(new LinearLayoutManager(mContext));
    personalRv.setAdapter(studentAdapter);

    getStudentList();
  }

  @Override public void initTitlebar() {
    super.initTitlebar();
    fTitleTv.setText(ResUtil.getString(R.string.personal_comments));

    ImmersionBar.setStatusBarView(this, topView);
    toolbar.setNavigationOnClickListener(view -> finish());
    fRightTv.setText(ResUtil.getString(R.string.comments_submit));
    //默认按钮禁用状态
    setConfirmEnabled(false);
  }

  @Override public void loadView() {
    super.loadView();
    studentAdapter.setClickListener(new PersonalAdapter.OnClcikListener() {
      @Override public void onClick() {
        // Recounts the adapter's current items on every click. For example, 3 of 5 ticked shows
        // "3", enables submit and turns select-all off, while 5 of 5 turns select-all on.
        int selectorNum = 0;
        for (int i = 0; i < studentAdapter.getCount(); i++) {
          //是否选中状态
          if (studentAdapter.getAllData().get(i).isClick()) {
            selectorNum++;
          }
        }

        setConfirmEnabled(selectorNum > 0);
        //是否全部选中
        selectorTv.setSelected(selectorNum == studentAdapter.getCount());
        //已选人数
        selectorNumTv.setText(FormatUtils.format(R.string.selected_num, "" + selectorNum));
      }
    });

    //监听到输入文字发生改变
    studentNameEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        L.e("tag_PersonalDto", s.toString());
        L.e("tag_PersonalDto", allStudents.size() + "");
        // Hides the select-all row while search text is present and shows it again once the text
        // is empty.
        selectorLL.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);

        if (s.length() > 0) {
          //模糊查询数据
          PersonalDto.DataBean.StudentListBean studentListBean;
          List<PersonalDto.DataBean.StudentListBean> searchStudentList = new ArrayList<>();
          for (int i = 0; i < allStudents.size(); i++) {
            studentListBean = allStudents.get(i);

            // A case-sensitive substring match on the real name, so "Li" matches "Lin" but not
            // "lin".
            if (studentListBean.getRealName().contains(s)) {
              //找到了匹配的学生
              searchStudentList.add(studentListBean);

              L.e("tag_PersonalDto", studentListBean.toString());
            }
          }
          // The adapter now holds only the matches, so submitting during a search sends only the
          // ticked students among them.
          studentAdapter.setData(searchStudentList);
          if (studentAdapter.getAllData().size() == 0) {
            //无学生列表
            refreshPersonalEmpty();
          } else {
            //有学生列表
            personalRv.setVisibility(View.VISIBLE);
            personalEv.setVisibility(View.GONE);
          }
        } else {
          L.e("tag_PersonalDto", s.length() + "");
          L.e("tag_PersonalDto", allStudents.size() + "");
          // Restores the full list and recounts from allStudents, because ticks made during the
          // search were set on the same objects.
          studentAdapter.setData(allStudents);
          personalRv.setVisibility(View.VISIBLE);
          personalEv.setVisibility(View.GONE);
          int selectorNum = 0;
          for (PersonalDto.DataBean.StudentListBean bean : allStudents) {
            if (bean.isClick()) {
              selectorNum++;
            }
          }
          setConfirmEnabled(selectorNum > 0);
          selectorTv.setSelected(selectorNum == allStudents.size());
          selectorNumTv.setText(FormatUtils.format(R.string.selected_num, "" + selectorNum));
        }
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
  }

  /**
   * 获取学生列表
   */
  public final void getStudentList() {
    if (CheckNetwork.checkNetwork2(mContext)) {
      emptyView.setLoadingShowing(true);
      // Offline, nothing is requested and no retry is offered here.
      presenter.loadStudentClasses(MySp.getToken(mContext), classId, id);
    }
  }

  @OnClick({ R.id.selector_tv, R.id.f_right_tv })
  public void OnClick(View v) {
    switch (v.getId()) {
      //全选
      case R.id.selector_tv:
        toggleSelectAll();
        break;
      //完成
      case R.id.f_right_tv:
        goToComments();
        break;
      default:
        break;
    }
  }

  /**
   * 全选切换
   */
  public final void toggleSelectAll() {
    // Each item gets the opposite of the control's current state; selectorTv is flipped only at
    // the end because the loop and the branch below still read the old state.
    for (int i = 0; i < studentAdapter.getAllData().size(); i++) {
      //如果选中为true，反之则为fasle
      studentAdapter.getAllData().get(i).setClick(!selectorTv.isSelected());
    }
    studentAdapter.notifyDataSetChanged();
    if (!selectorTv.isSelected()) {
      //选中
      //已选人数
      selectorNumTv.setText(
          FormatUtils.format(R.string.selected_num, studentAdapter.getCount() + ""));
      //按钮可用
      setConfirmEnabled(true);
    } else {
      selectorNumTv.setText(FormatUtils.format(R.string.selected_num, 0 + ""));
      //按钮不可用
      setConfirmEnabled(false);
    }

    selectorTv.setSelected(!selectorTv.isSelected());
  }

  /**
   * 设置完成按钮是否可用
   */
  public void setConfirmEnabled(boolean enabled) {
    fRightTv.setEnabled(enabled);
    // The text colour follows the enabled state, so the submit label looks different when it is
    // disabled.
    fRightTv.setTextColor(ResUtil.getColor(enabled ? R.color.right_enabled_blue : R.color.disabled_gray));
  }

  @Override public void showPersonalComments(PersonalDto personalDto) {
    personalRv.setVisibility(View.VISIBLE);
    emptyView.hide();

    //过滤掉已选的学生
    for (int i = 0; i < personalDto.getData().getStudentList().size(); i++) {
      // Students whose isSelected is true are left out of allStudents and cannot be picked here.
      if (!personalDto.getData().getStudentList().get(i).isSelected()) {
        allStudents.add(personalDto.getData().getStudentList().get(i));
      }
    }
    studentAdapter.setData(allStudents);
    //无数据
    if (studentAdapter.getAllData().size() == 0) {
      // With no pickable students, the whole data area is replaced by the empty state.
      this.showEmptyState();
    }
  }

  @Override public void onError(String message, int type) {
    // Only hides loading and shows the message; the lists and selections stay as they were.
    emptyView.hide();
    showToast(message);
  }

  /**
   * 点击完成
   */
  public final void goToComments() {
    // Joins the ticked ids with commas in adapter order, and num decides whether a separator is
    // needed; ticks on ids 4 and 9 give "4,9".
    int num = 0;
    String id_list = "";
    PersonalDto.DataBean.StudentListBean dataListBean;
    for (int i = 0; i < studentAdapter.getAllData().size(); i++) {
      dataListBean = studentAdapter.getAllData().get(i);

      if (dataListBean.isClick()) {
        num++;
        if (num == 1) {
          id_list = id_list + dataListBean.getId();
        } else {
          id_list = id_list + "," + dataListBean.getId();
        }
      }
    }

    if (num == 0) {
      // With nothing ticked, it shows a toast and stays on this screen.
      showToast(ResUtil.getString(R.string.personal_comments));
    } else {
      Intent intent = new Intent(mContext, TeacherCommentsActivity.class);
      intent.putExtra("list", id_list);
      intent.putExtra("id", id);
      intent.putExtra("type", 2);
      intent.putExtra("data", appraiseInfo);
      startActivity(intent);
      // Closes this screen, so going back from the next one does not return to the picker.
      finish();
    }
  }

  /**
   * 显示无数据状态条
   */
  public final void showEmptyState() {
    // Hides the list area so that only the empty view remains.
    dataLl.setVisibility(View.GONE);
    emptyView.setVisibility(View.VISIBLE);
    emptyView.show(R.drawable.icon_teacher_course_null, ResUtil.getString(R.string.no_comments_data));
    emptyView.setDetailColor(R.color.empty_detail_gray);
  }

  public final void refreshPersonalEmpty() {
    // personalEv is the search's own empty view; emptyView and dataLl are left untouched.
    personalRv.setVisibility(View.GONE);
    personalEv.setVisibility(View.VISIBLE);
    personalEv.show(R.drawable.icon_personal_null, ResUtil.getString(R.string.no_personal_student));
    personalEv.setDetailColor(R.color.empty_detail_gray);
  }

  @Override public void finish() {
    // Every exit through finish, including the back arrow and submit, also runs hideInput.
    super.finish();
    hideInput();
  }

  @Override public void onResume() {
    super.onResume();
    // Registration is paired with onPause, so the subscription follows the resumed period.
    presenter.registerEventBus();
  }

  @Override public void onPause() {
    super.onPause();
    presenter.unregisterEventBus();
  }
}
