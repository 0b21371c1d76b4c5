package ui.presenter;

import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Ref;

/**
 * The four fields mean different things depending on which callback runs, so build each instance
 * for one role only.
 */
public final class VirusKillSubscriber implements ObservableOnSubscribe, Consumer {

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
    public void subscribe(ObservableEmitter emitter) {
        FileScanPresenter presenter = (FileScanPresenter)this.first;
        String str = (String)this.second;
        String str2 = (String)this.third;
        String str3 = (String)this.fourth;
        // The three directories are scanned in turn on the subscribing thread, adding to the
        // presenter's totalSize.
        presenter.scanDirectory(str);
        presenter.scanDirectory(str2);
        presenter.scanDirectory(str3);
        // One empty item is emitted, then completion, so subscribers read the size from the
        // presenter rather than from the item.
        emitter.onNext("");
        emitter.onComplete();
    }

    @Override
    public void accept(Object obj) {
        VirusKillOverallActivity.onScanFileTick((Ref.LongRef)this.first, (Ref.LongRef)this.second, (Ref.ObjectRef)this.third, (VirusKillOverallActivity)this.fourth, (Long)obj);
    }
}
