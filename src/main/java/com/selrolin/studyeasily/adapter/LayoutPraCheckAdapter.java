/*
 * Binds the topics of a class test for review, one row per topic, where each row shows a type
 * label, a numbered title with its score, the correct answer next to the student's answer, the
 * analysis as rich text, a right or wrong status, optional images and a nested option list. The
 * list comes in through setExamTopicList, which redraws every row, and each holder builds its
 * inner RecyclerView and SelectPraCheckAdapter once. The student's answer and status are read
 * straight from the topic. Both answers are comma-separated indexes into array_answers, and a
 * failed conversion blanks only that answer. Other exceptions are logged and end the row's binding
 * at that step.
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
import com.selrolin.studyeasily.model.StuPraDeDto;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.config.GlideUtil;
import com.syrator.garylianglib.util.cusview.richtxtview.XRichText;
import com.syrator.garylianglib.util.fastscrooll.FastScrollLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class LayoutPraCheckAdapter extends RecyclerView.Adapter<LayoutPraCheckAdapter.SimpleViewHolder> {
    /**
     * Read by getItemCount and onBindViewHolder; assigning this field directly skips the redraw
     * that setExamTopicList triggers.
     */
    public List<StuPraDeDto.DataBean.ClassesTestTopicListBean> examTopicList;//题目列表
    public final Context mContext;
    public final RecyclerView mRecyclerView;

    public LayoutPraCheckAdapter(Context context, RecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data has arrived.
        return examTopicList != null ? examTopicList.size() : 0;
    }

    public void setExamTopicList(List<StuPraDeDto.DataBean.ClassesTestTopicListBean> examTopicList) {
        // Keeps the given list reference and redraws every row.
        this.examTopicList = examTopicList;
        notifyDataSetChanged();
    }

    public List<StuPraDeDto.DataBean.ClassesTestTopicListBean> getExamTopicList() {
        return examTopicList;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, int position) {
        // The lookup sits outside the try, so a null list or an out-of-range position throws out
        // of the method instead of being logged.
        final StuPraDeDto.DataBean.ClassesTestTopicListBean bean = examTopicList.get(position);

        try {
            //设置选择题的type
            switch (bean.getType()) {
                //单选
                case 1:
                    // Only codes 1, 2 and 3 set a label; any other code leaves the text from
                    // whichever topic this recycled holder showed last.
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

            // For example, a 12 px tab and a 40 px label give 3 extra tabs, so spaceStr ends up
            // with 4. A zero tab width would throw ArithmeticException here, and the outer catch
            // would log it before anything else in the row is set.
            int spaceCount = width / widthT;// 能放的空格数量
            for (int i = 0; i < spaceCount; i++) {
                spaceStr += "\t";
            }

            L.e("lsh-width", "widthT=" + widthT);
            L.e("lsh-width", "width=" + width);

            // The tab prefix makes room for about the label's width. For example, position 4 gives
            // the tabs, then "5. ", the name, two tabs, and the score followed by the score_fen
            // string in brackets.
            holder.title.text(spaceStr + (position + 1) + ". " + bean.getName() + "\t\t" + "(" + bean.getScore() + mContext.getString(R.string.score_fen) + ")");


            String answerNos = bean.getCorrectAnswerNos();
            // Read straight from the topic, so no separate student record is involved.
            String studentAnswer = bean.getStudentAnswer();
            String correctAsk = "";
            String correctStu = "";
            // Both answers are built by using each comma-separated number as an index into this
            // array.
            String answers[] = mContext.getResources().getStringArray(R.array.array_answers);

            //处理学生的答案
            if (studentAnswer == null || studentAnswer.equals("")) {
                // Null and the empty string both show the not_answered text instead of an empty
                // answer.
                correctStu = mContext.getString(R.string.not_answered);
            } else {
                // Each part must be a plain integer with no spaces and inside the array's bounds;
                // otherwise the student's answer is shown empty.
                String answerStus[] = studentAnswer.split(",");

                int len = answerStus.length;
                try {
                    // For example, "1,3" appends answers[1] and then answers[3] with no separator.
                    for (int i = 0; i < len; i++) {
                        //得到学员的答案
                        correctStu += answers[Integer.parseInt(answerStus[i])];
                    }
                } catch (RuntimeException e) {
                    L.e("lgh", e.toString());
                    // This clears the whole answer, including any parts appended before the
                    // failing one.
                    correctStu = "";
                }
            }


            //正确答案
            try {
                // A null answerNos throws NullPointerException on split, which the catch below
                // turns into an empty correct answer.
                String Asks[] = answerNos.split(",");
                for (int i = 0, size = Asks.length; i < size; i++) {
                    correctAsk += answers[Integer.parseInt(Asks[i])];
                }
            } catch (RuntimeException e) {
                L.e("lgh", e.toString());
                correctAsk = "";
            }

            // Logs the converted answer next to the raw value, which shows when a conversion ended
            // up empty.
            L.e("lsh-stu", "stucorrect->"+ correctStu + ";\n submitValue "+studentAnswer);
            // Each label is a resource prefix followed by the joined answer, so a failed
            // conversion shows the prefix alone.
            holder.tv_anwer_ok.setText(mContext.getString(R.string.correct_answer) + correctAsk);
            holder.correct_tv.setText(mContext.getString(R.string.your_answer) + correctStu);

            //图文混排
            holder.tv_anwer_ok_des.text(bean.getAnswerAnalysis());

            //处理做题对错情况
            int staus = bean.getAnswerStatus();
            // Only status 2 counts as right, and every other value gets the wrong-answer text and
            // colour.
            if (staus == 2) {
                holder.status_tv.setText(mContext.getString(R.string.answer_right));
                holder.status_tv.setTextColor(mContext.getResources().getColor(R.color.answer_right_color));
            } else {
                holder.status_tv.setText(mContext.getString(R.string.answer_wrong));
                holder.status_tv.setTextColor(mContext.getResources().getColor(R.color.answer_wrong_color));
            }

            //在这里处理图片,如果没有图片,gone
            String topicImgUrl = bean.getTopicImage();
            String analysisImgUrl = bean.getAnalysisImage();

            // Only null hides an image view; an empty string leaves it visible.
            holder.iv_anwer_img.setVisibility(topicImgUrl == null ? View.GONE : View.VISIBLE);
            holder.analysis_iv.setVisibility(analysisImgUrl == null ? View.GONE : View.VISIBLE);

            // Both loads are requested whether or not the view was hidden just above.
            GlideUtil.setRoundedImage(mContext, bean.getTopicImage(), holder.iv_anwer_img, R.drawable.icon_default_index_banner);
            GlideUtil.setRoundedImage(mContext, bean.getAnalysisImage(), holder.analysis_iv, R.drawable.icon_default_index_banner);


            List<StuPraDeDto.DataBean.ClassesTestTopicListBean.ClassesTestTopicOptionListBean> beans = bean.getClassesTestTopicOptionList();
            // The topic is handed over before the options, so it is already in place when the new
            // option list reaches the inner adapter.
            holder.selectAdapter.setTopic(bean);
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
        // One layout serves every row and viewType is ignored. Using attachToRoot false lets the
        // RecyclerView attach the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item, parent, false);
        return new SimpleViewHolder(view);
    }

    /**
     * Finds each child view once so that binding does no view lookups; the inner list and its
     * adapter live as long as the holder.
     */
    public class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final XRichText title;
        public final XRichText tv_anwer_ok_des;
        public final RecyclerView recyclerView_select;
        public final SmartRefreshLayout refreshLayout;
        public final TextView question_type_tv;
        public final TextView correct_tv;
        /**
         * Found here but never changed during binding, so it keeps the visibility the layout gives
         * it.
         */
        public final LinearLayout correct_ll;
        public final ImageView iv_anwer_img;
        public final ImageView analysis_iv;
        public final TextView tv_anwer_ok;
        public final TextView status_tv;
        public SelectPraCheckAdapter selectAdapter;

        public SimpleViewHolder(View view) {
            super(view);


            title = view.findViewById(R.id.title);
            tv_anwer_ok_des = view.findViewById(R.id.tv_anwer_ok_des);
            refreshLayout = view.findViewById(R.id.refreshLayout);
            recyclerView_select = view.findViewById(R.id.recyclerView_select);
            question_type_tv = view.findViewById(R.id.question_type_tv);
            correct_tv = view.findViewById(R.id.correct_tv);
            correct_ll = view.findViewById(R.id.correct_ll);
            iv_anwer_img = view.findViewById(R.id.iv_anwer_img);
            analysis_iv = view.findViewById(R.id.analysis_iv);
            tv_anwer_ok = view.findViewById(R.id.tv_anwer_ok);
            status_tv = view.findViewById(R.id.status_tv);
            // With both gestures off, the refresh layout only wraps the inner list.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
             initView();
        }

        public final void initView() {
            // Called after the view lookups because it needs recyclerView_select.
            RecyclerView.LayoutManager layoutManager = new FastScrollLinearLayoutManager(mContext);
            recyclerView_select.setLayoutManager(layoutManager);

            selectAdapter = new SelectPraCheckAdapter(mContext);
            // The tag lets code that holds only the inner RecyclerView get its
            // SelectPraCheckAdapter back through getTag.
            recyclerView_select.setTag(selectAdapter);
            recyclerView_select.setAdapter(selectAdapter);
        }
    }

}
