/*
 * Presents series entries in the shared device-parameter row layout, with one text per row showing
 * the series name. DefaultAdapter gets the layout from getLayoutId and wraps each inflated view in
 * a SeriesHolder through getHolder. It then calls setData to fill the holder for each position.
 */
package com.calvario.waterhome.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.calvario.waterhome.R;
import com.calvario.waterhome.mvp.model.entity.SeriesEntity;

import java.util.List;

public class SeriesAdapter extends DefaultAdapter<SeriesEntity> {
    public SeriesAdapter(List<SeriesEntity> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<SeriesEntity> getHolder(View v, int viewType) {
        return new SeriesHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recycler_device_parameter;
    }

    static class SeriesHolder extends BaseHolder<SeriesEntity>{
        @BindView(R.id.tv_parameter)
        TextView tvParameter;

        public SeriesHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(SeriesEntity data, int position) {
            tvParameter.setText(data.getSeriesName());
        }
    }
}
