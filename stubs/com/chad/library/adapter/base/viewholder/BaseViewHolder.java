// Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseViewHolder (JitPack only): a row's view holder.
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
