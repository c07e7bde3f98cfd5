/*
 * Binds each account record to a row showing a payment label, the creation time and the money
 * string. For records of type 1, the label comes from payType. Every other type shows the balance
 * label.
 */
package com.selrolin.studyeasily.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.AccountDetailDto;

public class AccountDetailAdapter extends BaseQuickAdapter<AccountDetailDto.DataBean.PageBean.ResultBean, BaseViewHolder> {
    public AccountDetailAdapter() {
        super(R.layout.item_account_detail);
    }

    @Override
    public void convert(BaseViewHolder helper, AccountDetailDto.DataBean.PageBean.ResultBean item) {
        //payType 1微信，2支付宝，3内购
        String payType="";
        if (item.getType()==1){
           // A payType outside 1 to 3, such as 4, leaves the label as an empty string.
           switch (item.getPayType()){
               case 1:
                   payType="微信";
                   break;
               case 2:
                   payType="支付宝";
                   break;
               case 3:
                   payType="内购";
                   break;
           }
        }else {
            payType = "余额支付";
        }
        helper.setText(R.id.pay_way_tv,payType).setText(R.id.date_tv,item.getCreateTime())
                .setText(R.id.price_detail_tv,item.getMoneyStr());

    }
}
