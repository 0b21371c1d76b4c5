/*
 * Binds one game per row, with icon, name and check box, reusing PhoneAccessBelowAdapter's Holder
 * and row layout. The checked games are kept in checkedGames. Each change of a box adds or removes
 * its game and then passes the whole list to the listener.
 */
package com.solroto.clean.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.opip.tool.R;

import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The game list's adapter: tells its listener the checked games when the checks change.
 */
public class GameListAdapter extends RecyclerView.Adapter<PhoneAccessBelowAdapter.Holder> {
    /**
     * Kept as passed to the constructor. Changes made to it elsewhere show only after a notify
     * call.
     */
    public final List<AppInfoBean> games;
    /**
     * Decides each box's state on bind, so checks survive scrolling. Duplicate-equal games would
     * share one state.
     */
    public final List<AppInfoBean> checkedGames = new ArrayList<>();
    public OnCheckListener listener;

    public interface OnCheckListener {
        /**
         * list is checkedGames itself, not a copy. position can be RecyclerView.NO_POSITION (-1)
         * if the row is no longer in the adapter.
         */
        void onCheck(List list, int position);
    }

    public GameListAdapter(List<AppInfoBean> games) {
        this.games = games;
    }

    public void setOnCheckListener(OnCheckListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PhoneAccessBelowAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhoneAccessBelowAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone_access, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhoneAccessBelowAdapter.Holder holder, int position) {
        AppInfoBean game = games.get(position);
        holder.icon.setImageDrawable(game.icon);
        holder.name.setText(game.name);
        // The old listener is removed before setChecked. Otherwise a recycled row's listener would
        // add or remove the game it showed before.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(checkedGames.contains(game));
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                checkedGames.add(game);
            } else {
                checkedGames.remove(game);
            }
            if (listener != null) {
                // Hands over the live list. A listener that keeps it will see later changes.
                listener.onCheck(checkedGames, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return games.size();
    }
}
