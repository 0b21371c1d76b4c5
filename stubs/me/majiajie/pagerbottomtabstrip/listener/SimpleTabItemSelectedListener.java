// Stand-in for the pager-bottom-tab-strip library (not served): told when another item of the bar
// is selected.
package me.majiajie.pagerbottomtabstrip.listener;

public interface SimpleTabItemSelectedListener {
    void onSelected(int index, int old);
}
