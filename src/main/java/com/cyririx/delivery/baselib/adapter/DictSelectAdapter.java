/*
 * List adapter that shows each DictEntity as one row of the common_item_select layout, putting the
 * entity's value into the tv_select text view.
 */
package com.cyririx.delivery.baselib.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyririx.delivery.baselib.R;
import com.cyririx.delivery.baselib.entity.DictEntity;

import java.util.List;

public class DictSelectAdapter extends BaseQuickAdapter<DictEntity, BaseViewHolder> {

    public DictSelectAdapter(List<DictEntity> data) {
        super(R.layout.common_item_select, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DictEntity item) {
        baseViewHolder.setText(R.id.tv_select, item.getValue());
    }
}
