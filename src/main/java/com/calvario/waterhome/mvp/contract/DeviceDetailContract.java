/*
 * Defines the device detail screen. The view supplies the device number and a RecyclerView, takes
 * a FilterAdapter2 and a DeviceEntity to render, can switch to an offline layout and exposes
 * RxPermissions. The model looks up, refreshes and resets filters for one device and sends
 * commands.
 */
package com.calvario.waterhome.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.DeviceEntity;
import com.calvario.waterhome.mvp.ui.adapter.FilterAdapter2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;

import java.util.Map;

public interface DeviceDetailContract {
    interface View extends IView {
        /**
         * The presenter reads the device number from the view and passes it after the token to the
         * model calls.
         */
        String getDeviceNo();

        void updateView(DeviceEntity deviceEntity);

        void setAdapter2(FilterAdapter2 adapter2);

        RecyclerView getRecyclerView();

        void setOfflineView();

        RxPermissions getRxPermission();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * The lookup, refresh and reset calls take the login token first, then the device number.
         */
        Flowable<BaseEntity<DeviceEntity>> getDeviceDetail(String token, String deviceNo);

        Flowable<BaseEntity> refreshDevice(String token, String deviceNo);

        Flowable<BaseEntity> resetFilter(String token, String deviceNo, int filterLevel);

        /**
         * Unlike the other calls, sendCommand takes a string-keyed map, so the caller builds every
         * request field itself, token included if needed.
         */
        Flowable<BaseEntity> sendCommand(Map<String, Object> parmas);
    }
}
