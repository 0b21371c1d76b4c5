package com.solroto.clean.ui.main.adapter;

import java.util.List;

/**
 * The game list's adapter: tells its listener the checked games when the checks change.
 */
public class GameListAdapter {

    public interface OnCheckListener {
        void onCheck(List list, int position);
    }
}
