/*
 * Lists encoding entries as single-text rows, showing each entry's brand name in the shared
 * device-parameter row layout. DefaultAdapter asks getLayoutId for the layout and getHolder to
 * wrap the inflated view. It then calls setData on the holder for each position.
 */
package com.calvario.waterhome.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.calvario.waterhome.R;
import com.calvario.waterhome.mvp.model.entity.EncodingEntity;

import java.util.List;

public class EncodingAdapter extends DefaultAdapter<EncodingEntity> {
    public EncodingAdapter(List<EncodingEntity> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<EncodingEntity> getHolder(View v, int viewType) {
        return new EncodingHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recycler_device_parameter;
    }

    /**
     * The holder's tvParameter field is assigned by the view binding for this holder, keyed on
     * tv_parameter.
     */
    static class EncodingHolder extends BaseHolder<EncodingEntity>{
        @BindView(R.id.tv_parameter)
        TextView tvParameter;

        public EncodingHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(EncodingEntity data, int position) {
            tvParameter.setText(data.getBrand_name());
        }
    }
}
