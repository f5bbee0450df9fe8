package com.calvario.waterhome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.ConnectStepEntity;
import com.calvario.waterhome.mvp.ui.adapter.ConnectStepAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;

public interface NetworkSettingsContract {
    interface View extends IView {
        void setAdapter(ConnectStepAdapter connectStepAdapter);

        RxPermissions getRxPermissions();

        /**
         * connectType is a bare int whose allowed values are not declared in this contract.
         */
        void setConnectType(int connectType);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Connection steps are fetched per deviceNo and need the token.
         */
        Flowable<BaseEntity<ConnectStepEntity>> getConnectStepList(String token, String deviceNo);

        /**
         * Binding sends the token, the module's mac and the deviceNo.
         */
        Flowable<BaseEntity> bindDevice(String token, String mac, String deviceNo);
    }
}
