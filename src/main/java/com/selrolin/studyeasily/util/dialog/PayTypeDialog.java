/*
 * A bottom dialog that lets the user pick one of two payment options or cancel. BaseBottomDialog
 * receives the layout id from getContentViewId and the view setup from initView. One shared
 * clickListener handles the two option rows and the cancel button. Picking a row marks its check
 * icon, clears the other, stores 1 or 2 in payType and reports the choice to the optional
 * payTypeListener without closing the dialog; the cancel button closes it.
 */
package com.selrolin.studyeasily.util.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.dialog.BaseBottomDialog;

/**
 * 修改支付方式弹框
 */
public class PayTypeDialog extends BaseBottomDialog {

    public ImageView firstCheckIcon;
    public ImageView secondCheckIcon;

    /**
     * 1 for the first row, 2 for the second; holds 1 before any row is tapped.
     */
    public int payType = 1;

    public PayTypeDialog.OnClickListener payTypeListener;

    public PayTypeDialog(Context context) {
        // The style and layout ids come from the garylianglib R class imported above, not from the
        // app's own R.
        super(context, R.style.MyFullDialogStyle2);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_pay_type;
    }

    @Override
    public void initView() {

        LinearLayout firstPayLayout = findViewById(R.id.first_pay_layout);
        firstCheckIcon = findViewById(R.id.first_check_icon);
        LinearLayout secondPayLayout = findViewById(R.id.second_pay_layout);
        secondCheckIcon = findViewById(R.id.second_check_icon);
        TextView cancelBtn = findViewById(R.id.cancel_btn);

        // All three views share one listener, which tells them apart by view id.
        firstPayLayout.setOnClickListener(clickListener);
        secondPayLayout.setOnClickListener(clickListener);
        cancelBtn.setOnClickListener(clickListener);

        firstCheckIcon.setSelected(false);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {


    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.first_pay_layout:
                    firstCheckIcon.setSelected(true);
                    secondCheckIcon.setSelected(false);
                    payType = 1;
                    // The listener is optional; with none set, a selection still updates the icons
                    // and payType.
                    if (payTypeListener != null) {
                        payTypeListener.onPayTypeSelected(v, payType);
                    }
                    break;
                // Example: tapping the second row selects secondCheckIcon, deselects the first,
                // sets payType to 2 and calls onPayTypeSelected(v, 2); the dialog stays open.
                case R.id.second_pay_layout:
                    firstCheckIcon.setSelected(false);
                    secondCheckIcon.setSelected(true);
                    payType = 2;
                    if (payTypeListener != null) {
                        payTypeListener.onPayTypeSelected(v, payType);
                    }
                    break;
                case R.id.cancel_btn:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Receives the tapped row view and the type code, 1 or 2.
     */
    public interface OnClickListener {
        void onPayTypeSelected(View view, int type);
    }

    public void setPayTypeListener(PayTypeDialog.OnClickListener payTypeListener) {
        this.payTypeListener = payTypeListener;
    }
}
