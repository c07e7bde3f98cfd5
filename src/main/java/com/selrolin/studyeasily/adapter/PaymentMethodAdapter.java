/*
 * Shows payment options with an icon, a title and a selection state. When an option's balance is
 * insufficient, the selection indicator is swapped for a balance line and a tv_czmx button.
 */
package com.selrolin.studyeasily.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.PaymentMethodDto;

public class PaymentMethodAdapter extends BaseQuickAdapter<PaymentMethodDto, BaseViewHolder> {

    public PaymentMethodAdapter() {
        super(R.layout.item_payment_method);
    }

    @Override
    public void convert(BaseViewHolder helper, PaymentMethodDto item) {
        // Registers tv_czmx for the adapter's child-click callback, so taps on it reach that
        // listener and not the row click.
        helper.addOnClickListener(R.id.tv_czmx);
        ((ImageView) helper.getView(R.id.iv_icon)).setImageResource(item.getLogo());
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getTitle());
        ((ImageView) helper.getView(R.id.iv_select)).setSelected(item.isSelected());
        ((ImageView) helper.getView(R.id.iv_select)).setVisibility(item.isInsufficient() ? View.GONE : View.VISIBLE);

        ((TextView) helper.getView(R.id.tv_myCourseMoney)).setVisibility(item.isInsufficient() ? View.VISIBLE : View.GONE);
        ((TextView) helper.getView(R.id.tv_czmx)).setVisibility(item.isInsufficient() ? View.VISIBLE : View.GONE);
    }
}
