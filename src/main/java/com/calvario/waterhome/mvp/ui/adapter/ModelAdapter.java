/*
 * Displays model entries, one per row, by writing each model's name into the single text view of
 * the shared device-parameter layout. DefaultAdapter uses getLayoutId and getHolder to build rows
 * and calls setData on ModelHolder to fill them.
 */
package com.calvario.waterhome.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.calvario.waterhome.R;
import com.calvario.waterhome.mvp.model.entity.ModelEntity;

import java.util.List;

public class ModelAdapter extends DefaultAdapter<ModelEntity> {
    public ModelAdapter(List<ModelEntity> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ModelEntity> getHolder(View v, int viewType) {
        return new ModelHolder(v);
    }

    /**
     * The viewType is ignored, so every row uses the same layout.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recycler_device_parameter;
    }

    static class ModelHolder extends BaseHolder<ModelEntity>{
        @BindView(R.id.tv_parameter)
        TextView tvParameter;

        public ModelHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(ModelEntity data, int position) {
            tvParameter.setText(data.getModelName());
        }
    }
}
