/*
 * Defines a view that returns filter entries as an ArrayList of DeviceEntity.FilterBean and
 * receives a BuyFilterAdapter; the model declares no calls.
 */
package com.calvario.waterhome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvario.waterhome.mvp.model.entity.DeviceEntity;
import com.calvario.waterhome.mvp.ui.adapter.BuyFilterAdapter;

import java.util.ArrayList;

public interface FilterContract {
    interface View extends IView {
        void setAdapter(BuyFilterAdapter adapter);

        ArrayList<DeviceEntity.FilterBean> getFilterList();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

    }
}
