/*
 * Defines the message list: the model fetches messages using a string-keyed parameter map and
 * marks one message read by id. The view replaces its data with a new list, updates a single
 * position and ends refreshing.
 */
package com.calvario.waterhome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.MessageEntity;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public interface MessageContract {
    interface View extends IView {
        void updateData(List<MessageEntity> newList);

        /**
         * position is a list index, so one item can be redrawn without replacing the whole list
         * through updateData.
         */
        void updateView(int position);

        void finishRefresh();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Flowable<BaseEntity<List<MessageEntity>>> getMsgList(Map<String, Object> parmas);

        /**
         * Marks one message, given by its id, as read.
         */
        Flowable<BaseEntity> readMsg(String token, int id);

    }
}
