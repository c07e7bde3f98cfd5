/*
 * Shows a class test's questions together with their answers for review. setClassesTestTopicList
 * replaces the list and refreshes every row. Each bind writes the question-type label, a numbered
 * title with the score, and the question and analysis images, then hands the question's options to
 * the row's nested SelectPraAdapter. Each holder builds its own option list once in its
 * constructor, so later binds only swap that adapter's data.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.TeaPraDetaiDto;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.config.GlideUtil;
import com.syrator.garylianglib.util.cusview.richtxtview.XRichText;
import com.syrator.garylianglib.util.fastscrooll.FastScrollLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 类描述：查看答案适配器
 */
public class TeachDePraAdapter extends RecyclerView.Adapter<TeachDePraAdapter.SimpleViewHolder> {
    public final Context mContext;
    public final RecyclerView mRecyclerView;
    /**
     * Kept by reference and read by both getItemCount and onBindViewHolder; while it is null the
     * list shows no rows.
     */
    public List<TeaPraDetaiDto.DataBean.ClassesTestTopicListBean> classesTestTopicList;

    public TeachDePraAdapter(Context context, RecyclerView recyclerView) {
        this.mContext = context;
        this.mRecyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return classesTestTopicList != null ? classesTestTopicList.size() : 0;
    }

    public void setClassesTestTopicList(List<TeaPraDetaiDto.DataBean.ClassesTestTopicListBean> classesTestTopicList) {
        this.classesTestTopicList = classesTestTopicList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        TeaPraDetaiDto.DataBean.ClassesTestTopicListBean classesTestTopicBean = classesTestTopicList.get(position);
        try {
            holder.correct_ll.setVisibility(View.GONE);
            // For types other than 1, 2 and 3 the label keeps whatever text it already had.
            switch (classesTestTopicBean.getType()) {
                case 1:
                    holder.question_type_tv.setText(mContext.getString(R.string.dan_xuan));
                    break;
                case 2:
                    holder.question_type_tv.setText(mContext.getString(R.string.duo_xuan));
                    break;
                case 3:
                    holder.question_type_tv.setText(mContext.getString(R.string.tian_kong));
                    break;
            }
            //测量一个制表符的宽度
            TextView textView = new TextView(mContext);
            // A throwaway TextView holding one tab is measured without constraints to find a tab's
            // pixel width in the default text style.
            textView.setText("\t");
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(w, w); //系统帮我们测一下
            int widthT = textView.getMeasuredWidth();//测量完获得宽度

            int w1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            holder.question_type_tv.measure(w1, w1); //系统帮我们测一下
            //题型的长度
            int width = holder.question_type_tv.getMeasuredWidth();//测量完获得宽度
            // The title gets one tab more than fit into the label's width. A 120 px label and a 30
            // px tab give num 4 and a prefix of 5 tabs. Row 0 then reads "1. " plus the name, and
            // the score follows in brackets. A tab that measures 0 px makes this division throw,
            // and the title is then left unset.
            int num = width / widthT;
            String aa = "\t";
            for (int i = 0; i < num; i++) {
                aa += "\t";
            }

            L.e("lsh-width", "widthT=" + widthT);
            L.e("lsh-width", "width=" + width);
            //用制表符空出题型标签的位置
            holder.title.text(aa + (position + 1) + ". " + classesTestTopicBean.getName() + "\t\t(" + classesTestTopicBean.getScore() + mContext.getString(R.string.fen) + ")");
            //答案图片
            String topicImg = classesTestTopicBean.getTopicImage();
            //解析图片
            String analysisImg = classesTestTopicBean.getAnalysisImage();
            // Each image view is shown only when its URL is non-null.
            holder.iv_anwer_img.setVisibility(topicImg != null ? View.VISIBLE : View.GONE);
            holder.analysis_iv.setVisibility(analysisImg != null ? View.VISIBLE : View.GONE);
            //设置图片预览
            GlideUtil.setRoundedImage(mContext, classesTestTopicBean.getTopicImage(), holder.iv_anwer_img, R.mipmap.default_img);
            GlideUtil.setRoundedImage(mContext, classesTestTopicBean.getAnalysisImage(), holder.analysis_iv, R.mipmap.default_img);
        } catch (Exception e) {
            // Any failure in the header steps above is only logged.
            L.e("lgh", e.toString());
        }
        // This runs outside the try, so the options are still bound even when the header binding
        // failed.
        List<TeaPraDetaiDto.DataBean.ClassesTestTopicListBean.ClassesTestTopicOptionListBean> testTopicOptionListBeans = classesTestTopicBean.getClassesTestTopicOptionList();
        holder.selectAdapter.setNewData(testTopicOptionListBeans);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the parent supplies the layout params while the
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.teach_pra_select_model, parent, false);
        SimpleViewHolder viewHolder = new SimpleViewHolder(view);
        return viewHolder;
    }

    /**
     * ViewHolder
     */
    public class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final XRichText title;
        public final SmartRefreshLayout refreshLayout;
        public final RecyclerView recyclerView_select;
        public final TextView question_type_tv;
        public final ImageView iv_anwer_img;
        public final ImageView analysis_iv;
        public final LinearLayout correct_ll;


        /**
         * Created once per holder in initView and reused for every question later bound to this
         * holder.
         */
        public SelectPraAdapter selectAdapter;

        public SimpleViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            refreshLayout = view.findViewById(R.id.refreshLayout);
            recyclerView_select = view.findViewById(R.id.recyclerView_select);
            question_type_tv = view.findViewById(R.id.question_type_tv);
            correct_ll = view.findViewById(R.id.correct_ll);
            iv_anwer_img = view.findViewById(R.id.iv_anwer_img);
            analysis_iv = view.findViewById(R.id.analysis_iv);
            // Both pull-to-refresh and load-more are switched off, so drags on the option list
            // trigger neither.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            // Must run after recyclerView_select has been found, because initView attaches the
            // layout manager and adapter to it.
            initView();
        }

        public final void initView() {
            //设置线性管理器
            FastScrollLinearLayoutManager layoutManager = new FastScrollLinearLayoutManager(mContext);
            recyclerView_select.setLayoutManager(layoutManager);
            selectAdapter = new SelectPraAdapter(mContext);
            // The adapter is also kept as the view's tag, so it can be reached from the view
            // alone.
            recyclerView_select.setTag(selectAdapter);
            recyclerView_select.setAdapter(selectAdapter);
        }
    }
}
