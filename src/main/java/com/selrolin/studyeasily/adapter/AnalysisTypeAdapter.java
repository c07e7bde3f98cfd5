/*
 * Shows analysis types, marking chosen ones by both the text's selected state and a visible check
 * icon. Both come only from each item's isClick flag, so selection changes by updating the flags
 * and rebinding.
 */
package com.selrolin.studyeasily.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.AnalsisTypeDto;

public class AnalysisTypeAdapter extends BaseQuickAdapter<AnalsisTypeDto, BaseViewHolder> {

    public int index=0;

    public AnalysisTypeAdapter() {
        super(R.layout.layout_item_dialog_analysis);
    }

    @Override
    public void convert(BaseViewHolder helper, AnalsisTypeDto item) {
        helper.setIsRecyclable(true);
        TextView name_tv = helper.getView(R.id.name_tv);
        name_tv.setText(item.getName());
        name_tv.setSelected(item.isIsClick());
        ImageView choose_iv=helper.getView(R.id.choose_iv);
        // GONE removes the icon from the layout, not just from sight.
        choose_iv.setVisibility(item.isIsClick() ? View.VISIBLE : View.GONE);
    }
}
