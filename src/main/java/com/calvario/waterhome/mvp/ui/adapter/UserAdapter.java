/*
 * Fills a list of User rows, each with an avatar image fetched by Glide and the login name. The
 * adapter gives recycler_user as every row's layout and a UserHolder to bind it, and it does no
 * click handling of its own.
 */
package com.calvario.waterhome.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.calvario.waterhome.R;
import com.calvario.waterhome.mvp.model.entity.User;

import java.util.List;

/**
 * Lists users: avatar and login name.
 */
public class UserAdapter extends DefaultAdapter<User> {
    public UserAdapter(List<User> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<User> getHolder(View v, int viewType) {
        return new UserHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recycler_user;
    }

    static class UserHolder extends BaseHolder<User> {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;

        public UserHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(User data, int position) {
            // Uses the ImageView's own context, so the load follows the lifecycle of whatever
            // hosts the list.
            Glide.with(ivAvatar.getContext()).load(data.getAvatarUrl()).into(ivAvatar);
            tvName.setText(data.getLogin());
        }
    }
}
