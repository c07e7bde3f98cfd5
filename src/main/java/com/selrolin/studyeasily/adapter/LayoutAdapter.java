/*
 * Binds a list of exam topics to an outer RecyclerView, one row per topic, where each row shows a
 * type label, a numbered title with its score, optional topic and analysis images, and a nested
 * list of the topic's options. The list comes in through setExamTopicList, which redraws every
 * row. Each holder builds its inner RecyclerView and SelectStuAdapter once when it is created, and
 * binding only hands the current topic and its options to that inner adapter. Any exception while
 * filling a row is logged, and the row stays filled only up to the failing step.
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
import com.selrolin.studyeasily.model.StuExamDetailDto;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.config.GlideUtil;
import com.syrator.garylianglib.util.cusview.richtxtview.XRichText;
import com.syrator.garylianglib.util.fastscrooll.FastScrollLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 外层RecyclerView，内层包含一个RecyclerView
 * 注意：mRecyclerView是外层 RecyclerView
 */

public class LayoutAdapter extends RecyclerView.Adapter<LayoutAdapter.SimpleViewHolder> {
    /**
     * Read by getItemCount and onBindViewHolder; assigning this field directly skips the redraw
     * that setExamTopicList triggers.
     */
    public List<StuExamDetailDto.DataBean.ExamBean.ExamTopicListBean> examTopicList;//题目列表
    public final Context mContext;
    public final RecyclerView mRecyclerView;

    public LayoutAdapter(Context context, RecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data has arrived.
        return examTopicList != null ? examTopicList.size() : 0;
    }

    /**
     * Keeps the given list reference and redraws every row through notifyDataSetChanged.
     */
    public void setExamTopicList(List<StuExamDetailDto.DataBean.ExamBean.ExamTopicListBean> examTopicList) {
        this.examTopicList = examTopicList;
        notifyDataSetChanged();
    }

    public List<StuExamDetailDto.DataBean.ExamBean.ExamTopicListBean> getExamTopicList() {
        return examTopicList;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, int position) {
        // The lookup sits outside the try, so a null list or an out-of-range position throws out
        // of the method instead of being logged.
        final StuExamDetailDto.DataBean.ExamBean.ExamTopicListBean bean = examTopicList.get(position);

        try {
            // Hidden on every bind, so a recycled row never shows this block.
            holder.correct_ll.setVisibility(View.GONE);

            // Only codes 1, 2 and 3 set a label; any other code leaves the text from whichever
            // topic this recycled holder showed last.
            switch (bean.getType()) {
                //单选

                case 1:
                    holder.question_type_tv.setText(mContext.getString(R.string.type_single));
                    break;

                //多选
                case 2:
                    holder.question_type_tv.setText(mContext.getString(R.string.type_multiple));
                    break;

                //判断
                case 3:
                    holder.question_type_tv.setText(mContext.getString(R.string.type_judge));
                    break;

            }


            // 给题目每一行增加同样的距离
            String spaceStr = "\t";
            // 测试一个空格占多少个  analysis_iv   question_type_tv
            TextView textViewT = new TextView(mContext);
            textViewT.setText("\t");

            // UNSPECIFIED specs let the probe view report its natural width, free of any parent
            // limit.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textViewT.measure(w, h);
            int widthT = textViewT.getMeasuredWidth();

            // 获得 question_type_tv 宽度，有字符的部分的长度
            int w1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // The type label is measured the same way, before any layout pass, to get the width
            // its text needs.
            holder.question_type_tv.measure(w1, h1);
            int width = holder.question_type_tv.getMeasuredWidth();

            // Counts the extra tabs that fit in the label's width. For example, a 10 px tab and a
            // 45 px label give 4, so spaceStr ends up with 5 tabs. A zero tab width would throw
            // ArithmeticException here, and the outer catch would log it before the title is set.
            int spaceCount = width / widthT;// 能放的空格数量
            for (int i = 0; i < spaceCount; i++) {
                spaceStr += "\t";
            }

            L.e("lsh-width", "widthT=" + widthT);
            L.e("lsh-width", "width=" + width);

            // The tab prefix makes room for about the label's width at the start of the title. For
            // example, position 2 gives the tabs, then "3. ", the name, two tabs, and the score
            // followed by the score_fen string in brackets.
            holder.title.text(spaceStr + (position + 1) + ". " + bean.getName() + "\t\t" + "(" + bean.getScore() + mContext.getString(R.string.score_fen) + ")");


            //在这里处理图片,如果没有图片,gone
            String topicImgUrl = bean.getTopicImage();
            String analysisImgUrl = bean.getAnalysisImage();

            // Only null hides an image view; an empty string leaves it visible.
            holder.iv_anwer_img.setVisibility(topicImgUrl == null ? View.GONE : View.VISIBLE);
            holder.analysis_iv.setVisibility(analysisImgUrl == null ? View.GONE : View.VISIBLE);

            // Both loads are requested whether or not the view was hidden just above.
            GlideUtil.setRoundedImage(mContext, bean.getTopicImage(), holder.iv_anwer_img, R.drawable.icon_default_index_banner);
            GlideUtil.setRoundedImage(mContext, bean.getAnalysisImage(), holder.analysis_iv, R.drawable.icon_default_index_banner);


            List<StuExamDetailDto.DataBean.ExamBean.ExamTopicListBean.ExamTopicOptionListBean> beans = bean.getExamTopicOptionList();
            // The topic is handed over before the options, so it is already in place when the new
            // option list reaches the inner adapter.
            holder.selectAdapter.setCurrentTopic(bean);
            holder.selectAdapter.setNewData(beans);

            View itemView = holder.itemView;
        } catch (Exception e) {
            // Binding stops at the failing step, and views not yet set keep the values from the
            // topic this holder showed before.
            L.e("lgh", e.toString());
        }


    }

    @Override
    public SimpleViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // One layout serves every row and viewType is ignored. Inflating against the parent with
        // attachToRoot false gives the row RecyclerView layout params without adding it, since the
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item, parent, false);
        return new SimpleViewHolder(view);
    }

    /**
     * Finds each child view once so that binding does no view lookups; the inner list and its
     * adapter live as long as the holder.
     */
    public class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final XRichText title;
        /**
         * 内层 ReclyclerView
         */
        public final RecyclerView recyclerView_select;
        public final SmartRefreshLayout refreshLayout;
        public final TextView question_type_tv;
        public final LinearLayout correct_ll;
        public final ImageView iv_anwer_img;
        public final ImageView analysis_iv;
        public SelectStuAdapter selectAdapter;

        public SimpleViewHolder(View view) {
            super(view);


            title = view.findViewById(R.id.title);
            refreshLayout = view.findViewById(R.id.refreshLayout);
            recyclerView_select = view.findViewById(R.id.recyclerView_select);
            question_type_tv = view.findViewById(R.id.question_type_tv);
            correct_ll = view.findViewById(R.id.correct_ll);
            iv_anwer_img = view.findViewById(R.id.iv_anwer_img);
            analysis_iv = view.findViewById(R.id.analysis_iv);

            // With both gestures off, the refresh layout only wraps the inner list.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            initView();
        }

        /**
         * 内部 ReclyclerView 设置adapter
         */
        public final void initView() {
            // Runs last in the constructor because it needs recyclerView_select to be found first.
            RecyclerView.LayoutManager layoutManager = new FastScrollLinearLayoutManager(mContext);
            recyclerView_select.setLayoutManager(layoutManager);

            selectAdapter = new SelectStuAdapter(mContext);
            // The tag lets code that holds only the inner RecyclerView get its SelectStuAdapter
            // back through getTag.
            recyclerView_select.setTag(selectAdapter);
            recyclerView_select.setAdapter(selectAdapter);
        }
    }

}
