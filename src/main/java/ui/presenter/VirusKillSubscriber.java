package ui.presenter;

import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;

import ub.t;
import ub.u_2;

/**
 * The four fields mean different things depending on which callback runs, so build each instance
 * for one role only.
 */
public final class VirusKillSubscriber implements ma.k, ra.c_2 {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public VirusKillSubscriber(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void b(ma.j_2 emitter) {
        FileScanPresenter presenter = (FileScanPresenter)this.first;
        String str = (String)this.second;
        String str2 = (String)this.third;
        String str3 = (String)this.fourth;
        // The three directories are scanned in turn on the subscribing thread, adding to the
        // presenter's totalSize.
        presenter.scanDirectory(str);
        presenter.scanDirectory(str2);
        presenter.scanDirectory(str3);
        xa.e_2.a_2 createEmitter = (xa.e_2.a_2) emitter;
        // One empty item is emitted, then completion, so subscribers read the size from the
        // presenter rather than from the item.
        createEmitter.h("");
        createEmitter.g();
    }

    @Override
    public void accept(Object obj) {
        VirusKillOverallActivity.onScanFileTick((t)this.first, (t)this.second, (u_2)this.third, (VirusKillOverallActivity)this.fourth, (Long)obj);
    }
}
