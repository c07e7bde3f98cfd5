/*
 * View callback that receives account detail data, on top of the shared BaseView contract.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.AccountDetailDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface AccountDetailView extends BaseView {
    void showAccountDetail(AccountDetailDto t);
}
