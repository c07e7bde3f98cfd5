/*
 * Builds a full-width dialog anchored to the bottom of the screen, with three text rows: take
 * photo, choose from album and cancel. The rows are made in code with fixed ids so OnClick can
 * tell them apart by id. OnClick always dismisses the dialog first and only then calls
 * onCameraClick or onGalleryClick on the listener stored by setOnClickListener. A click on the
 * cancel row, or on any other view, only closes the dialog.
 */
package com.selrolin.studyeasily.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrolin.studyeasily.R;

/**
 * Bottom sheet offering to take a photo or pick one from the album.
 */
public class PicturesDialog extends Dialog {
    public TextView cancel;
    public TextView camera_tv;
    public TextView photo_tv;
    public OnClickListener listener;

    /**
     * Callbacks for the two picture sources; the dialog is already dismissed by the time either
     * one runs.
     */
    public interface OnClickListener {
        void onCameraClick();

        void onGalleryClick();
    }

    public PicturesDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(row(R.id.logModificationCamera_tv, "拍照"));
        root.addView(row(R.id.logModificationPhoto_tv, "从相册选择"));
        root.addView(row(R.id.txt_cancel, "取消"));
        setContentView(root);
        ButterKnife.bind(this);
        // The window is set up after setContentView. Bottom gravity with MATCH_PARENT width and
        // WRAP_CONTENT height makes it a strip along the bottom edge, sized to its three rows.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView row(int id, String text) {
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        view.setGravity(Gravity.CENTER);
        // Converts 14 dp to pixels; at density 2.0 this gives 28 px of padding above and below the
        // text.
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        return view;
    }

    public void OnClick(View view) {
        // Dismissing before the null check closes the dialog even when no listener has been set.
        dismiss();
        if (listener == null) {
            return;
        }
        if (view.getId() == R.id.logModificationCamera_tv) {
            listener.onCameraClick();
        } else if (view.getId() == R.id.logModificationPhoto_tv) {
            listener.onGalleryClick();
        }
    }
}
