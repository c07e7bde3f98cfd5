/*
 * Builds its whole layout in code: a scrolling column of sent messages above an input row with an
 * edit box and a send label. A click on send trims the box text and hands it to sendText, which
 * drops empty text, calls the listener if one is set, appends a right-aligned bubble, clears the
 * box and scrolls to the bottom. From this class the listener's filePath argument is always null.
 * Messages exist only as views, and each onCreateView starts a new, empty column.
 */
package com.selrolin.studyeasily.ui.im;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Group chat page: the messages sent from here in a scrolling list, and an input row whose send
 * button hands the text to the onTxtClisener (the host sends it to the server).
 */
public class EaseChatFragment extends Fragment {

    public interface onTxtClisener {
        /** A text message (filePath null) or an image file to send (txtMessage null). */
        void onTxt(String txtMessage, String filePath);
    }

    /**
     * Set through setOnTxtClisener. It may stay null, in which case messages are still listed but
     * not passed on.
     */
    public onTxtClisener listener;
    public LinearLayout messageList;
    public ScrollView scrollView;
    public EditText inputEt;
    public TextView sendTv;

    public void setOnTxtClisener(onTxtClisener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Converts 10 dp to pixels by the screen density, with the fraction cut off. For example,
        // density 2.75 gives 27 px, so the input row gets 13 px above and below.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        scrollView = new ScrollView(getContext());
        messageList = new LinearLayout(getContext());
        messageList.setOrientation(LinearLayout.VERTICAL);
        messageList.setPadding(pad, pad, pad, pad);
        scrollView.addView(messageList);
        // A height of 0 with weight 1 lets the message area take all the height the input row
        // leaves.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputRow = new LinearLayout(getContext());
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        inputRow.setBackgroundColor(Color.parseColor("#F2F2F2"));
        inputRow.setPadding(pad, pad / 2, pad, pad / 2);
        inputEt = new EditText(getContext());
        inputEt.setHint("请输入内容");
        inputRow.addView(inputEt, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        sendTv = new TextView(getContext());
        sendTv.setText("发送");
        sendTv.setTextColor(Color.WHITE);
        sendTv.setBackgroundColor(Color.parseColor("#2E8CF0"));
        sendTv.setPadding(pad, pad / 2, pad, pad / 2);
        inputRow.addView(sendTv);
        root.addView(inputRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so a box holding only spaces counts as empty and
                // sends nothing.
                sendText(inputEt.getText().toString().trim());
            }
        });
        return root;
    }

    /** Sends non-empty text through the listener and lists it. */
    public void sendText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (listener != null) {
            // The listener gets the trimmed text with a null filePath; a missing listener skips
            // only this call, not the bubble.
            listener.onTxt(text, null);
        }
        TextView message = new TextView(getContext());
        message.setText(text);
        message.setTextColor(Color.parseColor("#333333"));
        message.setBackgroundColor(Color.parseColor("#D6E9FF"));
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        message.setPadding(pad, pad, pad, pad);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // END puts sent bubbles on the trailing side, which is the right in a left-to-right
        // layout.
        lp.gravity = Gravity.END;
        lp.topMargin = pad;
        messageList.addView(message, lp);
        inputEt.setText("");
        // The scroll is posted so that it runs after the layout pass that measures the new bubble;
        // an immediate fullScroll would use the old height.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }
}
