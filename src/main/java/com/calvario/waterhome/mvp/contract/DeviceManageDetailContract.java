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
        Flowable<BaseEntity> unbindDevice(String machineNo, String userId);

        /**
         * type is an int code passed with the alias; its meaning is not defined in this contract.
         */
        Flowable<BaseEntity> updateAlias(String machineNo, int type, String alias);
    }
}
