/*
 * Gathers the running processes off the main thread and lists them as text rows once they arrive.
 * onCreate starts an RxJava chain: the callable builds the rows on an io thread, and the result
 * comes back on the main thread, where showProcesses puts it in the ListView. Each row is the
 * process name, two spaces and its pid. The /proc rows come first and the activity manager rows
 * after them. The two sources are appended one after the other with no merging, so one process can
 * show up twice.
 */
package com.solroto.clean.ui.main.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import cn.opip.tool.R;

import java.util.ArrayList;
import java.util.List;

import app.process.ProcessLister;
import app.processes.ProcessInfo;
import app.ui.anim.ProcessInfoHolder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The running processes, each with its pid: those /proc lists, then those the activity manager
 * reports.
 */
public class ProcessInfoActivity extends AppCompatActivity {
    /**
     * Set in onCreate before the chain starts, so it is in place by the time showProcesses runs on
     * the main thread.
     */
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_info);
        listView = findViewById(R.id.list_process);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The callable runs on an io thread because of subscribeOn(Schedulers.io()). Both reading
        // /proc and the system service call happen off the main thread.
        Observable.fromCallable(() -> {
            List<String> processes = new ArrayList<>();
            for (ProcessInfo process : ProcessLister.listProcesses()) {
                // A row looks like "system_server  512": the name, two spaces, then the pid.
                processes.add(process.name + "  " + process.pid);
            }
            List<ActivityManager.RunningAppProcessInfo> running = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
            // getRunningAppProcesses can return null, for example when nothing is reported. In
            // that case only the /proc rows are shown.
            if (running != null) {
                for (ActivityManager.RunningAppProcessInfo process : running) {
                    processes.add(process.processName + "  " + process.pid);
                }
            }
            // The rows travel back with a reference to this activity, so the subscriber, which
            // runs on the main thread because of observeOn, can call showProcesses on it.
            return new ProcessInfoHolder(this, processes);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(holder -> holder.activity.showProcesses(holder.processes));
    }

    public void showProcesses(List<String> processes) {
        // A fresh ArrayAdapter is built on each call with the platform's one-line item layout,
        // replacing any earlier rows.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, processes));
    }
}
