/*
 * Pairs a model that loads a UserEntity by token and saves profile fields from a map with a view
 * that shows the loaded user.
 */
package com.calvario.waterhome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.UserEntity;

import io.reactivex.Flowable;

import java.util.Map;

public interface PersonalInfoContract {
    interface View extends IView {
        void updateView(UserEntity userEntity);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Flowable<BaseEntity<UserEntity>> getUserInfo(String token);

        /**
         * saveInfo has no separate token parameter, so every field the request needs goes into the
         * map.
         */
        Flowable<BaseEntity> saveInfo(Map<String, Object> parmas);


    }
}
