/*
 * Renders a brainstorming chat, one ChatMessage per row, from a single layout that contains both a
 * left (received) and a right (sent) bubble. convert shows one of the two bubbles based on
 * getIsMeSend(). It then hands the matching views to bindMessageContent, which fills in the
 * avatar, name, identity badge and either text or image. Long-pressing the text vibrates the
 * device for one second. Tapping the image opens PicActivity with the image path.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.socket.ChatMessage;
import com.selrolin.studyeasily.ui.mine.brainstorming.PicActivity;
import com.syrator.garylianglib.util.config.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BrainstormingSocketAdapter extends BaseRecyclerAdapter<ChatMessage> {

    public Context mContext;

    public BrainstormingSocketAdapter(int layoutResId, Context context) {

        // Every row inflates R.layout.layout_brain, because convert looks up both leftMessage and
        // rightMessage inside it.
        super(R.layout.layout_brain);
        this.mContext = context;
    }

    @Override
    public void convert(SmartViewHolder holder, ChatMessage model, int positions) {
        // The holder is not reused for other rows, so bubble visibility and listeners set here
        // stay tied to this message.
        holder.setIsRecyclable(false);

        holder.setTextById(R.id.tv_time, formatTime(model.getTime()));

        RelativeLayout receivedLayout = holder.itemView.findViewById(R.id.leftMessage);
        RelativeLayout sentLayout = holder.itemView.findViewById(R.id.rightMessage);

        // 设置初始状态
        receivedLayout.setVisibility(View.GONE);
        // Both bubbles are hidden first, so exactly one ends up visible.
        sentLayout.setVisibility(View.GONE);

        // 根据是否本人发送显示相应的布局
        if (model.getIsMeSend() == 1) {
            sentLayout.setVisibility(View.VISIBLE);
            bindSentMessage(holder, model);
        } else {
            receivedLayout.setVisibility(View.VISIBLE);
            bindReceivedMessage(holder, model);
        }
    }
    /**
     * timeString must be epoch milliseconds as a decimal string, otherwise Long.parseLong throws
     * NumberFormatException. "0", for example, formats as the epoch start in the device's default
     * time zone.
     */
    public String formatTime(String timeString) {
        long time = Long.parseLong(timeString);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(time));
    }

    /**
     * Sent-bubble view ids (iv_identity, ivImage, tv_message, sendingName) differ from the
     * received ones, so each side has its own binder before the shared content step.
     */
    public void bindSentMessage(SmartViewHolder holder, ChatMessage model) {

        ImageView avatar = holder.itemView.findViewById(R.id.iv_pic_left);
        ImageView identity = holder.itemView.findViewById(R.id.iv_identity);
        ImageView messageImage = holder.itemView.findViewById(R.id.ivImage);
        TextView messageText = holder.itemView.findViewById(R.id.tv_message);

        TextView sendingName = holder.itemView.findViewById(R.id.sendingName);
        bindMessageContent(model, avatar, identity, messageImage, messageText, sendingName);
        // 为文本长按添加监听器
        messageText.setOnLongClickListener(v -> {
            // 处理长按事件
            triggerVibrate(BrainstormingSocketAdapter.this);;
            // Returning false leaves the long-click unconsumed, so the TextView's own long-press
            // handling can still run after the vibration.
            return false;
        });
    }
    /**
     * Vibrates for 1000 ms using the Vibrator service obtained from mContext.
     */
    public void vibrate2(){
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        //震动的毫秒数
        vibrator.vibrate(1000);
    }
    public static void triggerVibrate( BrainstormingSocketAdapter adapter) {
        adapter.vibrate2(); // 在静态方法中调用非静态方法
    }
    /**
     * Received-bubble counterpart using iv_pic_identity, iv_image, tv_message_left and
     * sendingName_left.
     */
    public void bindReceivedMessage(SmartViewHolder holder, ChatMessage model) {
        ImageView avatar = holder.itemView.findViewById(R.id.iv_pic_left);
        ImageView identity = holder.itemView.findViewById(R.id.iv_pic_identity);
        ImageView messageImage = holder.itemView.findViewById(R.id.iv_image);
        TextView messageText = holder.itemView.findViewById(R.id.tv_message_left);
        TextView sendingName = holder.itemView.findViewById(R.id.sendingName_left);

        bindMessageContent(model, avatar, identity, messageImage, messageText, sendingName);
        // 为文本长按添加监听器
        messageText.setOnLongClickListener(v -> {
            // 处理长按事件
            triggerVibrate(BrainstormingSocketAdapter.this);;
            return false;
        });
    }
    /**
     * Identity 2 shows the teacher badge and any other value the student badge. Both content views
     * are hidden first; type 1 then shows text and type 2 the image, and any other type leaves
     * both hidden.
     */
    public void bindMessageContent(ChatMessage model, ImageView avatar, ImageView identity, ImageView messageImage, TextView messageText, TextView sendingName) {
        GlideUtil.setImageCircle(mContext, model.getAvatar(), avatar, R.drawable.icon_default_avatar);
        sendingName.setText(model.getName());

        int identityIcon = (model.getIdentity() == 2) ? R.drawable.icon_teacher_2 : R.drawable.icon_student;
        identity.setImageResource(identityIcon);

        messageImage.setVisibility(View.GONE);
        messageText.setVisibility(View.GONE);

        switch (model.getType()) {
            case 1:
                // 文本消息
                messageText.setVisibility(View.VISIBLE);
                messageText.setText(model.getContent());
                break;
            case 2:
                // 图片消息
                messageImage.setVisibility(View.VISIBLE);
                GlideUtil.setRoundedImage(mContext, model.getImage(), messageImage, R.drawable.icon_default_curriculum_recommendation);
                break;
        }

        // Set regardless of type; mContext starts PicActivity without FLAG_ACTIVITY_NEW_TASK, so
        // it needs to be an Activity context.
        messageImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PicActivity.class);
                intent.putExtra("path", model.getImage());
                mContext.startActivity(intent);
            }
        });
    }


}
