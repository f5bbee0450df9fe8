/*
 * Turns a whole RecyclerView's content into one tall bitmap for sharing. Every adapter position is
 * created and bound off-screen, laid out at the list's width, and then the items are drawn top to
 * bottom on one canvas. Memory grows with the item count, since every view is kept until drawing
 * ends and the bitmap holds width × total height pixels.
 */
package com.calvario.waterhome.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Screenshots for sharing.
 */
public class ScreenUtil {

    private ScreenUtil() {
    }

    /**
     * Draws every item of the list, not only the visible ones, one below the other on a white
     * bitmap as wide as the list. Each item is bound into a fresh view holder of its type; a header
     * view is one view, already laid out in the list, and is drawn as it is. Returns null when the
     * list has no adapter, no width or no items.
     */
    @SuppressWarnings("unchecked")
    public static Bitmap shotRecyclerView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int width = recyclerView.getWidth();
        // A list that has not been laid out yet has width 0, and nothing can be sized against it.
        if (adapter == null || width <= 0) {
            return null;
        }
        List<View> itemViews = new ArrayList<>();
        int height = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Holders are created outside the list's recycler, so positions that are off-screen
            // can be bound without scrolling. The raw Adapter type is why the unchecked warning is
            // suppressed.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            View itemView = holder.itemView;
            // A view that already has a parent keeps its current layout and size.
            if (itemView.getParent() == null) {
                // The width is fixed to the list's. The height is left unspecified, so each item
                // takes as much height as its content needs.
                itemView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                itemView.layout(0, 0, width, itemView.getMeasuredHeight());
            }
            itemViews.add(itemView);
            // For example, items of 120, 80 and 200 px give a 400 px tall bitmap.
            height += itemView.getHeight();
        }
        // Zero here means there were no items, or every item had zero height.
        if (height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White first, so transparent parts of the items do not come out black when shared.
        canvas.drawColor(Color.WHITE);
        for (View itemView : itemViews) {
            itemView.draw(canvas);
            // Each translate moves the origin down by the height of the item just drawn, so the
            // next item starts right below it.
            canvas.translate(0, itemView.getHeight());
        }
        return bitmap;
    }
}
