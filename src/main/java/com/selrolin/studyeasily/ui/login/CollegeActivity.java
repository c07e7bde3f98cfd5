/*
 * Lists colleges page by page with search, and lets the user pick one. Each page comes from
 * CollegeAction.loadSchoolList(pageNo, name) and returns through showCollegeList or onError;
 * pageNo, name and refreshing are shared between the request and response sides. Picking a college
 * stores its id, name and URLs in MySp, rewrites the static WebUrlUtil base URLs, and returns the
 * id and name with result code 200. While no college is stored, the back icon is hidden and key
 * presses are swallowed.
 */
package com.selrolin.studyeasily.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.CollegeAction;
import com.selrolin.studyeasily.adapter.CollegeAdapter;
import com.selrolin.studyeasily.model.CollegeListDto;
import com.selrolin.studyeasily.net.WebUrlUtil;
import com.selrolin.studyeasily.ui.impl.CollegeView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.IsFastClick;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class CollegeActivity extends UserBaseActivity<CollegeAction> implements CollegeView {
    @BindView(R.id.college_rv)
    public RecyclerView collegeRv;
    @BindView(R.id.search_et)
    public EditText searchEt;
    @BindView(R.id.search_tv)
    public TextView searchTv;
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.back_iv)
    public ImageView backIv;
    public CollegeAdapter collegeAdapter;
    /**
     * Search text sent with every page request; reset to empty when the search box is cleared.
     */
    public String name = "";
    /**
     * Page last requested; refreshData sets it to 1 and loadMoreData increments it.
     */
    public int pageNo = 1;
    /**
     * College id from the launching intent, default 0; matching rows in each loaded page are
     * marked clicked, and 0 marks none.
     */
    public int id = 0;
    /**
     * True for a first-page load and false for load-more; decides whether results replace or
     * extend the adapter and whether onError rolls pageNo back.
     */
    public boolean refreshing = false;

    @Override
    public int intiLayout() {
        return R.layout.activity_college;
    }

    @Override
    public void init() {
        super.init();
        id = getIntent().getIntExtra("id", 0);
        mContext = this;
        mActicity = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
        IsFastClick.lastClickTime = 0L;
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.statusBarView(R.id.top_view)
                .fullScreen(true)
                .statusBarDarkFont(true)
                .transparentBar()
                .init();
    }

    @Override
    public void initView() {
        super.initView();
        collegeAdapter = new CollegeAdapter(this);
        collegeRv.setLayoutManager(new LinearLayoutManager(this));
        collegeRv.setAdapter(collegeAdapter);
        // Back is hidden while no college is stored (id 0), matching onKeyDown, which swallows
        // keys in that case.
        backIv.setVisibility(MySp.getCollegeId(mContext) == 0 ? View.GONE : View.VISIBLE);
        // Shows the loading dialog before the first request; showCollegeList and onError dismiss
        // it with loadDiss.
        loadDialog();
        refreshData();
    }

    @Override
    public void loadView() {
        super.loadView();
        // Pull-to-refresh and load-more go through the static trigger helpers to refreshData and
        // loadMoreData. collegeAdapter is used below, so initView must have created it first.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                triggerRefresh(CollegeActivity.this);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                triggerLoadMore(CollegeActivity.this);
            }
        });
        collegeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CollegeListDto.DataBean.PageBean.ResultBean dto = collegeAdapter.getAllData().get(position);
                Intent intent = new Intent();
                intent.putExtra("id", dto.getId());
                intent.putExtra("name", dto.getName());
                // Both static base URLs derive from the chosen college's url: a url value U gives
                // U + "/api/" and U + "/".
                WebUrlUtil.apiFallbackUrl = dto.getUrl() + "/api/";
                WebUrlUtil.siteRootUrl = dto.getUrl() + "/";
                // Persisting the choice makes MySp.getCollegeId non-zero, which later shows the
                // back icon and stops onKeyDown from swallowing keys.
                MySp.setCollegeId(mContext, dto.getId());
                MySp.setCollegeName(mContext, dto.getName());
                MySp.setCollegeUrl(mContext, dto.getUrl());
                MySp.setWebsocketUrl(mContext, dto.getWebsocketUrl());
                MySp.setOfficeUrl(mContext, dto.getOfficeUrl());
                L.e("lgh_url", "BASE_URL  =  " + WebUrlUtil.apiFallbackUrl);
                L.e("lgh_url", "ROOT_URL  =  " + WebUrlUtil.siteRootUrl);
                // Result code 200 with extras id and name hands the pick back to the caller before
                // closing.
                setResult(200, intent);
                finish();
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is handled; empty text toasts and consumes the event,
                // otherwise the keyboard hides, name is set and autoRefresh fires onRefresh, which
                // loads page 1.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchEt.getText().toString())) {
                        showToastOf(CollegeActivity.this, ResUtil.getString(R.string.please_input_search_name));
                        return true;
                    }
                    hideInput();
                    name = searchEt.getText().toString();
                    refreshLayout.autoRefresh();
                }
                // Returning false lets the editor's default handling continue after a search.
                return false;
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box resets name and reloads page 1, so the list is fetched again
                // without a search term.
                if (TextUtils.isEmpty(searchEt.getText().toString())) {
                    name = "";
                    refreshLayout.autoRefresh();
                }
            }
        });
    }

    /**
     * 刷新操作
     */
    public final void refreshData() {
        // Requests only when CheckNetwork.checkNetwork2 passes; otherwise the pull-to-refresh
        // state is finished at once with no request.
        if (CheckNetwork.checkNetwork2(this)) {
            pageNo = 1;
            refreshing = true;
            presenter.loadSchoolList(pageNo, name);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 加载更多
     */
    public final void loadMoreData() {
        if (CheckNetwork.checkNetwork2(this)) {
            // pageNo is advanced before the request and stepped back by onError on failure. E.g.
            // pages 1 and 2 loaded, load-more asks for 3, a failure returns pageNo to 2, so the
            // next load-more asks for 3 again.
            pageNo++;
            refreshing = false;
            presenter.loadSchoolList(pageNo, name);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @OnClick({R.id.back_iv, R.id.search_ll})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_ll:
                // Swaps the search label for the edit box, focuses it with the cursor at the end
                // of any text, and opens the keyboard.
                searchTv.setVisibility(View.GONE);
                searchEt.setVisibility(View.VISIBLE);
                searchEt.setFocusable(true);
                searchEt.setFocusableInTouchMode(true);
                searchEt.setSelection(searchEt.getText().toString().length());
                searchEt.requestFocus();
                showInput(searchEt, mActicity);
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        hideInput();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

    @Override
    public void onError(String msg, int type) {
        loadDiss();
        // Both refresh and load-more states are finished, since the failing request may be either.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Rollback applies only to load-more; a failed refresh keeps pageNo at 1.
        if (!refreshing && pageNo > 1) {
            pageNo--;
        }
        showToast(msg);
        IsFastClick.lastClickTime = 0L;
    }

    @Override
    public void showCollegeList(CollegeListDto collegeListDto) {
        loadDiss();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // isIsHasNext false switches the footer to no-more-data; true enables load-more again.
        updateNoMoreData(collegeListDto.getData().getPage().isIsHasNext());
        List<CollegeListDto.DataBean.PageBean.ResultBean> schoolListDto = collegeListDto.getData().getPage().getResult();
        // An empty page hides the list and shows the empty view with the no-relative-schools
        // message.
        if (schoolListDto.size() != 0) {
            collegeRv.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            emptyView.hide();
            if (id != 0) {
                for (int i = 0; i < schoolListDto.size(); i++) {
                    CollegeListDto.DataBean.PageBean.ResultBean resultBean = schoolListDto.get(i);
                    if (resultBean.getId() == id) {
                        resultBean.setClick(true);
                    }
                }
            }
            // A refresh replaces the adapter data; a load-more appends this page.
            if (refreshing)
                collegeAdapter.setData(schoolListDto);
            else
                collegeAdapter.addData(schoolListDto);
        } else {
            collegeRv.setVisibility(View.GONE);
            emptyView.show(R.drawable.empty_content, ResUtil.getString(R.string.none_relative_schools));
        }
    }

    public void updateNoMoreData(boolean isHasMore) {
        if (!isHasMore) {
            L.e("xx", "设置为没有加载更多....");
            //没有更多数据时，设置Footer为“没有更多数据”
            refreshLayout.finishLoadMoreWithNoMoreData();
            // Keeps the footer in its no-more state until a later page reports more and the else
            // branch clears it.
            refreshLayout.setNoMoreData(true);
        } else {
            L.e("xx", "设置为可以加载更多....");
            refreshLayout.setNoMoreData(false);
        }
    }

    /**
     * Static helpers through which the anonymous listeners reach this activity's instance methods.
     */
    public static void triggerLoadMore(CollegeActivity activity) {
        activity.loadMoreData();
    }

    public static void triggerRefresh(CollegeActivity activity) {
        activity.refreshData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While no college is stored, every key press, back included, is consumed, so keys cannot
        // leave the screen before a college is chosen.
        if (MySp.getCollegeId(mContext) == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public CollegeAction createPresenter() {
        return new CollegeAction(this, this);
    }

    public static void showToastOf(CollegeActivity activity, String msg) {
        activity.showToast(msg);
    }
}
