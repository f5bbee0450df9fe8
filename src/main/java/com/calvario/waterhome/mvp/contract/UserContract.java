/*
 * Defines a paged user list: the model returns users given lastIdQueried and an update flag, while
 * the view takes the adapter, exposes RxPermissions and marks load-more start and end.
 */
package com.calvario.waterhome.mvp.contract;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvario.waterhome.mvp.model.entity.User;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.List;

public interface UserContract {
    interface View extends IView {
        RxPermissions getRxPermissions();

        void setAdapter(DefaultAdapter adapter);

        void startLoadMore();

        void endLoadMore();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Returns an RxJava Observable rather than a Flowable like the other contracts' model
         * calls, so this stream has no backpressure.
         */
        Observable<List<User>> getUsers(int lastIdQueried, boolean update);
    }
}
