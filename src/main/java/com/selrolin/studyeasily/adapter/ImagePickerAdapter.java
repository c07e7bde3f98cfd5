/*
 * Adapter for a grid of picked images that appends one add cell while fewer than maxImgCount are
 * picked. Each cell is built in code as a square frame stacking an image, an add label and a
 * delete label. Binding shows either the add label alone, or the image with its delete label. A
 * tap reports -1 for the add cell and the adapter position for an image; the delete label reports
 * onItemDelete. The adapter never drops an image itself, so the owner changes the grid through
 * setImages.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.selrolin.studyeasily.R;
import com.syrator.garylianglib.util.config.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures picked for a post, each with a delete mark, followed by an "add" cell
 * while fewer than maxImgCount are picked. A tap on the add cell reports position -1.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ViewHolder> {
    public final Context mContext;
    public final int maxImgCount;
    public List<ImageItem> mData = new ArrayList<>();
    /**
     * Whether the trailing add cell is shown; only setImages sets it.
     */
    public boolean isAdded;
    public OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onItemDelete(int position);
    }

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItem> data) {
        // Copies the list, so later changes to the caller's list stay out of the grid until
        // setImages is called again; a null list throws NullPointerException here.
        mData = new ArrayList<>(data);
        // With maxImgCount 9, eight pictures give nine cells (eight plus add), while nine pictures
        // give nine cells and no add cell.
        isAdded = mData.size() < maxImgCount;
        notifyDataSetChanged();
    }

    /** The picked pictures (without the add cell). */
    public List<ImageItem> getImages() {
        // Returns a copy, so callers cannot change the list the adapter binds from.
        return new ArrayList<>(mData);
    }

    @Override
    public int getItemCount() {
        return mData.size() + (isAdded ? 1 : 0);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Eighty density-independent pixels in pixels, for example 240 px at density 3; the cell
        // and both full-size children use this size.
        int size = (int) (80 * mContext.getResources().getDisplayMetrics().density);
        FrameLayout cell = new FrameLayout(mContext);
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(size, size));
        TextView add = new TextView(mContext);
        add.setText("+ 添加");
        add.setGravity(Gravity.CENTER);
        add.setTextColor(Color.DKGRAY);
        add.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        cell.addView(add, new FrameLayout.LayoutParams(size, size));
        TextView delete = new TextView(mContext);
        delete.setText("删除");
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(Color.rgb(0xD3, 0x2F, 0x2F));
        cell.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return new ViewHolder(cell, image, add, delete);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The add cell, when present, is always the last position, one past the final picture.
        final boolean addCell = isAdded && position == getItemCount() - 1;
        holder.add.setVisibility(addCell ? View.VISIBLE : View.GONE);
        holder.image.setVisibility(addCell ? View.GONE : View.VISIBLE);
        holder.delete.setVisibility(addCell ? View.GONE : View.VISIBLE);
        if (!addCell) {
            // noimg is the placeholder passed to GlideUtil along with the picture's path.
            GlideUtil.setImage2(mContext, mData.get(position).path, holder.image, R.drawable.noimg);
        }
        // The click listeners are replaced on each bind. addCell is captured at bind time, while
        // image cells read the holder's current position when tapped.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, addCell ? -1 : holder.getAdapterPosition());
            }
        });
        holder.delete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemDelete(holder.getAdapterPosition());
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView add;
        public final TextView delete;

        public ViewHolder(View itemView, ImageView image, TextView add, TextView delete) {
            super(itemView);
            this.image = image;
            this.add = add;
            this.delete = delete;
        }
    }
}
