/*
 * Binds each filter entry of a device to a row that shows its level label, a progress bar and a
 * percentage text. Both the bar drawable and the text colour switch to a warning style when the
 * service value is low. BaseQuickAdapter calls convert for each row it binds, passing the item at
 * that position.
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

public class BuyFilterAdapter extends BaseQuickAdapter<DeviceEntity.FilterBean, BaseViewHolder> {

    /**
     * Context used only to look up the progress drawables and text colours in convert.
     */
    private Context mContext;

    public BuyFilterAdapter(@LayoutRes int layoutResId, @Nullable List<DeviceEntity.FilterBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceEntity.FilterBean item) {
        helper.setText(R.id.tv_filter_name,"滤芯" + item.getFilterLevel());
        ProgressBar pb = helper.getView(R.id.pb_filter);
        // The threshold is strict: a service time of 11 gets the normal style, while 10 or less
        // gets the warning style. Both branches set the drawable and the colour, so a recycled row
        // never keeps the other item's style.
        if(item.getServiceTime()>10){
            pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.drawable_progress_normal));
            helper.setTextColor(R.id.tv_progress,mContext.getResources().getColor(R.color.colorMain));
        }else{
            pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.drawable_progress_warning));
            helper.setTextColor(R.id.tv_progress,mContext.getResources().getColor(R.color.colorWarning));
        }
        // One value drives both the bar and the text, so a service time of 45 gives bar progress
        // 45 and the text "45%".
        pb.setProgress(item.getServiceTime());
        helper.setText(R.id.tv_progress,item.getServiceTime() + "%");
    }
}
