/*
 * Shows one course resource as two lists: its children in recyclerView and the children of a
 * selected child in recyclerViewThree. onCreate registers the activity in ActivityStack before
 * calling initPage. init reads the "data" and "courseName" extras and fills both lists with type-1
 * items only. init then calls loadView, which connects the adapter callbacks. Selecting a
 * second-level item replaces the third list through showThreeLevel. A click in either list goes
 * through openChildResource, which picks the next screen from the item's fileType and type.
 */
package com.selrolin.studyeasily.ui.mine.learning;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.adapter.LearningSecondAdapter;
import com.selrolin.studyeasily.adapter.LearningThreeAdapter;
import com.selrolin.studyeasily.model.LearningDto;
import com.selrolin.studyeasily.ui.mine.analysis.WebActivity;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LearningSecondActivity extends UserBaseActivity
{
    @BindView(R.id.top_view)
    public View                         topView;
    @BindView(R.id.f_title_tv)
    public TextView                     fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar                      toolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView                 recyclerView;
    @BindView(R.id.recyclerViewThree)
    public RecyclerView                 recyclerViewThree;
    @BindView(R.id.emptyView)
    public EmptyView                    emptyView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout           refreshLayout;
    @BindView(R.id.three_ev)
    public EmptyView                    threeEv;
    /**
     * Both adapters are created in init before loadView runs, because loadView registers listeners
     * on them.
     */
    public LearningSecondAdapter secondAdapter;
    public LearningThreeAdapter  threeAdapter;
    /**
     * Read from the "data" extra and used without a null check in init, so that extra must be
     * present.
     */
    public LearningDto.DataBean.CourseResourcesBean courseResource;

    @Override
    public int intiLayout()
    {
        return R.layout.activity_learning_second;
    }

    /**
     * true shows recyclerViewThree and hides threeEv. false does the reverse and fills threeEv
     * with the no-data image and text.
     */
    public final void setThreeListVisible(boolean isVisible)
    {
        threeEv.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        recyclerViewThree.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (!isVisible) {threeEv.show(R.mipmap.no_chat_message, ResUtil.getString(R.string.no_data));}
    }

    @Override
    public void init()
    {
        super.init();
        mActicity = this;
        mContext = this;
        courseResource = (LearningDto.DataBean.CourseResourcesBean) getIntent().getSerializableExtra("data");
        String courseName = getIntent().getStringExtra("courseName");
        // initTitlebar also writes fTitleTv, so whichever of the two runs last decides the title
        // shown.
        fTitleTv.setText(courseName);
        secondAdapter = new LearningSecondAdapter(R.layout.item_second_level, mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(secondAdapter);
        List<LearningDto.DataBean.CourseResourcesBean.ChildrensBean> secondLevel = filterFileType(courseResource.getChildrens());
        secondAdapter.setData(secondLevel);

        threeAdapter = new LearningThreeAdapter(R.layout.item_third_level, mContext);
        recyclerViewThree.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewThree.setAdapter(threeAdapter);
        // This reads the first child of the filtered second level; with none, the third level is empty.
        showThreeLevel(secondLevel.isEmpty()
                       ? new ArrayList<LearningDto.DataBean.CourseResourcesBean.ChildrensBean>()
                       : filterFileType(secondLevel.get(0).getChildrens()));
        // Called last so that the listeners attach to adapters that already exist and already hold
        // their data.
        loadView();
    }

    /**
     * A fileType of 1 leads to the AR screen when isFileExists is false for the name, and to the
     * confirm dialog otherwise. Any other fileType with type 3 opens WebActivity with only the
     * url. All remaining cases open PrepareLessonsActivity. For example, fileType 2 with type 1
     * sends id, url, name and type 1 to PrepareLessonsActivity.
     */
    public final void openChildResource(LearningDto.DataBean.CourseResourcesBean.ChildrensBean alg)
    {
        if (alg.getFileType() == 1)
        {
            if (!isFileExists(alg.getMrName()))
            {
                Intent intent = new Intent(mContext, ARActivity.class);
                intent.putExtra("url", alg.getFileUrl());
                intent.putExtra("name", alg.getMrName());
                intent.putExtra("codeImage", alg.getCodeImage());
                startActivity(intent);
            } else
            {
                showConfirmDialog(alg.getMrName(), alg.getCodeImage());
            }
        } else
        {
            if (alg.getType() == 3)
            {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url", alg.getFileUrl());
                startActivity(intent);
                // Returning here keeps the PrepareLessonsActivity start below from also running.
                return;
            }
            Intent intent = new Intent(mContext, PrepareLessonsActivity.class);
            // The id is sent as a String, so the receiving screen must read it with
            // getStringExtra.
            intent.putExtra("id", String.valueOf(alg.getId()));
            intent.putExtra("url", alg.getFileUrl());
            intent.putExtra("name", alg.getName());
            intent.putExtra("type", alg.getType());
            startActivity(intent);
        }
    }

    /**
     * Returns a new list and leaves the input unchanged, keeping the original order. For types [1,
     * 3, 1], the result is the first and third items. An empty input gives an empty list.
     */
    public final List<LearningDto.DataBean.CourseResourcesBean.ChildrensBean> filterFileType
            (List<LearningDto.DataBean.CourseResourcesBean.ChildrensBean> childrens)
    {
        List<LearningDto.DataBean.CourseResourcesBean.ChildrensBean> childrensBeans = new ArrayList<>();
        for (int i = 0; i < childrens.size(); i++)
        {
            //只保留 type 为 1 的条目
            if (childrens.get(i)
                         .getType() == 1)
            {childrensBeans.add(childrens.get(i));}
        }
        return childrensBeans;
    }

    public final void showThreeLevel(List<LearningDto.DataBean.CourseResourcesBean.ChildrensBean> childrens)
    {
        // The list is made visible before its data is set, and is switched back below only if the
        // adapter then reports no items.
        setThreeListVisible(true);
        threeAdapter.setData(childrens);
        L.e("lgh", "size = " + threeAdapter.getAllData().size());
        // Checks the adapter's own data rather than the argument, so the empty view shows only
        // when the adapter really holds nothing.
        if (threeAdapter.getAllData().size() == 0) {setThreeListVisible(false);}

    }

    @Override
    public void initTitlebar()
    {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.course_resources));
        ImmersionBar.setStatusBarView(this, topView);
        // The navigation icon closes this screen.
        toolbar.setNavigationOnClickListener(v -> finish());

    }

    @Override
    public void loadView()
    {
        super.loadView();
        secondAdapter.setItemClickListener(new LearningSecondAdapter.OnOnClickListener()
        {
            @Override
            public void onChildClick(LearningDto.DataBean.CourseResourcesBean.ChildrensBean alg)
            {
                openChildResource(alg);
            }

            @Override
            public void onChildrenSelected(List<LearningDto.DataBean.CourseResourcesBean.ChildrensBean> childrensBean_)
            {
                // The adapter supplies the selected item's children, and they replace the whole
                // third list.
                showThreeLevel(childrensBean_);
            }
        });
        threeAdapter.setListener(new LearningThreeAdapter.OnClickListener()
        {
            @Override
            public void onItemClick3(LearningDto.DataBean.CourseResourcesBean.ChildrensBean course)
            {
                openChildResource(course);
            }
        });
    }

    @Override
    public BaseAction createPresenter()
    {
        // Returns null, so this screen has no presenter.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A WeakReference lets the stack track this activity without keeping it from being
        // garbage-collected.
        ActivityStack.getInstance()
                     .addActivity(new WeakReference<>(this));
        initPage();
    }
}
