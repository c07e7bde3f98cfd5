/*
 * View callback that receives a news item's detail data and the news list, each separately.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.NewDetailsDto;
import com.selrolin.studyeasily.model.NewsListDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface NewsDetailsView extends BaseView {
    void showNewsDetail(NewDetailsDto t);

    void showNewsList(NewsListDto t);
}
