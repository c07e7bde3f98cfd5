/*
 * Renders exam topics, one row per topic, and each row holds its own nested list of options.
 * setExamTopicList replaces the list and redraws every row. onBindViewHolder labels the question
 * type, builds a numbered title padded to clear that label, shows or hides the topic and analysis
 * images by whether their URLs are null, and hands the topic's options to the row's SelectAdapter.
 * Each SimpleViewHolder creates its SelectAdapter once and reuses it for every topic later bound
 * to it.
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
import com.selrolin.studyeasily.model.TeachExamDetailDto;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.config.GlideUtil;
import com.syrator.garylianglib.util.cusview.richtxtview.XRichText;
import com.syrator.garylianglib.util.fastscrooll.FastScrollLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class TeacherLayoutAdapter extends RecyclerView.Adapter<TeacherLayoutAdapter.SimpleViewHolder> {
    public final Context mContext;
    public final RecyclerView mRecyclerView;
    /**
     * Stays null until setExamTopicList is called, and getItemCount reports zero rows while it is
     * null.
     */
    public List<TeachExamDetailDto.DataBean.ExamBean.ExamTopicListBean> examTopicList;

    public TeacherLayoutAdapter(Context contex, RecyclerView recyclerView) {
        mContext = contex;
        mRecyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return examTopicList != null ? examTopicList.size() : 0;
    }

    public void setExamTopicList(List<TeachExamDetailDto.DataBean.ExamBean.ExamTopicListBean> list) {
        this.examTopicList = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_topic_layout_sv, parent,false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        TeachExamDetailDto.DataBean.ExamBean.ExamTopicListBean answerBean = examTopicList.get(position);

        try {
            // The correction row is hidden at the start of every bind, so a recycled row does not
            // keep it visible.
            holder.correct_ll.setVisibility(View.GONE);
            // Types 1, 2 and 3 map to the two choice labels and the judgment label. Any other type
            // leaves the label with whatever text the recycled view last held.
            switch (answerBean.getType()) {
                case 2:
                    holder.question_type_tv.setText(mContext.getString(R.string.multiple_choice));
                    break;
                case 1:
                    holder.question_type_tv.setText(mContext.getString(R.string.multiple_choice2));
                    break;
                case 3:
                    holder.question_type_tv.setText(mContext.getString(R.string.judg_choice));
                    break;
            }
            // pad the title with tabs so its text starts after the question type label
            TextView textViewT=new TextView(mContext);
            textViewT.setText("\t");
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textViewT.measure(spec, spec);
            int widthT=textViewT.getMeasuredWidth();

            int spec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            holder.question_type_tv.measure(spec2,spec2);
            int width=holder.question_type_tv.getMeasuredWidth();

            // The tab count is how many tab widths fit inside the label. For a 120 px label and a
            // 32 px tab, count is 3 and str ends with 4 tabs: one from its start plus three from
            // the loop. A zero tab width throws here, and the catch then skips the rest of the
            // header.
            int count=width / widthT;
            String str = "\t";
            for (int i=0;i<count;i++){
                str+="\t";
            }
            L.e("lsh-width", "widthT="+widthT);
            L.e("lsh-width", "width="+width);




            // The title reads: padding, the 1-based number, the topic name, two tabs, then the
            // score followed by the divide string in brackets.
            holder.title.text(str+(position + 1) + ". " + answerBean.getName()+ "\t\t" + "("+ answerBean.getScore() + mContext.getString(R.string.divide) +")");

            String topicImage = answerBean.getTopicImage();
            String analysisImage = answerBean.getAnalysisImage();
            // Visibility depends only on null, so an empty URL still shows the image view.
            // GlideUtil is called for both images either way, with the default banner as
            // placeholder.
            holder.iv_anwer_img.setVisibility(topicImage == null ? View.GONE : View.VISIBLE);
            holder.analysis_iv.setVisibility(analysisImage != null ? View.VISIBLE : View.GONE);
            GlideUtil.setRoundedImage(mContext,topicImage,holder.iv_anwer_img,R.drawable.icon_default_index_banner);
            GlideUtil.setRoundedImage(mContext,analysisImage,holder.analysis_iv,R.drawable.icon_default_index_banner);
        }catch (Exception e){
            L.e("lgh",e.toString());
        }

        //  fill in answer item
        List<TeachExamDetailDto.DataBean.ExamBean.ExamTopicListBean.ExamTopicOptionListBean> answerItems = answerBean.getExamTopicOptionList();
        // The row's SelectAdapter is reused across binds, so each bind replaces its data with this
        // topic's options.
        holder.selectAdapter.setNewData(answerItems);
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder {

        public SelectAdapter selectAdapter;
        public final XRichText title;
        public final SmartRefreshLayout refreshLayout;
        public final RecyclerView recyclerView_select;
        public final TextView question_type_tv;
        public final LinearLayout correct_ll;
        public final ImageView iv_anwer_img;
        public final ImageView analysis_iv;

        public SimpleViewHolder(View view) {
            super(view);
            this.title = view.findViewById(android.support.v4.R.id.title);
            refreshLayout=view.findViewById(R.id.refreshLayout);
            recyclerView_select=view.findViewById(R.id.recyclerview_select);
            question_type_tv=view.findViewById(R.id.answer_type_tv);
            correct_ll=view.findViewById(R.id.correct_ll);
            iv_anwer_img=view.findViewById(R.id.iv_anwer_img);
            analysis_iv=view.findViewById(R.id.iv_anwer_analysis);
            // Refresh and load-more are both turned off, so the layout only hosts the option list
            // and responds to no pull gestures.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            initView();
        }

        public final void initView() {
            FastScrollLinearLayoutManager manager=new FastScrollLinearLayoutManager(mContext);
            recyclerView_select.setLayoutManager(manager);
            selectAdapter=new SelectAdapter(mContext);
            // The adapter is also stored as the RecyclerView's tag, so code holding only the view
            // can reach it.
            recyclerView_select.setTag(selectAdapter);
            recyclerView_select.setAdapter(selectAdapter);
        }
    }
}
