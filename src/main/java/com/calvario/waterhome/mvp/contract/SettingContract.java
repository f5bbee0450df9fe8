package com.calvario.waterhome.mvp.contract;

import android.support.v4.app.FragmentManager;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.VersionEntity;

import io.reactivex.Flowable;

public interface SettingContract {
    interface View extends IView {
        /**
         * The view exposes its FragmentManager to the presenter.
         */
        FragmentManager getSupportFragmentManager();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * The token is passed as a string and the latest version comes back as a VersionEntity.
         */
        Flowable<BaseEntity<VersionEntity>> getLatestVersion(String token);
    }
}
