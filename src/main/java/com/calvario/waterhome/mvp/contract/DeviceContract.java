/*
 * Defines the device list screen: the model fetches devices by login token, banners by type, and
 * unbinds a device by token and deviceNo. The view receives the list adapter and the banner list,
 * exposes RxPermissions for permission requests, and offers launchZxing and finishRefresh for the
 * presenter to call.
 */
package com.calvario.waterhome.mvp.contract;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvario.waterhome.mvp.model.entity.BannerEntity;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.DeviceEntity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;

import java.util.List;

public interface DeviceContract {
    interface View extends IView {
        void launchZxing();

        /**
         * The adapter is built outside the view and passed in, typed as a DefaultAdapter of
         * DeviceEntity.
         */
        void setDeviceAdapter(DefaultAdapter<DeviceEntity> deviceAdapter);

        RxPermissions getRxPermissions();

        void showBanner(List<BannerEntity> bannerList);

        void finishRefresh();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Devices are listed per login token, and unbindDevice takes that same token along with
         * the deviceNo.
         */
        Flowable<BaseEntity<List<DeviceEntity>>> getDeviceList(String token);

        Flowable<BaseEntity<List<BannerEntity>>> getBannerList(int bannerType);

        /**
         * Returns a raw BaseEntity with no type argument, unlike the two list calls, so callers
         * get no typed payload back.
         */
        Flowable<BaseEntity> unbindDevice(String token, String deviceNo);

    }
}
