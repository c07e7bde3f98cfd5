/*
 * Fills one row per sign record with the sign time and code and the back time and code, and
 * reports taps on the row's again button. The listener receives the sign id, the back id and the
 * holder's adapter position, read at click time rather than at bind time so it follows later
 * inserts or removals.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.SignMainDto;
import com.syrator.garylianglib.util.L;

public class SignListAdapter extends BaseQuickAdapter<SignMainDto.DataBean.PageBean, BaseViewHolder> {
    public OnClickListener clickListener;
    public Context mContext;


    public SignListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    public void setClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }


    @Override
    public void convert(BaseViewHolder helper, SignMainDto.DataBean.PageBean item) {
        helper.setText(R.id.sign_time, item.getSignTime());
        // Appending an empty string turns the numeric code into text, so setText treats it as text
        // and not as a resource id.
        helper.setText(R.id.sign_number, item.getSignCode() + "");
        helper.setText(R.id.back_send_time, item.getBackTime());
        helper.setText(R.id.back_get_number, item.getBackCode() + "");

        L.e("xx", "刷新至  " + item.getSignTime());

        helper.getView(R.id.sign_record_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are dropped while no listener is set.
                if (clickListener != null) {
                    clickListener.onSignClick(item.getSignId(), item.getBackId(), helper.getAdapterPosition());
                }
            }
        });
    }

    public interface OnClickListener {
        void onSignClick(int signid, int backId, int position);
    }

}
