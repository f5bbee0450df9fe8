/*
 * Shows a device's filters as rows with a level label, a progress bar and a percentage, and lets
 * the user reset a filter after confirming in a dialog. The adapter holds the detail presenter and
 * calls its resetFilter directly with the row's device number and filter level once the dialog's
 * positive button is pressed. CommonAdapter calls convert for each row position.
 */
package com.calvario.waterhome.mvp.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;

import com.calvario.waterhome.R;
import com.calvario.waterhome.app.utils.DialogUtils;
import com.calvario.waterhome.mvp.model.entity.DeviceEntity;
import com.calvario.waterhome.mvp.presenter.DeviceDetailPresenter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FilterAdapter2 extends CommonAdapter<DeviceEntity.FilterBean> {

    private Context mContext;
    /**
     * Receives reset requests; it is called only from the confirmation dialog's positive-button
     * callback.
     */
    private DeviceDetailPresenter mPresenter;

    public FilterAdapter2(Context context ,int layoutId, List<DeviceEntity.FilterBean> datas, DeviceDetailPresenter presenter) {
        super(context, layoutId, datas);
        this.mContext = context;
        this.mPresenter = presenter;
    }

    @Override
    protected void convert(ViewHolder helper, DeviceEntity.FilterBean item, int position) {
        helper.setText(R.id.tv_filter_name,"滤芯" + item.getFilterLevel());
        ProgressBar pb = helper.getView(R.id.pb_filter);
        // Same threshold as the other filter rows: a value of 11 shows the normal style, while 10
        // shows the warning style.
        if(item.getServiceTime()>10){
            pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.drawable_progress_normal));
            helper.setTextColor(R.id.tv_progress,mContext.getResources().getColor(R.color.colorMain));
        }else{
            pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.drawable_progress_warning));
            helper.setTextColor(R.id.tv_progress,mContext.getResources().getColor(R.color.colorWarning));
        }
        pb.setProgress(item.getServiceTime());
        helper.setText(R.id.tv_progress,item.getServiceTime() + "%");
        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so the captured item matches what the row currently shows.
        helper.setOnClickListener(R.id.tv_reset, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils dialogUtils = new DialogUtils(new DialogUtils.OnPositiveBtnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The reset is requested from this positive-button callback, not on the
                        // first tap of tv_reset.
                        mPresenter.resetFilter(item.getDeviceNo(),item.getFilterLevel());
                    }
                });
                dialogUtils.show(mContext,"滤芯复位","确认已更换新滤芯？",true,true,null);
            }
        });
    }
}
