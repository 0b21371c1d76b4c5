/*
 * Shows the tool codes of TOOLS in a HomeToolTableView and starts the matching screen on a tap.
 * Every time the page resumes, the codes are re-sorted on an io thread so that the due tools come
 * first, then handed back on the main thread to the table. openTool maps each code to an activity,
 * and the table's click listener calls it with the tapped code.
 */
package com.solroto.clean.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.opip.tool.R;
import clean.callbacks.CleanCallback;

import com.solroto.clean.ui.main.activity.NetWorkActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;
import com.solroto.clean.ui.view.HomeToolTableView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import notifyclean.NotifyCleanActivity;

/**
 * The tools page: the speed-up and system tools in a table, the due ones first; a tap opens one.
 */
public class ToolFragment extends Fragment {
    /** CleanUtils.getToolName codes: accelerate, power saving, cooling, notification clean, network. */
    public static final Integer[] TOOLS = {2, 4, 6, 7, 8};

    /**
     * Found in onViewCreated; onToolListLoaded needs it to be set, so a list that arrives before
     * the view exists has nowhere to go.
     */
    public HomeToolTableView toolTable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tool, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        toolTable = view.findViewById(R.id.tool_table);
        // The table hands back its raw tool list, so each item is cast to Integer before it goes
        // to openTool.
        toolTable.setOnToolClickListener((tools, position) -> openTool(requireContext(), (Integer) tools.get(position)));
    }

    @Override
    public void onResume() {
        super.onResume();
        Observable.fromCallable(() -> {
            // The array is copied into a new ArrayList each time, so sorting never reorders TOOLS
            // itself.
            ArrayList<Integer> tools = new ArrayList<>(Arrays.asList(TOOLS));
            // Negating isDue makes a due tool (false) sort before one that is not due (true).
            // Collections.sort is stable, so each half keeps the order of TOOLS. Example: if only
            // 6 and 8 are due, the result is 6, 8, 2, 4, 7.
            Collections.sort(tools, (a, b) -> Boolean.compare(!HomeToolTableView.isDue(a), !HomeToolTableView.isDue(b)));
            return tools;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CleanCallback(this, 6));
    }

    public static void onToolListLoaded(ToolFragment fragment, ArrayList list) {
        // Replaces the table's tools with the sorted list; the list is a raw ArrayList.
        fragment.toolTable.setTools(list);
    }

    /**
     * Opens the tool of a CleanUtils.getToolName code.
     */
    public static void openTool(Context context, int tool) {
        // Codes 2, 4, 6 and 7 each have a case. Code 8, and any other value, falls to default and
        // opens the network screen.
        switch (tool) {
            case 2:
                // The speed-up screen is given its title text through the "title_name" extra.
                context.startActivity(new Intent(context, PhoneCleanActivity.class).putExtra("title_name", context.getString(R.string.tool_one_key_speed)));
                break;
            case 4:
                context.startActivity(new Intent(context, PhoneSuperPowerActivity.class));
                break;
            case 6:
                context.startActivity(new Intent(context, PhoneCoolingActivity.class));
                break;
            case 7:
                NotifyCleanActivity.start(context);
                break;
            default:
                context.startActivity(new Intent(context, NetWorkActivity.class));
                break;
        }
    }
}
