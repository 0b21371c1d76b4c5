/*
 * Binds one FirstJunkInfo per row: the icon looked up by package name, the name, the size
 * formatted through CountEntity, and a check box tied to the entry's allchecked flag. A tap on the
 * row goes through AdapterClickListener to onItemClick, which toggles the box. The box's own
 * listener then writes the new state into the entry. GameListAdapter shares the Holder.
 */
package com.solroto.clean.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.List;

import cn.opip.tool.R;
import ui.click.AdapterClickListener;

/**
 * One running app a row: icon, name, memory and its check.
 */
public class PhoneAccessBelowAdapter extends RecyclerView.Adapter<PhoneAccessBelowAdapter.Holder> {
    /**
     * The caller's list, read by position on every bind.
     */
    public final List<FirstJunkInfo> apps;

    public PhoneAccessBelowAdapter(List<FirstJunkInfo> apps) {
        this.apps = apps;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone_access, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FirstJunkInfo app = apps.get(position);
        try {
            // The icon comes from the package manager by package name. Any failure, such as a
            // package that is not installed, leaves the icon empty instead of failing the bind.
            holder.icon.setImageDrawable(holder.itemView.getContext().getPackageManager().getApplicationIcon(app.getAppPackageName()));
        } catch (Exception e) {
            holder.icon.setImageDrawable(null);
        }
        holder.name.setText(app.getAppName());
        // CleanUtils splits the byte total into a number text and a unit, and the row shows them
        // joined with no space.
        CountEntity size = ui.target.CleanUtils.createCountEntity(app.getTotalSize());
        holder.size.setText(size.getTotalSize() + size.getUnit());
        // Cleared first so that setChecked on a recycled row does not write into the entry shown
        // before.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(app.isAllchecked());
        // The box is the only place here that writes allchecked, so a toggle from a row tap also
        // reaches the entry through this listener.
        holder.check.setOnCheckedChangeListener((button, checked) -> app.setAllchecked(checked));
        // The position is captured at bind time and passed with the holder. onItemClick uses only
        // the holder's check box.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, position, holder, 1));
    }

    /** A row's click (ui.click.AdapterClickListener 1): flips the app's check. */
    public static void onItemClick(PhoneAccessBelowAdapter adapter, int position, RecyclerView.ViewHolder holder, View view) {
        ((Holder) holder).check.toggle();
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Hears the rows of the list.
     */
    public interface ItemListener {
    }

    /**
     * Also used by GameListAdapter with the same item_phone_access layout.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView size;
        public final CheckBox check;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            name = itemView.findViewById(R.id.tv_name);
            size = itemView.findViewById(R.id.tv_size);
            // The check box is what onItemClick toggles, through a cast of the holder back to this
            // class.
            check = itemView.findViewById(R.id.cb_check);
        }
    }
}
