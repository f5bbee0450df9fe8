/*
 * Pairs a model that lists devices by login token with a view that receives a DeviceManageAdapter
 * to show them.
 */
package com.calvario.waterhome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.DeviceEntity;
import com.calvario.waterhome.mvp.ui.adapter.DeviceManageAdapter;

import io.reactivex.Flowable;

import java.util.List;

public interface DeviceManageContract {
    interface View extends IView {
        /**
         * The adapter type is fixed to DeviceManageAdapter, whereas DeviceContract passes a
         * DefaultAdapter of DeviceEntity.
         */
        void setAdapter(DeviceManageAdapter adapter);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Same token-based list call as DeviceContract.Model.getDeviceList.
         */
        Flowable<BaseEntity<List<DeviceEntity>>> getDeviceList(String token);
    }
}
