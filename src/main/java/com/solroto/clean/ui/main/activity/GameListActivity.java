package com.solroto.clean.ui.main.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.opip.tool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Game list. The screen opens and shows its title; its own tool work is still to come.
 */
public class GameListActivity extends AppCompatActivity {
    public List checkedGames = new ArrayList();

    /**
     * The game list's check changes: keeps the checked games.
     */
    public static void onGamesChecked(GameListActivity activity, List list, int position) {
        activity.checkedGames = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_title);
        ((TextView) findViewById(R.id.tool_title)).setText(R.string.tool_game_speed);
    }
}
