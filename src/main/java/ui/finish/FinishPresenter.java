/*
 * Presenter for the finish screen. attach stores the activity and takes the shared
 * CleanCardProvider. It then reads the activity's function title, which must not be null. getView
 * throws until attach has run, and detach clears nothing, so both fields keep their last values.
 */
package ui.finish;

import app.cleanup.CleanCardProvider;

import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;

import kotlin.jvm.internal.Intrinsics;
import mvp.MvpPresenter;
import mvp.MvpView;

/**
 * Pairs the finish screen with CleanCardProvider, from which it takes its cards.
 */
public final class FinishPresenter implements MvpPresenter{
    /**
     * Set only in attach. It holds the provider singleton, not a per-page copy.
     */
    public CleanCardProvider cardProvider;
    /**
     * Stays null until attach, so read it through getView.
     */
    public NewCleanFinishPlusActivity view;

    /**
     * Called before attach, this throws UninitializedPropertyAccessException instead of returning
     * null.
     */
    public final NewCleanFinishPlusActivity getView(){
        NewCleanFinishPlusActivity view = this.view;
        if(view==null){
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        return view;
    }

    public FinishPresenter(){
        super();
    }

    @Override
    public void attach(MvpView view){
        // A view that is not a NewCleanFinishPlusActivity fails this cast with ClassCastException.
        this.view = (NewCleanFinishPlusActivity)view;
        // The shared provider: its dismissed flags outlive this page, so a tapped card is not offered again.
        this.cardProvider = CleanCardProvider.Companion.getInstance();
        String title = this.view.getFunctionTitle();
        // A null title from the activity throws here, before the switch runs.
        Intrinsics.checkNotNullParameter(title, "title");
        String expectedTitle;
        switch(title.hashCode()) {
            case 632259885:
                expectedTitle = "一键加速";
                break;
            case 632470095:
                expectedTitle = "一键清理";
                break;
            case 649829381:
                expectedTitle = "通知栏清理";
                break;
            case 750000005:
                expectedTitle = "微信专清";
                break;
            case 756347410:
                expectedTitle = "快手专清";
                break;
            case 759604629:
                expectedTitle = "建议清理";
                break;
            case 776247307:
                expectedTitle = "手机降温";
                break;
            case 789894959:
                expectedTitle = "抖音专清";
                break;
            case 925545320:
                expectedTitle = "病毒查杀";
                break;
            case 957912745:
                expectedTitle = "立即清理";
                break;
            case 1002880106:
                expectedTitle = "网络加速";
                break;
            case 1103699817:
                expectedTitle = "超强省电";
                break;
            default:
                return;
        }
        // the comparison result is not used
        title.equals(expectedTitle);
    }

    /**
     * Nothing is released, so getView keeps returning the last attached activity after detach.
     */
    @Override
    public void detach() {}
}
