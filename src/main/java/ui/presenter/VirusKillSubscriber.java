/*
 * Does two unrelated jobs through four untyped slots whose meaning depends on the job. As an
 * Observable source it scans three directories with a FileScanPresenter, then emits one empty
 * string and completes. As a Consumer it passes each Long to the virus kill activity's tick
 * handler together with two LongRefs and an ObjectRef.
 */
package ui.presenter;

import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Ref;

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
        String firstDir = (String)this.second;
        String secondDir = (String)this.third;
        String thirdDir = (String)this.fourth;
        // The scans run one after another on the subscribing thread, all adding into the same
        // presenter totalSize before the single emission.
        presenter.scanDirectory(firstDir);
        presenter.scanDirectory(secondDir);
        presenter.scanDirectory(thirdDir);
        emitter.onNext("");
        emitter.onComplete();
    }

    @Override
    public void accept(Object value) {
        // In this role the slots must hold LongRef, LongRef, ObjectRef and the activity, in that
        // order, or the casts throw.
        VirusKillOverallActivity.onScanFileTick((Ref.LongRef)this.first, (Ref.LongRef)this.second, (Ref.ObjectRef)this.third, (VirusKillOverallActivity)this.fourth, (Long)value);
    }
}
