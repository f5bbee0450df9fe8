/*
 * Shows one text row per MenuEntity. BaseQuickAdapter inflates the layout resource given to the
 * constructor, recycles rows and calls convert for each visible item, and the only binding done
 * here is the title into tv_menu.
 */
package com.calvario.waterhome.mvp.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvario.waterhome.R;
import com.calvario.waterhome.mvp.model.entity.MenuEntity;

import java.util.List;

/**
 * Side menu rows: one title per item. Clicks are handled by MainPresenter.
 */
public class MenuAdapter extends BaseQuickAdapter<MenuEntity, BaseViewHolder> {

    public MenuAdapter(@LayoutRes int layoutResId, @Nullable List<MenuEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuEntity item) {
        helper.setText(R.id.tv_menu, item.getMenuTitle());
    }
}
