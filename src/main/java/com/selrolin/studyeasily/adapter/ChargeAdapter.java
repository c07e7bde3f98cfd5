/*
 * Shows the recharge packages as price tiles whose height is derived from a width passed in by the
 * caller. Each tile's selected state mirrors the package's isSelected flag.
 */
package com.selrolin.studyeasily.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.MyAccountDto;
import com.syrator.garylianglib.util.data.PriceUtils;

public class ChargeAdapter extends BaseQuickAdapter<MyAccountDto.DataBean.PackagesBean, BaseViewHolder> {
    /**
     * Reference width used to size each tile's height.
     */
    public int width;


    public ChargeAdapter(int width) {
        super(R.layout.item_money);
        this.width = width;
    }

    @Override
    public void convert(BaseViewHolder helper, MyAccountDto.DataBean.PackagesBean item) {
        TextView tv_money = helper.getView(R.id.tv_money);
        //高度设为跟宽度有关
        ViewGroup.LayoutParams layoutParams = tv_money.getLayoutParams();
        // Height is width / 4.2, truncated; a width of 1080 gives 257.
        layoutParams.height = (int) (width / 4.2);
        // The formatted Android price is suffixed with 元.
        tv_money.setText(PriceUtils.formatPrice(item.getAndroidValue()) + "元");
        tv_money.setSelected(item.isSelected());
    }
}
