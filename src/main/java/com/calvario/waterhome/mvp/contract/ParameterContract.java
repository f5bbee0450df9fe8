/*
 * Defines a picker whose model lists series for a brand id and models for a series id, both with
 * the token. The view takes a DefaultAdapter and passes back a chosen ModelEntity or SeriesEntity.
 */
package com.calvario.waterhome.mvp.contract;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.ModelEntity;
import com.calvario.waterhome.mvp.model.entity.SeriesEntity;

import io.reactivex.Flowable;

import java.util.List;

public interface ParameterContract {
    interface View extends IView {
        void setAdapter(DefaultAdapter adapter);

        /**
         * passBackData is overloaded; the argument's static type, ModelEntity or SeriesEntity,
         * decides which overload runs.
         */
        void passBackData(ModelEntity modelEntity);

        void passBackData(SeriesEntity seriesEntity);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * Series are looked up by brand id and models by series id; both need the token.
         */
        Flowable<BaseEntity<List<SeriesEntity>>> getSeriesList(String token, String brandId);

        /**
         * seriesId is a String, just like brandId in getSeriesList.
         */
        Flowable<BaseEntity<List<ModelEntity>>> getModelList(String token, String seriesId);

    }
}
