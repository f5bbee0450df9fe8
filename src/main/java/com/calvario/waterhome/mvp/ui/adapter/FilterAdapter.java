/*
 * Renders each filter of a device as a row with its level label, a progress bar, a percentage text
 * and a reset control. Clicks on the reset control are reported through the adapter.
 * BaseQuickAdapter calls convert per row, and a tap on the reset control goes to whatever
 * item-child click listener the owner registers on this adapter.
 */
package com.calvario.waterhome.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvario.waterhome.R;
import com.calvario.waterhome.mvp.model.entity.DeviceEntity;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<DeviceEntity.FilterBean, BaseViewHolder> {

    private Context mContext;

    public FilterAdapter(@LayoutRes int layoutResId, @Nullable List<DeviceEntity.FilterBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceEntity.FilterBean item) {
        helper.setText(R.id.tv_filter_name,"滤芯" + item.getFilterLevel());
        ProgressBar pb = helper.getView(R.id.pb_filter);
        // Values above 10 take the normal style and values of 10 or below take the warning style.
        // For example, 10 turns both the bar and the text to the warning look.
        if(item.getServiceTime()>10){
            pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.drawable_progress_normal));
            helper.setTextColor(R.id.tv_progress,mContext.getResources().getColor(R.color.colorMain));
        }else{
            pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.drawable_progress_warning));
            helper.setTextColor(R.id.tv_progress,mContext.getResources().getColor(R.color.colorWarning));
        }
        pb.setProgress(item.getServiceTime());
        helper.setText(R.id.tv_progress,item.getServiceTime() + "%");
        // Registers tv_reset so that taps on it reach the adapter's item-child click listener with
        // the row position, rather than being handled here.
        helper.addOnClickListener(R.id.tv_reset);
    }
}
