/*
 * Shows a list of messages whose wording depends on one message category, set through setType and
 * shared by every row. convert fills a row from one ResultBean with a time, an unread marker and a
 * message text, and wires the content area to the deal listener. Category 3 draws a theme line and
 * a multi-coloured sentence built by buildMessageText. Every other category fills a single
 * formatted line from the message_ template. setType does not refresh rows that are already bound.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.StuMessageDto;
import com.syrator.garylianglib.util.cusview.BabushkaText;
import com.syrator.garylianglib.util.cusview.richtxtview.XRichText;
import com.syrator.garylianglib.util.data.DensityUtil;
import com.syrator.garylianglib.util.data.FormatUtils;

/**
 * 消息列表
 */

public class MessageListAdapter extends BaseRecyclerAdapter<StuMessageDto.DataBean.ResultBean> {
    /**
     * Used to resolve string resources in convert and buildMessageText.
     */
    public Context mContext;
    /**
     * Receives the tapped row's bean; while null, taps on the content area do nothing.
     */
    public onDealListener dealListener;
    /**
     * Category 1–7 applied to all rows; any other value leaves the message text empty.
     */
    public int type;

    public MessageListAdapter(int layoutId, Context mContext) {
        super(layoutId);
        this.mContext = mContext;
    }

    /**
     * Only stores the value, so rows already bound keep their old wording until they are bound
     * again.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(final SmartViewHolder holder, final StuMessageDto.DataBean.ResultBean bean, int position) {
        // Hidden on every binding.
        final TextView tv_occupy = holder.itemView.findViewById(R.id.tv_occupy);
        // Unread marker, visible only while bean.isRead() is false.
        View view_read = holder.itemView.findViewById(R.id.tv_tips);
        BabushkaText tv_tea_message = holder.itemView.findViewById(R.id.tv_tea_message);
        XRichText tv_message = holder.itemView.findViewById(R.id.tv_message);
        XRichText tv_theme = holder.itemView.findViewById(R.id.tv_theme);
        LinearLayout ll_content = holder.itemView.findViewById(R.id.ll_content);

        // The time falls back to the raw create time when the formatted time string is null.
        tv_occupy.setVisibility(View.GONE);
        //时间
        holder.setTextById(R.id.tv_time, bean.getCreateTimeStr() == null ? bean.getCreateTime() : bean.getCreateTimeStr());
        //是否已经阅读
        view_read.setVisibility(bean.isRead() ? View.GONE : View.VISIBLE);

        //课程或者章节名称
        String name = bean.getCourseChapterName();
        String courseName = bean.getCourseName(); //此为课程名称
        // Stays empty for category 3, which uses other views, and for unknown categories, which
        // then show an empty line.
        String strmessage = ""; //展示内容
        String teacherName = bean.getTeacherName();//老师名称
        // Categories other than 3 pass four values to message_: teacher name, a verb string, a
        // subject name and a noun string.
        switch (type) {
            case 1:
                //课件
                strmessage = FormatUtils.format(R.string.message_, teacherName, mContext.getString(R.string.upload), name, mContext.getString(R.string.course_ware));
                break;
            case 2:
                //作业
                strmessage = FormatUtils.format(R.string.message_, teacherName, mContext.getString(R.string.assign), bean.getCourseName(), mContext.getString(R.string.course_work));
                break;
            case 3:
                //课程
                tv_theme.setVisibility(View.VISIBLE);
                tv_theme.setText("课程：" + bean.getTheme());
                buildMessageText(tv_tea_message, teacherName, name);
                tv_message.setVisibility(View.GONE);
                break;
            case 4:
                //练习
                String examName = bean.getExamName() == null ? bean.getCourseChapterName() : bean.getExamName();
                strmessage = FormatUtils.format(R.string.message_, teacherName, mContext.getString(R.string.set), examName, mContext.getString(R.string.practice));
                break;
            case 5:
                //攻略
                strmessage = FormatUtils.format(R.string.message_, teacherName, mContext.getString(R.string.set), name, bean.getSecondType() == 1 ? mContext.getString(R.string.lecture) : mContext.getString(R.string.lecture_));
                break;
            case 6:
                //考试
                strmessage = FormatUtils.format(R.string.message_, teacherName, mContext.getString(R.string.set), bean.getExamName(), mContext.getString(R.string.exam));
                break;
            case 7:
                //直播
                String liveName = name == null ? bean.getTitle() : name;
                strmessage = FormatUtils.format(R.string.message_, teacherName, mContext.getString(R.string.upload), liveName, mContext.getString(R.string.live));
                break;
            default:
                //默认展示

                break;
        }
        // Hides the theme and rich sentence views that an earlier category-3 binding may have
        // shown in this recycled holder.
        if (type != 3) {
            tv_theme.setVisibility(View.GONE);
            tv_tea_message.setVisibility(View.GONE);
            tv_message.setVisibility(View.VISIBLE);
            holder.setTextById(R.id.tv_message, strmessage);
        }
        // A new listener is set on each binding and captures the current bean, so a recycled view
        // reports the item it now shows.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dealListener != null) {
                    dealListener.onDeal(bean);
                }
            }
        });
    }

    /**
     * Draws "teacher + fixed phrase + content + group_chat" as four pieces at 15dp converted to
     * sp, with only the content piece coloured #5d61e8 and the rest black.
     */
    public final void buildMessageText(BabushkaText textView, String teach, String content) {
        textView.setVisibility(View.VISIBLE);
        // Clears the pieces from an earlier binding before new ones are added.
        textView.reset();
        textView.addPiece(new BabushkaText.Piece.Builder(teach)
                .textColor(Color.parseColor("#000000"))
                .textSize(DensityUtil.dpToSp(15)).build());
        textView.addPiece(new BabushkaText.Piece.Builder("向你发起了")
                .textColor(Color.parseColor("#000000"))
                .textSize(DensityUtil.dpToSp(15)).build());
        textView.addPiece(new BabushkaText.Piece.Builder(content)
                .textColor(Color.parseColor("#5d61e8"))
                .textSize(DensityUtil.dpToSp(15)).build());
        textView.addPiece(new BabushkaText.Piece.Builder(mContext.getString(R.string.group_chat))
                .textColor(Color.parseColor("#000000"))
                .textSize(DensityUtil.dpToSp(15)).build());
        textView.display();
    }

    public void setDealListener(onDealListener dealListener) {
        this.dealListener = dealListener;
    }

    /**
     * Called with the bean of the row whose content area was tapped.
     */
    public interface onDealListener {
        void onDeal(StuMessageDto.DataBean.ResultBean bean);
    }
}
