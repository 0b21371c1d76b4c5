/*
 * Backs an ExpandableListView with the Wi-Fi result groups held in the public groups list. Group
 * rows bind an icon and a title. Each child row's layout comes from CHILD_LAYOUTS by the child's
 * id, and that id also serves as the view type, so recycled views arrive from the matching layout.
 * Callers fill groups directly and then notify the list themselves. No row is selectable.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.wifi.DeviceItem;
import app.wifi.WiFiResultChild;
import app.wifi.WiFiResultParent;
import cn.opip.tool.R;

/**
 * The Wi-Fi result page's groups (icon and title) and their rows, drawn by the row's id: 0 the speed
 * level 1-4, 1 this phone and the devices found, 2 the security items, 3 the network details.
 */
public class NetResultAdapter extends BaseExpandableListAdapter {
    /**
     * Indexed by child id 0 to 3, and getChildTypeCount returns its length. A child id outside 0
     * to 3 throws ArrayIndexOutOfBoundsException here and in getChildType's range.
     */
    private static final int[] CHILD_LAYOUTS = {R.layout.item_wifi_result_speed, R.layout.item_wifi_result_device,
            R.layout.item_wifi_result_security, R.layout.item_wifi_result_detail};

    /**
     * Public and read live by every getter. Group positions index this list, and child positions
     * index each group's wifiChild list.
     */
    public final List<WiFiResultParent> groups = new ArrayList<>();

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).wifiChild.size();
    }

    @Override
    public WiFiResultParent getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public WiFiResultChild getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).wifiChild.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groups.get(groupPosition).id;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getChild(groupPosition, childPosition).id;
    }

    @Override
    public boolean hasStableIds() {
        // Child ids are row kinds, so several rows can share one id; ids are therefore reported as
        // unstable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the recycled group view when one is given. Otherwise it inflates without
        // attaching, because the list attaches the view itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_result_group, parent, false);
        WiFiResultParent group = getGroup(groupPosition);
        ((ImageView) view.findViewById(R.id.group_icon)).setImageResource(group.functionIcon);
        ((TextView) view.findViewById(R.id.group_title)).setText(group.parentTitle);
        return view;
    }

    @Override
    public int getChildTypeCount() {
        return CHILD_LAYOUTS.length;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // The id doubles as the view type, so the convertView handed to getChildView was inflated
        // from the same layout. For example, a child with id 3 gets an item_wifi_result_detail
        // view.
        return (int) getChild(groupPosition, childPosition).id;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        WiFiResultChild child = getChild(groupPosition, childPosition);
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(CHILD_LAYOUTS[(int) child.id], parent, false);
        // Id 2 (security) has no branch, so its layout is shown as inflated with no data bound.
        if (child.id == 0L) {
            ((ProgressBar) view.findViewById(R.id.speed_step)).setProgress(child.netMaxSpeed.step);
        } else if (child.id == 1L) {
            ((TextView) view.findViewById(R.id.local_name)).setText(child.onlineDevice.localName);
            ((TextView) view.findViewById(R.id.local_mac)).setText(child.onlineDevice.localMac);
            LinearLayout list = view.findViewById(R.id.device_list);
            // A recycled view still holds the previous row's device text views, so they are
            // cleared before this row's devices are added.
            list.removeAllViews();
            for (DeviceItem device : child.onlineDevice.deviceList) {
                TextView row = new TextView(parent.getContext());
                // A device with a null MAC shows only its IP. Otherwise the row shows the IP, two
                // spaces, then the MAC.
                row.setText(device.mac != null ? device.ip + "  " + device.mac : device.ip);
                list.addView(row);
            }
        } else if (child.id == 3L) {
            ((TextView) view.findViewById(R.id.detail_name)).setText(child.netDetail.name);
            ((TextView) view.findViewById(R.id.detail_level)).setText(child.netDetail.level);
            ((TextView) view.findViewById(R.id.detail_delay)).setText(child.netDetail.delay);
            ((TextView) view.findViewById(R.id.detail_encrypt)).setText(child.netDetail.encrypt);
            ((TextView) view.findViewById(R.id.detail_ip)).setText(child.netDetail.ip);
            ((TextView) view.findViewById(R.id.detail_mac)).setText(child.netDetail.mac);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are display-only, so the list does not report child clicks.
        return false;
    }
}
