/*
 * Declares a login call taking account and password that returns a raw BaseEntity; the view adds
 * nothing to IView.
 */
package com.calvario.waterhome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;

import io.reactivex.Flowable;

public interface LoginContract {
    interface View extends IView {
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Flowable<BaseEntity> doLogin(String account, String password);
    }
}
