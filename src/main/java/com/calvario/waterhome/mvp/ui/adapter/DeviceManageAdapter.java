/*
 * Shows each device in a management list as a thumbnail, a display name built from its alias, and
 * its model text. BaseQuickAdapter invokes convert for every bound row, and the stored context
 * scopes the Glide image loads.
 */
package com.calvario.waterhome.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvario.waterhome.R;
import com.calvario.waterhome.mvp.model.entity.DeviceEntity;

import java.util.List;

public class DeviceManageAdapter extends BaseQuickAdapter<DeviceEntity, BaseViewHolder> {
    private Context mContext;

    public DeviceManageAdapter(@LayoutRes int layoutResId, @Nullable List<DeviceEntity> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceEntity item) {
        // The thumbnail is requested on every bind, so a reused image view gets a new request
        // instead of keeping the previous device's load.
        Glide.with(mContext).load(item.getThumb()).into((ImageView) helper.getView(R.id.iv_device));
        // A null or empty alias shows the layout's plain name rather than the prefix alone.
        if(!TextUtils.isEmpty(item.getAlias())) {
            // With alias "A1" the name reads "净水器-A1".
            helper.setText(R.id.tv_name, "净水器-" + item.getAlias());
        } else {
            helper.setText(R.id.tv_name, "净水器");
        }
        helper.setText(R.id.tv_model,item.getModel());
    }
}
