package com.calvario.waterhome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;

import io.reactivex.Flowable;

public interface DeviceManageDetailContract {
    interface View extends IView {
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Flowable<BaseEntity> unbindDevice(String token, String deviceNo);

        /**
         * userDeviceId is the device's binding id, sent as the id field.
         */
        Flowable<BaseEntity> updateAlias(String token, int userDeviceId, String alias);
    }
}
