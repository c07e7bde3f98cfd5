/*
 * Shows a student analysis screen with a round progress indicator and a picker label, and tapping
 * the picker row opens a drop-down popup listing the entries in data. getData fills that list
 * during init. show hands the same list to a fresh adapter on each tap, so selection flags set in
 * one popup are still there the next time it opens. Choosing an entry marks only that entry as
 * selected, copies its name into the label and closes the popup. mContext, set in onAttach, is the
 * context the popup inflates from.
 */
package com.selrolin.studyeasily.ui.mine.student.analysis;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.adapter.AnalysisTypeAdapter;
import com.selrolin.studyeasily.model.AnalsisTypeDto;
import com.selrolin.studyeasily.util.base.UserBaseFragment;
import com.selrolin.studyeasily.util.view.RoundProgress;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.cusview.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class StudentAttendanceFragment extends UserBaseFragment{

    public View view;

    public PopupWindow popupWindow;

    @BindView(R.id.achivement_typr_tv)
    public TextView achivementTyprTv;
    @BindView(R.id.roundProgress)
    public RoundProgress roundProgress;
    @BindView(R.id.data_ll)
    public LinearLayout dataLl;
    @BindView(R.id.emptyView)
    public EmptyView emptyView;

    /**
     * Shared by getData and every popup adapter; each entry's click flag records the current
     * choice.
     */
    public List<AnalsisTypeDto> data = new ArrayList<>();

    @BindView(R.id.title)
    public View title;

    /**
     * Bound only to the picker row; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.achivement_typr_ll})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.achivement_typr_ll:
                show();
                break;
        }
    }


    /**
     * Fills the picker list, with the first entry already selected so the list matches the label
     * before any tap. Each call clears it first, so a recreated view lists each entry once.
     */
    public final void getData() {
        data.clear();
        data.add(new AnalsisTypeDto("全部课程",true));
        for (int i = 0; i < 5; i++) {
            data.add(new AnalsisTypeDto("汽车发动机构造与维修",false));
        }
    }

    @Override
    public void init() {
        super.init();
        getData();
    }

    /**
     * Runs init, which refills data, before initView and loadView, so the list is ready before the
     * view setup steps.
     */
    @Override
    public void initialize() {
        init();
        initView();
        loadView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext = getContext();
        this.mActivity = activity;
    }

    @Override
    public BaseAction createPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.view = layoutInflater.inflate(R.layout.fragment_study_analysis, viewGroup, false);
        ButterKnife.bind(this, this.view);
        initFragment();
        return this.view;
    }

    @Override
    public void onFragmentVisibleChange(boolean z) {
        super.onFragmentVisibleChange(z);
        L.e("StudentAttendanceFragment", "onFragmentVisibleChange  =" + z);
        // Progress is set to the same value on every visibility change, whether z reports shown or
        // hidden.
        roundProgress.setProgress(70);
    }

    public final void show() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_choose, null);
        // A new window is built on each tap and replaces the field, so the item listener dismisses
        // the window that is currently showing.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = view.findViewById(R.id.choose_rv);
        final AnalysisTypeAdapter adapter = new AnalysisTypeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(data);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // Example: with six entries and position 2 tapped, entry 2 becomes selected and
            // entries 0, 1, 3, 4 and 5 are cleared, so exactly one stays marked.
            for (int i = 0; i < data.size(); i++) {
                if (i == position) {
                    data.get(i).setIsClick(true);
                } else {
                    data.get(i).setIsClick(false);
                }
            }
            adapter.notifyDataSetChanged();

            achivementTyprTv.setText(data.get(position).getName());

            popupWindow.dismiss();
        });
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xbb000000));
        // Making the window focusable and outside-touchable, with a background set, lets a tap
        // outside it or the back key close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAsDropDown(title);
    }
}
