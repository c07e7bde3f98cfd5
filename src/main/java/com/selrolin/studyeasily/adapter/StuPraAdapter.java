/*
 * Displays practice questions, one per row, each with a type label, a numbered title with its
 * score, optional question and analysis images, and a nested list of answer options. Data arrives
 * through setTopicList, which replaces the list and redraws everything; with no list the adapter
 * reports zero rows. Each holder creates its own PraStuAdapter once when built, and every bind
 * hands it the topic and that topic's options. An exception while binding is logged, and the rest
 * of that row's bind is skipped.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.support.v4.R;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrolin.studyeasily.model.StuPraDeDto;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.config.GlideUtil;
import com.syrator.garylianglib.util.cusview.richtxtview.XRichText;
import com.syrator.garylianglib.util.fastscrooll.FastScrollLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class StuPraAdapter extends RecyclerView.Adapter<StuPraAdapter.SimpleViewHolder> {
    public final Context mContext;
    public final RecyclerView mRecyclerView;
    public List<StuPraDeDto.DataBean.ClassesTestTopicListBean> topicList;

    public StuPraAdapter(Context context,RecyclerView recyclerView){
        mContext=context;
        mRecyclerView=recyclerView;
    }
    @Override
    public int getItemCount() {
         // A null list gives zero rows, so onBindViewHolder is not reached before setTopicList
         // supplies data.
         return topicList != null ? topicList.size() : 0;
    }
    // 设置数据列表的方法
    public void setTopicList(List<StuPraDeDto.DataBean.ClassesTestTopicListBean> topicList) {
        this.topicList = topicList;
        notifyDataSetChanged();
    }
    public List<StuPraDeDto.DataBean.ClassesTestTopicListBean> getTopicList() {
        return topicList;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        StuPraDeDto.DataBean.ClassesTestTopicListBean topic = topicList.get(position);
       try {
           // The correction area is hidden on every bind, so a recycled row does not carry it
           // over.
           holder.correct_ll.setVisibility(View.GONE);
           // 设置根据type选择字符
           switch (topic.getType()) {
               case 1:
                   holder.question_type_tv.setText(mContext.getString(com.selrolin.studyeasily.R.string.SSingel));
                   break;
               case 2:
                   holder.question_type_tv.setText(mContext.getString(com.selrolin.studyeasily.R.string.SMultiple));
                   break;
               case 3:
                   holder.question_type_tv.setText(mContext.getString(com.selrolin.studyeasily.R.string.STFAnswers));
                   break;
           }
                   // Measures the width of one tab in a throwaway TextView with unconstrained
                   // specs, as the unit for padding the title.
                   TextView textViewT = new TextView(mContext);
                   textViewT.setText("\t");
                   int measureSpecT = View.MeasureSpec.makeMeasureSpec(0,
                           View.MeasureSpec.UNSPECIFIED);
                   textViewT.measure(measureSpecT, measureSpecT);

                   int textViewWidthT = textViewT.getMeasuredWidth();
                   int measureSpecType = View.MeasureSpec.makeMeasureSpec(0,
                           View.MeasureSpec.UNSPECIFIED);
                   holder.question_type_tv.measure(measureSpecType, measureSpecType);

                   int tvWidth = holder.question_type_tv.getMeasuredWidth();
                   // Integer division gives how many tabs fit in the type label's width, e.g. a 90
                   // px label and a 20 px tab give 4, so the prefix is five tabs, the first plus
                   // four added.
                   int choose = tvWidth / textViewWidthT;
                   String answer = "\t";
                   for (int i = 0; i < choose; i++) {
                       answer += "\t";
                   }

                   L.e("lsh-width", "widthT=" + textViewWidthT);

                   L.e("lsh-width", "width=" + tvWidth);

                   // 设置标题和分数
                   holder.title.text(answer + (position + 1) + ". " + topic.getName() + "\t\t" + "(" + topic.getScore() + mContext.getString(com.selrolin.studyeasily.R.string.mark) + ")");
                   // 设置答案和解析图片
                   String answerImage = topic.getTopicImage();
                   String analysisImage = topic.getAnalysisImage();
                   // Each image view is shown only when its image address is non-null.
                   holder.iv_anwer_img.setVisibility(answerImage != null ? View.VISIBLE : View.GONE);
                   holder.analysis_iv.setVisibility(analysisImage != null ? View.VISIBLE : View.GONE);
                   // 使用 Glide 来加载图片
                   GlideUtil.setRoundedImage(mContext,topic.getTopicImage(), holder.iv_anwer_img, com.selrolin.studyeasily.R.drawable.ic_empty2);
                   GlideUtil.setRoundedImage(mContext,topic.getAnalysisImage(),holder.analysis_iv, com.selrolin.studyeasily.R.drawable.ic_empty2);

                   // 设置嵌套RecyclerView的数据
                   List<StuPraDeDto.DataBean.ClassesTestTopicListBean.ClassesTestTopicOptionListBean> option_list = topic.getClassesTestTopicOptionList();
                   // The topic is set before the data so the option rows rebound by setNewData
                   // read this topic rather than the one bound before.
                   holder.nestedAdapter.setTopic(topic);
                   holder.nestedAdapter.setNewData(option_list);
       }catch (Exception e){
           // A failure anywhere in the bind is only logged, so the row may be left partly updated.
           L.e("lgh",e.toString());
       }

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row inflates the same layout, and viewType is not used.
        View view = LayoutInflater.from(mContext).inflate(com.selrolin.studyeasily.R.layout.adapter_spark, parent, false);
        return new SimpleViewHolder(view);
    }


    public class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final XRichText title;
        public final SmartRefreshLayout refreshLayout;
        public final RecyclerView recyclerView_select;
        public final TextView question_type_tv;
        public final LinearLayout correct_ll;
        public final ImageView iv_anwer_img;
        public final ImageView analysis_iv;

        /**
         * Created once per holder in initView and reused across every bind of that holder.
         */
        public PraStuAdapter nestedAdapter;
        public SimpleViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            refreshLayout = itemView.findViewById(com.selrolin.studyeasily.R.id.refreshLayout);
            recyclerView_select = itemView.findViewById(com.selrolin.studyeasily.R.id.recyclerView_select);
            question_type_tv = itemView.findViewById(com.selrolin.studyeasily.R.id.question_type);
            correct_ll = itemView.findViewById(com.selrolin.studyeasily.R.id.correct_ll);
            iv_anwer_img = itemView.findViewById(com.selrolin.studyeasily.R.id.iv_anwer_img);
            analysis_iv = itemView.findViewById(com.selrolin.studyeasily.R.id.analysis_iv);
            // Both refresh and load-more are turned off, so the row's refresh layout reacts to
            // neither gesture.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            initView();
        }

        public final void initView(){
            FastScrollLinearLayoutManager manager = new FastScrollLinearLayoutManager(mContext);
            recyclerView_select.setLayoutManager(manager);
            nestedAdapter = new PraStuAdapter(mContext);
            // The nested adapter is also stored as the inner RecyclerView's tag, so code holding
            // only that view can reach it.
            recyclerView_select.setTag(nestedAdapter);
            recyclerView_select.setAdapter(nestedAdapter);
        }
    }
}
