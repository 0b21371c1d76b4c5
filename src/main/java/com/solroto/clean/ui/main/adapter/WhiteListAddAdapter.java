package com.solroto.clean.ui.main.adapter;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.opip.tool.R;

import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import util.AppUtils;
import app.listeners.ItemClickDispatcher;

/**
 * Apps with a button that adds them to the white list, or, for the listed ones, removes them.
 * The white list is the stored name set that WhiteListAppLoader and NonWhiteListAppLoader read.
 */
public class WhiteListAddAdapter extends RecyclerView.Adapter<WhiteListAddAdapter.Holder> {
    public final List<AppInfoBean> apps;
    public final String type;
    /** The apps are in the white list, so the button removes them. */
    public final boolean listed;

    public WhiteListAddAdapter(List<AppInfoBean> apps, String type, boolean listed) {
        this.apps = apps;
        this.type = type;
        this.listed = listed;
    }

    /**
     * Adds the app to the white list, or removes it, and takes it off this list.
     */
    public static void onItemClick(WhiteListAddAdapter adapter, AppInfoBean app, View view) {
        SharedPreferences prefs = AppUtils.getNamedPrefs(view.getContext(), "caches_name_white_list_install_packe");
        // "white_list" selects the accelerate set and any other type selects the soft set; both
        // live in the same prefs file.
        String key = "white_list".equals(adapter.type) ? "white_list_install_packe_name" : "white_list_soft_install_packe_name";
        // The stored set is copied, because the set returned by getStringSet must not be changed
        // in place.
        Set<String> whiteApps = new HashSet<>(prefs.getStringSet(key, new HashSet<>()));
        // listed decides the direction. Adding a name already there, or removing one that is
        // absent, leaves the set unchanged.
        if (adapter.listed) {
            whiteApps.remove(app.packageName);
        } else {
            whiteApps.add(app.packageName);
        }
        // apply writes to disk later, but a reader in this process sees the new set at once.
        prefs.edit().putStringSet(key, whiteApps).apply();
        // The app leaves the list passed in. On the add screen that list is the presenter's own.
        adapter.apps.remove(app);
        adapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_white_list_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AppInfoBean app = apps.get(position);
        holder.icon.setImageDrawable(app.icon);
        holder.name.setText(app.name);
        holder.action.setText(listed ? R.string.white_list_remove : R.string.white_list_add);
        // The app itself is passed, not its position, so the click still acts on the right app
        // after earlier rows are removed.
        holder.action.setOnClickListener(new ItemClickDispatcher(this, app, 3));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView action;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            name = itemView.findViewById(R.id.tv_name);
            action = itemView.findViewById(R.id.tv_action);
        }
    }
}
