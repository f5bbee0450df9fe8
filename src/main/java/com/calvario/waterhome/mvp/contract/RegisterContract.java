/*
 * Declares registration, security-code sending, password reset and login calls, each returning a
 * raw BaseEntity, plus a doCountDown view hook.
 */
package com.calvario.waterhome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;

import io.reactivex.Flowable;

public interface RegisterContract {
    interface View extends IView {

        /**
         * Takes no arguments, so any countdown length and state stay inside the view.
         */
        void doCountDown();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        //用户注册
        Flowable<BaseEntity> doRegister(String phoneNumber, String code, String psw);

        //发送验证码
        Flowable<BaseEntity> sendSecurityCode(String phoneNumber);

        //重置密码
        Flowable<BaseEntity> resetPwd(String phoneNumber, String code, String newPsw);

        //登录
        Flowable<BaseEntity> doLogin(String account, String password);
    }
}
