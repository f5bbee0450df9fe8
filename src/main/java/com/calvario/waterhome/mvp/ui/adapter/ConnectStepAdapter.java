/*
 * Fills each row of a list of connection steps with the step number, its description text and an
 * optional picture loaded through Glide. BaseQuickAdapter calls convert per row, and the context
 * given to the constructor is what Glide ties its loads to.
 */
package com.calvario.waterhome.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvario.waterhome.R;
import com.calvario.waterhome.mvp.model.entity.ConnectStepEntity;

import java.util.List;

public class ConnectStepAdapter extends BaseQuickAdapter<ConnectStepEntity.StepsBean, BaseViewHolder> {
    private Context mContext;

    public ConnectStepAdapter(@LayoutRes int layoutResId, @Nullable List<ConnectStepEntity.StepsBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConnectStepEntity.StepsBean item) {
        // String.valueOf turns the number into text, so the CharSequence setText overload is used
        // rather than one that would read the int as a string resource id.
        helper.setText(R.id.tv_order, String.valueOf(item.getStepNo()));
        helper.setText(R.id.tv_step_desc, item.getStepDesc());
        // A null or empty image value skips the load and hides iv_desc, which a recycled row may
        // still show.
        if(!TextUtils.isEmpty(item.getImages())) {
            ImageView iv = helper.getView(R.id.iv_desc);
            Glide.with(mContext).load(item.getImages()).into(iv);
            // The image view is made visible again because an earlier bind of this recycled row
            // may have hidden it.
            helper.setVisible(R.id.iv_desc,true);
        } else {
            helper.getView(R.id.iv_desc).setVisibility(View.GONE);
        }
    }

}
