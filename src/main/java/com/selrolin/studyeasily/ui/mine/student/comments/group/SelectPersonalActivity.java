/*
 * Lets the user pick students for a group evaluation and passes their ids on to
 * GroupEvaluationActivity. init reads the evaluation id and DefaultAppraiseDto from the intent,
 * sets up the list and asks the presenter for students. showPersonal keeps only students who are
 * not already selected and gives them to the adapter. Selection state lives in each student bean's
 * click flag, which the item listener, select-all, the search filter and submit all read or write.
 * The toolbar submit button is enabled only while at least one student is clicked.
 */
package com.selrolin.studyeasily.ui.mine.student.comments.group;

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

import com.selrolin.studyeasily.actions.SelectPersonalAction;
import com.selrolin.studyeasily.adapter.PersonalAdapter;
import com.selrolin.studyeasily.model.DefaultAppraiseDto;
import com.selrolin.studyeasily.model.PersonalDto;
import com.selrolin.studyeasily.ui.impl.SelectPersonalView;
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

public class SelectPersonalActivity extends UserBaseActivity<SelectPersonalAction> implements SelectPersonalView {
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.f_right_tv)
    public TextView fRightTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.personal_rv)
    public RecyclerView personalRv;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.data_ll)
    public LinearLayout dataLl;
    @BindView(R.id.selector_tv)
    public TextView selectorTv;
    @BindView(R.id.selector_num_tv)
    public TextView selectorNumTv;
    @BindView(R.id.student_name_et)
    public EditText studentNameEt;
    @BindView(R.id.selector_ll)
    public LinearLayout selectorLL;
    @BindView(R.id.personal_ev)
    public EmptyView personalEv;

    /**
     * Evaluation id sent with the student request and forwarded to GroupEvaluationActivity; it is
     * 5 when the intent carries no "id" extra.
     */
    public int id = 5;
    public PersonalAdapter adapter;
    /**
     * Students offered for selection, as collected by showPersonal. The search filter draws its
     * matches from this list and restores it when the query is cleared.
     */
    public List<PersonalDto.DataBean.StudentListBean> students = new ArrayList<>();
    /**
     * Passed through unchanged to GroupEvaluationActivity on submit.
     */
    public DefaultAppraiseDto appraise;

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;
        id = getIntent().getIntExtra("id", 5);
        appraise = (DefaultAppraiseDto) getIntent().getSerializableExtra("data");
        // Giving selectorNumTv focus on open keeps the initial focus off the search field.
        selectorNumTv.setFocusable(true);
        selectorNumTv.setFocusableInTouchMode(true);
        selectorNumTv.requestFocus();

        adapter = new PersonalAdapter(R.layout.item_personal_record, mContext);
        personalRv.setLayoutManager(new LinearLayoutManager(mContext));
        personalRv.setAdapter(adapter);

        loadPersonal();
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.string_personal_select_title));
        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(view -> finish());
        fRightTv.setText(ResUtil.getString(R.string.string_personal_submit));
        // Starts disabled because nothing is selected yet; the item listener and select-all turn
        // it back on.
        setSubmitEnabled(false);
    }

    @Override
    public void loadView() {
        super.loadView();
        adapter.setClickListener(new PersonalAdapter.OnClcikListener() {
            @Override
            public void onClick() {
                // Recounts the clicked students over the whole adapter on every item click. For
                // example, 2 of 5 clicked gives a count label of 2, submit enabled and select-all
                // unselected. Select-all shows as selected only when the count equals the
                // adapter's item count.
                int number = 0;
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (adapter.getAllData().get(i).isClick()) {
                        number++;
                    }
                }
                setSubmitEnabled(number > 0);
                selectorTv.setSelected(number == adapter.getCount());
                selectorNumTv.setText(FormatUtils.format(R.string.string_app_select_num, number + ""));
            }
        });
        studentNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                L.e("lgh_PersonalDto", s.toString());
                L.e("lgh_PersonalDto", students.size() + "");
                // The select-all row is visible only while the query is empty, so it cannot be
                // tapped while the list is filtered.
                selectorLL.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
                if (s.length() > 0) {
                    // Case-sensitive substring match on each student's real name, e.g. the query
                    // "Ann" keeps "Anna" but not "anna". The matches replace the adapter's data.
                    List<PersonalDto.DataBean.StudentListBean> studentSearch = new ArrayList<>();
                    for (int i = 0; i < students.size(); i++) {
                        PersonalDto.DataBean.StudentListBean dat = students.get(i);
                        if (dat.getRealName().contains(s)) {
                            studentSearch.add(dat);
                            L.e("lgh_PersonalDto", dat.toString());
                        }
                    }
                    adapter.setData(studentSearch);
                    // With no match, the list is swapped for personalEv's empty message. Otherwise
                    // the list is shown again, in case an earlier query had hidden it.
                    if (adapter.getAllData().size() == 0) {
                        showPersonalEmpty();
                    } else {
                        personalRv.setVisibility(View.VISIBLE);
                        personalEv.setVisibility(View.GONE);
                    }
                } else {
                    L.e("lgh_PersonalDto", s.length()+"");
                    L.e("lgh_PersonalDto", students.size()+"");
                    // An emptied query restores the full student list and hides the search empty
                    // message.
                    adapter.setData(students);
                    personalRv.setVisibility(View.VISIBLE);
                    personalEv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered through a WeakReference, so the stack's reference alone does not keep a
        // finished activity alive.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_select_personal;
    }

    @Override
    public SelectPersonalAction createPresenter() {
        return new SelectPersonalAction(this, this);
    }

    @Override
    public void showPersonal(PersonalDto personalDto) {
        personalRv.setVisibility(View.VISIBLE);
        emptyView.hide();
        // Students whose isSelected flag is already set are skipped, so only students not yet
        // chosen are listed. If none remain, the whole selection area is replaced by the empty
        // view.
        for (int i = 0; i < personalDto.getData().getStudentList().size(); i++) {
            PersonalDto.DataBean.StudentListBean dat = personalDto.getData().getStudentList().get(i);
            if (!dat.isSelected()) {
                students.add(dat);
            }
        }
        adapter.setData(students);
        if (adapter.getAllData().size() == 0) {
            showStudentEmpty();
        }
    }

    @Override
    public void onError(String retultCode, int success) {
        emptyView.hide();
        showLoadError();
    }

    /**
     * Hides the list area and the submit button together, since nothing is left to submit.
     */
    public final void showStudentEmpty() {
        dataLl.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        fRightTv.setVisibility(View.GONE);
        emptyView.show(R.mipmap.bg_important_default, ResUtil.getString(R.string.string_app_no_student));
        emptyView.setDetailColor(R.color.color_sub_gray);
    }

    /**
     * Used for an empty search result. Only the list is hidden, so the search field stays usable.
     */
    public final void showPersonalEmpty() {
        personalRv.setVisibility(View.GONE);
        personalEv.setVisibility(View.VISIBLE);
        personalEv.show(R.mipmap.bg_interaction_empty, ResUtil.getString(R.string.string_personal_available));
        personalEv.setDetailColor(R.color.color_sub_gray);
    }

    @OnClick({R.id.selector_tv, R.id.f_right_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.selector_tv://全选
                selectorAll();
                break;
            case R.id.f_right_tv://提交
                submit();
                break;
        }
    }

    /**
     * Joins the ids of clicked students in adapter order with commas, e.g. clicked ids 3, 8 and 12
     * give "3,8,12". The first match starts the string and each later match is appended after a
     * comma.
     */
    public final void submit() {
        String list = "";
        int number = 0;
        for (int i = 0; i < adapter.getAllData().size(); i++) {
            PersonalDto.DataBean.StudentListBean data = adapter.getAllData().get(i);
            if (data.isClick()) {
                number++;
                if (number == 1) {
                    list = data.getId() + "";
                } else {
                    list = list + "," + data.getId();
                }
            }
        }
        // With nothing clicked, a toast asks the user to select. Otherwise the id list, the
        // evaluation id and the appraisal go to GroupEvaluationActivity and this screen closes.
        if (number == 0) {
            showToast(ResUtil.getString(R.string.string_personal_select_title));
        } else {
            Intent intent = new Intent(mContext, GroupEvaluationActivity.class);
            intent.putExtra("list", list);
            intent.putExtra("id", id);
            intent.putExtra("data", appraise);
            startActivity(intent);
            finish();
        }
    }

    /**
     * selectorTv's selected state records whether everything is selected, so it decides the
     * direction. When it is unselected, every item is clicked and the label shows the adapter's
     * count, e.g. 6. When it is selected, every item is cleared and the label shows 0. The state
     * is flipped last so that the checks above still see the old value.
     */
    public final void selectorAll() {
        for (int i = 0; i < adapter.getAllData().size(); i++) {
            adapter.getAllData().get(i).setClick(!selectorTv.isSelected());
        }
        adapter.notifyDataSetChanged();
        if (!selectorTv.isSelected()) {
            selectorNumTv.setText(FormatUtils.format(R.string.string_app_select_num, adapter.getCount() + ""));
            setSubmitEnabled(true);
        } else {
            selectorNumTv.setText(FormatUtils.format(R.string.string_app_select_num, "0"));
            setSubmitEnabled(false);
        }
        selectorTv.setSelected(!selectorTv.isSelected());
    }

    //重新加载人员
    public final void loadPersonal() {
        // Nothing is requested when the network check fails. Otherwise emptyView's loading
        // indicator is shown, and showPersonal or onError later hides it.
        if (CheckNetwork.checkNetwork2(mContext)) {
            emptyView.setLoadingShowing(true);
            presenter.loadGroupStudents(MySp.getToken(mContext), id);
        }
    }

    public void setSubmitEnabled(boolean enabled) {
        fRightTv.setEnabled(enabled);
        fRightTv.setTextColor(ResUtil.getColor(enabled ? R.color.black : R.color.edit_hint_color));
    }

    public void showLoadError() {
        personalRv.setVisibility(View.GONE);
        // The retry button calls loadPersonal again with the same token and id.
        emptyView.show(false, ResUtil.getString(R.string.string_net_state)
                , ResUtil.getString(R.string.string_net_fail), ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadPersonal();
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Event-bus registration follows the resumed state: it is registered in onResume and
        // dropped in onPause.
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the soft keyboard that the search field may have opened.
        hideInput();
    }
}
