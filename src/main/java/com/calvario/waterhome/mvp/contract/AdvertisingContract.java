/*
 * Links a model that fetches banners by an int type with a view that displays the returned banner
 * list.
 */
package com.calvario.waterhome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvario.waterhome.mvp.model.entity.BannerEntity;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public interface AdvertisingContract {
    interface View extends IView {
        void showAdvertisingImage(List<BannerEntity> banners);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * bannerType picks the banner set to request, and the list comes back wrapped in a
         * BaseEntity inside a Flowable.
         */
        Flowable<BaseEntity<List<BannerEntity>>> getBannerList(int bannerType);
    }
}
