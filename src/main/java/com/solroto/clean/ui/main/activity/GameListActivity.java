/*
 * Lists the user-installed games, lets the user check some, and on the speed button stops the
 * other apps from the speed-up scan, then launches the first checked game. Checks reach the
 * activity through onGamesChecked, which replaces checkedGames and enables the button only when
 * something is checked. startSpeedUp relies on that, because it reads the first entry of
 * checkedGames. games() runs once in onCreate, and its list goes straight to the adapter.
 */
package com.solroto.clean.ui.main.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.opip.tool.R;

import com.solroto.clean.ui.main.adapter.GameListAdapter;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.bridedex.AppPrefs;
import app.bridedex.ScanHelper;
import app.mireria.MireRiaCallback;

/**
 * Game speed-up (游戏加速): the installed games to check; the speed-up stops the other running apps
 * and starts the first checked game.
 */
public class GameListActivity extends AppCompatActivity {
    /**
     * Holds AppInfoBean items, cast back in startSpeedUp; it starts empty and is replaced as a
     * whole, never appended to, by onGamesChecked.
     */
    public List checkedGames = new ArrayList();
    public RecyclerView recyclerView;
    public TextView tvSpeed;

    /**
     * The game list's check changes: keeps the checked games.
     */
    public static void onGamesChecked(GameListActivity activity, List list, int position) {
        activity.checkedGames = list;
        // An empty check list disables the button, which keeps startSpeedUp from calling get(0) on
        // an empty list.
        activity.tvSpeed.setEnabled(!list.isEmpty());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvSpeed = findViewById(R.id.tv_speed);
        // Disabled at start because checkedGames is still empty here.
        tvSpeed.setEnabled(false);
        tvSpeed.setOnClickListener(this::startSpeedUp);
        recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        GameListAdapter adapter = new GameListAdapter(games());
        adapter.setOnCheckListener(new MireRiaCallback(this, 1));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The installed apps that say they are games.
     */
    public List<AppInfoBean> games() {
        PackageManager pm = getPackageManager();
        List<AppInfoBean> games = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            ApplicationInfo app = info.applicationInfo;
            // From API 26 the game mark is the app category; on older systems it is the
            // FLAG_IS_GAME bit of the flags.
            boolean game = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? app.category == ApplicationInfo.CATEGORY_GAME : (app.flags & ApplicationInfo.FLAG_IS_GAME) != 0;
            // Apps with FLAG_SYSTEM set are left out even when they are marked as games.
            if (game && (app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                AppInfoBean bean = new AppInfoBean();
                bean.name = app.loadLabel(pm).toString();
                bean.icon = app.loadIcon(pm);
                bean.installTime = info.firstInstallTime;
                bean.packageName = info.packageName;
                games.add(bean);
            }
        }
        return games;
    }

    public void startSpeedUp(View view) {
        // The checked package names go into a set, so a game listed twice counts once and each
        // check below is a hash lookup.
        Set<String> chosen = new HashSet<>();
        for (Object game : checkedGames) {
            chosen.add(((AppInfoBean) game).packageName);
        }
        for (FirstJunkInfo app : ScanHelper.speedUpApps(this, null)) {
            // Every app from the scan except the checked games is stopped by its package name and
            // pid.
            if (!chosen.contains(app.getAppPackageName())) {
                ui.target.CleanUtils.killBackgroundApp(app.getAppPackageName(), app.getPid());
            }
        }
        // The flag is written to the AppPrefs preferences before the game is launched.
        AppPrefs.getEditor().putBoolean("is_game_quikcen_start", true).apply();
        // Only the first checked game is launched; getLaunchIntentForPackage gives null for a
        // package with no launcher activity, and then nothing starts, but the screen still
        // finishes.
        Intent launch = getPackageManager().getLaunchIntentForPackage(((AppInfoBean) checkedGames.get(0)).packageName);
        if (launch != null) {
            startActivity(launch);
        }
        finish();
    }
}
