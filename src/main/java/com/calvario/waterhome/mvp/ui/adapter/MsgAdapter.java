/*
 * Binds each MessageEntity into the row layout given to the constructor, filling three text views
 * and the unread marker, while BaseQuickAdapter handles inflation, row reuse and the convert call
 * per item. Any status other than 0, not only 1, counts as read and hides the dot.
 */
package com.calvario.waterhome.mvp.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvario.waterhome.R;
import com.calvario.waterhome.mvp.model.entity.MessageEntity;

import java.util.List;

/**
 * Message rows: title, time and content, with a red dot while the message is unread (status 0).
 */
public class MsgAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> {

    public MsgAdapter(@LayoutRes int layoutResId, @Nullable List<MessageEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity item) {
        helper.setText(R.id.tv_msg_title, item.getTitle());
        helper.setText(R.id.tv_msg_time, item.getTime());
        helper.setText(R.id.tv_msg_content, item.getContent());
        // Rows are reused, so the dot is set both ways.
        helper.setVisible(R.id.v_unread, item.getStatus() == 0);
    }
}
