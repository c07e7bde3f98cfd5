/*
 * Shows a list of achievement rows and a dropdown popup for choosing a course filter. onCreateView
 * inflates and binds the layout and then calls initFragment; initialize runs initView, which fills
 * the options and adapter, and then loadView, which attaches the row click. Tapping the type row
 * calls show, which builds a new popup over the shared data list. Picking an option marks only
 * that entry, puts its name into achivementTyprTv and closes the popup.
 */
package com.selrolin.studyeasily.ui.mine.analysis;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.R;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.adapter.AchivementAdapter;
import com.selrolin.studyeasily.adapter.AnalysisTypeAdapter;
import com.selrolin.studyeasily.model.AnalsisTypeDto;
import com.selrolin.studyeasily.util.base.UserBaseFragment;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AchivementFragment extends UserBaseFragment {
    @BindView(R.id.title)
    public View title;
    @BindView(R.id.achivement_typr_tv)
    public TextView achivementTyprTv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.achivement_rv)
    public RecyclerView achivementRv;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    /**
     * Holds the inflated root that onCreateView returns.
     */
    public View view;

    public AchivementAdapter achivementAdapter;

    /**
     * Replaced on every show call; the option click listener reads this field to dismiss the
     * current popup.
     */
    public PopupWindow popupWindow;
    /**
     * Shared by getData and the popup adapter, so a selection made in one popup is still marked
     * the next time show runs, unless getData runs again.
     */
    public List<AnalsisTypeDto> data = new ArrayList<>();


    @OnClick({R.id.achivement_type_ll})
    public void OnClick(View view) {
        // Only the type row is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.achivement_type_ll:
                show();
                break;
        }
    }

    /**
     * Builds six options: "全部课程" marked selected, then five unselected course entries. It clears
     * data first, then appends them.
     */
    public final void getData(){
        data.clear();
        data.add(new AnalsisTypeDto("全部课程",true));
        for (int i=0;i<5;i++){
            data.add(new AnalsisTypeDto("汽车发动机构造与维修",false));
        }
    }

    @Override
    public BaseAction createPresenter() {
        return null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // mContext is set here so that initView and show have a context after the view is created.
        mContext = getContext();
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_achivement,container,false);
        // Binding must happen before initFragment, because initView uses the bound achivementRv.
        ButterKnife.bind(this,view);

        initFragment();
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        // The options are filled before any popup can be opened, so the first popup shows all six
        // entries.
        getData();
        achivementRv.setLayoutManager(new LinearLayoutManager(mContext));
        achivementAdapter = new AchivementAdapter(R.layout.layout_item_achivement);

        achivementRv.setAdapter(achivementAdapter );

        // Ten empty strings give ten placeholder rows.
        achivementAdapter.setData(buildPlaceholderList());
    }

    @Override
    public void initialize() {
        // initView must run first: loadView attaches the listener to achivementAdapter, which is
        // only created in initView.
        initView();
        loadView();
    }

    @Override
    public void loadView() {
        super.loadView();
        // Every row opens LearningProcessActivity whatever its position.
        achivementAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                jumpActivityNotFinish(mContext,LearningProcessActivity.class);
            }
        });
    }

    public final List<String> buildPlaceholderList(){
        List<String> objects = new ArrayList<>();
        for (int i=0;i<10;i++){
            objects.add("");
        }
        return objects;
    }

    public final void show() {

        // The popup content is inflated with no parent, so it has no container to attach to.
        View contentVie = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_analysis, null);

        // Full width; the height wraps the option list.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView typeRv = contentVie.findViewById(R.id.type_rv);
        AnalysisTypeAdapter typeAdapter = new AnalysisTypeAdapter();
        typeRv.setLayoutManager(new LinearLayoutManager(mContext));
        typeRv.setAdapter(typeAdapter);
        typeAdapter.setNewData(data);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Exactly one entry ends up selected: tapping index 2 of six sets item 2 true and
                // the other five false.
                for (int j=0;j<data.size();j++){
                    if (j==i){
                        data.get(j).setIsClick(true);
                    }else{
                        data.get(j).setIsClick(false);
                    }
                }

                // Refreshes the popup rows so the new selection flags are shown.
                typeAdapter.notifyDataSetChanged();
                achivementTyprTv.setText(data.get(i).getName());
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(contentVie);

        // ARGB colour: black with alpha 0xbb, which gives a translucent backdrop behind the
        // options.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xbb000000));
        // Focusable plus outside-touchable lets a tap outside the popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // With clipping off, the window may extend past the screen edges.
        popupWindow.setClippingEnabled(false);
        // The popup is anchored directly below the title view.
        popupWindow.showAsDropDown(title);
    }
}
