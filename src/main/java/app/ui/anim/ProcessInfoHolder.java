/*
 * Pairs a process info activity with a raw list of processes for use as a ProcessCallback; it adds
 * no methods of its own.
 */
package app.ui.anim;

import com.solroto.clean.ui.main.activity.ProcessInfoActivity;

import i7.ProcessCallback;

import java.util.List;

public final class ProcessInfoHolder implements ProcessCallback {

    public final ProcessInfoActivity activity;
    public final List processes;

    public ProcessInfoHolder(ProcessInfoActivity activity, List processes) {
        this.activity = activity;
        this.processes = processes;
    }
}
