package com.calvario.waterhome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.MenuEntity;
import com.calvario.waterhome.mvp.ui.adapter.MenuAdapter;

import io.reactivex.Flowable;

import java.util.List;

public interface MainContract {
    interface View extends IView {
        void setMenuAdapter(MenuAdapter adapter);

        void updateMenu(MenuAdapter menuAdapter);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Flowable<BaseEntity<List<MenuEntity>>> getMenuList();

        /**
         * source is sent as an int, then the location as longitude followed by latitude, both
         * doubles; keep that order.
         */
        Flowable<BaseEntity> uploadLocationInfo(String token, int source, double longitude, double latitude);


    }
}
