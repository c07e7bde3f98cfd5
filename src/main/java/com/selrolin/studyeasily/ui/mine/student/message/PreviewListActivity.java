/*
 * Shows the file list attached to one student message or preview and opens a tapped file in the
 * screen that matches its kind. initTitlebar copies the intent extras into title, id and type, and
 * init attaches the adapter and calls loadList(true). loadList records in isRefreshing whether the
 * next result replaces or extends the rows, hides the list behind a loading state and asks the
 * presenter using the token, id and type. showPreview is the StuSysView callback that takes a
 * PreviewDto; it reads isRefreshing to set or append rows and then shows the list or the empty
 * view. onError falls back to a retry view.
 */
package com.selrolin.studyeasily.ui.mine.student.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.SutMassageAction;
import com.selrolin.studyeasily.adapter.PreviewListAdapter;
import com.selrolin.studyeasily.model.PreviewDto;
import com.selrolin.studyeasily.model.StuMessageDto;
import com.selrolin.studyeasily.model.StuSystemListDto;
import com.selrolin.studyeasily.ui.impl.StuSysView;
import com.selrolin.studyeasily.ui.mine.analysis.WebActivity;
import com.selrolin.studyeasily.ui.mine.learning.ARActivity;
import com.selrolin.studyeasily.ui.mine.learning.PrepareLessonsActivity;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class PreviewListActivity extends UserBaseActivity<SutMassageAction> implements StuSysView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    public PreviewListAdapter adapter;
    /**
     * True when the pending result should replace the rows and false when it should be appended;
     * written by loadList and read by showPreview.
     */
    public boolean isRefreshing = true;
    public int pageNo = 1;
    public String title;
    /**
     * Id sent with the preview request; -1 when the extra is absent, and overwritten by messageId
     * when type is 1.
     */
    public int id;
    /**
     * Request mode passed to loadPreview together with id; 0 when the extra is absent.
     */
    public int type = 0;
    public int messageId;

    @Override
    public int intiLayout() {
        return R.layout.activity_stu_sys_list;
    }

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;
        adapter = new PreviewListAdapter(R.layout.stu_preview_detail, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The adapter has to exist before this call, because the offline branch of loadList reads
        // adapter.getAllData().
        loadList(true);
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        id = intent.getIntExtra("id", -1);
        type = intent.getIntExtra("type", 0);
        messageId = intent.getIntExtra("msgid", 0);

        fTitleTv.setText(title);

        //type为1时按消息id请求
        if (type == 1) {
            // For example, extras id 7, type 1 and msgid 42 send 42 with the request, while type 0
            // would send 7.
            id = messageId;
        }

        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void loadView() {
        super.loadView();
        // Only pull-to-refresh starts a request here, and it always reloads from the first page
        // with the rows replaced.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadList(true);
            }
        });

        adapter.setOnItemClickListener((parent, view, position, id) -> {
            // The row is looked up by position in the adapter's data, and fileType is checked
            // before type, so a row with fileType 1 takes the AR branch whatever its type is.
            PreviewDto.DataBean.FileListBean entity = adapter.getAllData().get(position);
            String name = entity.getRealName();
            // The display name falls back to the file name when there is no real name, and only
            // PrepareLessonsActivity receives it.
            if (name == null) {
                name = entity.getFileName();
            }

            if (entity.getFileType() == 1) {
                // When isFileExists(mrName) is false, ARActivity gets the url, the model name and
                // the code image; otherwise a confirm dialog receives the same name and image
                // instead.
                if (!isFileExists(entity.getMrName())) {
                    Intent intent = new Intent(mContext, ARActivity.class);
                    intent.putExtra("url", entity.getName());
                    intent.putExtra("name", entity.getMrName());
                    intent.putExtra("codeImage", entity.getCodeImage());
                    startActivity(intent);
                } else {
                    showConfirmDialog(entity.getMrName(), entity.getCodeImage());
                }
            } else if (entity.getType() == 3) {
                // Type 3 rows open their url in WebActivity and receive neither an id nor a name.
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url", entity.getName());
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, PrepareLessonsActivity.class);
                // The id is sent as a String, so the receiving screen has to read it with
                // getStringExtra.
                intent.putExtra("id", String.valueOf(entity.getId()));
                intent.putExtra("url", entity.getName());
                intent.putExtra("name", name);
                startActivity(intent);

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPage();
    }

    @Override
    public void onError(String desc, int what) {
        // Both spinners are stopped and the list is shown again, and the retry view replaces it
        // only when no rows are loaded, so an error after a successful load keeps the rows that
        // are already on screen.
        showToast(desc);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setVisibility(View.VISIBLE);
        emptyView.hide();
        if (adapter.getAllData().size() == 0) {
            showRetryView();
        }
    }


    public final void showEmpty() {
        refreshLayout.setVisibility(View.GONE);
        emptyView.show(R.drawable.icon_teacher_course_null, ResUtil.getString(R.string.no_content));
        emptyView.setDetailColor(R.color.empty_detail_gray);
    }

    //刷新数据
    public final void loadList(boolean isLoadMore) {
        // The parameter is true for a refresh: that resets pageNo to 1, while false moves it on by
        // one.
        isRefreshing = isLoadMore;
        if (CheckNetwork.checkNetwork2(mActicity)) {
            emptyView.setLoadingShowing(true);
            refreshLayout.setVisibility(View.GONE);
            if (isRefreshing) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            presenter.loadPreview(MySp.getToken(mContext), id, type);
        } else {
            // Offline, no request is sent; the spinners stop and the retry view appears only if
            // there are no rows to keep on screen.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (adapter.getAllData().size() == 0) {
                showRetryView();
            }
        }
    }

    public void showRetryView() {
        // Hides the list and fills the empty view with the network error title, the hint to check
        // the connection and a refresh button.
        refreshLayout.setVisibility(View.GONE);
        emptyView.show(false,
                ResUtil.getString(R.string.network_error_title),
                ResUtil.getString(R.string.check_network_retry),
                ResUtil.getString(R.string.btn_refresh),
                v -> {
                });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Paired with registerEventBus in onResume, so the presenter's event bus registration
        // lasts only while this screen is in the foreground.
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

    @Override
    public void showPreview(PreviewDto previewDto) {
        // The list is made visible first so that showEmpty, which hides it again, decides what is
        // shown when no rows remain.
        refreshLayout.setVisibility(View.VISIBLE);
        emptyView.hide();
        List<PreviewDto.DataBean.FileListBean> list = previewDto.getData().getFileList();
        // A refresh replaces the rows and clears an earlier no-more-data state; otherwise the page
        // is appended.
        if (isRefreshing) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            adapter.setData(list);
        } else {
            refreshLayout.finishLoadMore();
            adapter.addData(list);
        }
        if (adapter.getAllData().size() == 0) {
            showEmpty();
        }

        // This runs after every response, refreshes included, so the list is always left marked as
        // having no further page.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showStuMessage(StuMessageDto stuMessageDto) {

    }

    @Override
    public void showSystemList(StuSystemListDto stuSystemListDto) {

    }

    @Override
    public void showSysEmpty() {

    }

    @Override
    public SutMassageAction createPresenter() {
        // The presenter receives this activity for both of its constructor arguments.
        return new SutMassageAction(this, this);
    }
}
