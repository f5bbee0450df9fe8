/*
 * Binds the rows of the bound-device list: each DeviceEntity fills a DeviceHolder with its
 * picture, display name, model and an online or offline label. The holder keeps a reference to its
 * adapter, so a long press uses whatever unbind listener is set at that moment. A fragment sets
 * the listener after the adapter is built, and until then long presses fall through to the view's
 * default handling.
 */
package com.calvario.waterhome.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.calvario.waterhome.R;
import com.calvario.waterhome.mvp.model.entity.DeviceEntity;

import java.util.List;

/**
 * Bound devices on the home screen: picture, name, model and whether the device is online. A tap
 * goes to the adapter's item click listener; a long press asks the unbind listener.
 */
public class DeviceAdapter extends DefaultAdapter<DeviceEntity> {
    /**
     * Null until setOnUnbindListener is called, and read again on every long press rather than
     * copied into the holders.
     */
    private OnUnbindListener mOnUnbindListener;

    public DeviceAdapter(List<DeviceEntity> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<DeviceEntity> getHolder(View v, int viewType) {
        // Passing the adapter lets the holder reach mOnUnbindListener without keeping its own
        // copy.
        return new DeviceHolder(v, this);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recycler_device;
    }

    public void setOnUnbindListener(OnUnbindListener listener) {
        mOnUnbindListener = listener;
    }

    /**
     * Asked to unbind the device at a position of the adapter's list.
     */
    public interface OnUnbindListener {
        void onUnbind(int position);
    }

    static class DeviceHolder extends BaseHolder<DeviceEntity> {
        @BindView(R.id.iv_device)
        ImageView ivDevice;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_model)
        TextView tvModel;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        DeviceHolder(View itemView, final DeviceAdapter adapter) {
            super(itemView);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = getAdapterPosition();
                    // getAdapterPosition is -1 (RecyclerView.NO_POSITION) when the row was
                    // removed, or when the adapter changed and no layout has run since, so no
                    // stale position is sent on.
                    if (adapter.mOnUnbindListener == null || position < 0) {
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                    adapter.mOnUnbindListener.onUnbind(position);
                    return true;
                }
            });
        }

        @Override
        public void setData(DeviceEntity data, int position) {
            // Glide ties the request to the row's context and replaces any load still pending on
            // this reused ImageView.
            Glide.with(itemView.getContext()).load(data.getThumb()).into(ivDevice);
            // Named like the device management list: the alias when there is one.
            tvName.setText(TextUtils.isEmpty(data.getAlias()) ? "净水器" : "净水器-" + data.getAlias());
            tvModel.setText(data.getModel());
            // onoffStatus 1 is online, 0 offline, as on the detail screen.
            boolean online = data.getOnoffStatus() == 1;
            tvStatus.setText(online ? "在线" : "离线");
            tvStatus.setTextColor(itemView.getResources().getColor(online ? R.color.device_online : R.color.color99));
        }
    }
}
