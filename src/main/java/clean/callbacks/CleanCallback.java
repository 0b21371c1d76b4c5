/*
 * A single callback object whose role comes from the target it holds and, inside accept, from
 * kind. Each interface method casts target to the type it expects and hands off to a static method
 * on that type, so an instance works only through the method that matches its target. subscribe
 * instead treats target as a list of selected items. It deletes each item's file, then emits the
 * sum of the items' sizes once and completes.
 */
package clean.callbacks;

import android.util.Log;

import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;
import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;
import com.solroto.clean.ui.battery.fragment.BatteryOptimizeFragment;
import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.activity.FileHomeActivity;
import com.solroto.clean.ui.main.adapter.PhoneAccessBelowAdapter;
import com.solroto.clean.ui.main.bean.FirstLevelEntity;
import com.solroto.clean.ui.main.fragment.ToolFragment;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;
import com.solroto.clean.widget.CircleProgressView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import callback.ResultCallback;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import listener.SelectionListener;

import presenters.CleanBigFilePresenter;

public final class CleanCallback implements ResultCallback, ObservableOnSubscribe, Consumer, CircleProgressView.OnProgressFinishListener,
        PhoneAccessBelowAdapter.ItemListener, SelectionListener, Predicate {
    /**
     * Read only by accept: 6 selects the tool-list case, 7 the big-file case, and any other value
     * the storage permission result.
     */
    public final int kind;
    public final Object target;

    public CleanCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 6:
                // Here value must be an ArrayList, or the cast throws ClassCastException.
                ToolFragment.onToolListLoaded((ToolFragment) target, (ArrayList) value);
                return;
            case 7:
                CleanBigFilePresenter presenter = (CleanBigFilePresenter) target;
                Objects.requireNonNull(presenter);
                FirstLevelEntity firstLevelEntity = new FirstLevelEntity();
                // Kind 7 gets two kinds of value: a List of child nodes, which is wrapped with the
                // presenter's current totalSize and shown, or a Long total, which is stored on the
                // presenter and shown. A list that arrives before any total is shown with whatever
                // totalSize already held.
                if (value instanceof List) {
                    firstLevelEntity.setChildNode((List) value);
                    firstLevelEntity.setTotal(presenter.totalSize);
                    ((CleanBigFileActivity) presenter.view).showList(firstLevelEntity);
                    return;
                }
                // Any value that is not a List must be a Long here, or the cast throws.
                Long longValue = (Long) value;
                presenter.totalSize = longValue;
                ((CleanBigFileActivity) presenter.view).showTotal(longValue);
                return;
            default:
                // For the default case, value must be a Boolean permission result and target the
                // matching activity.
                VirusKillOverallActivity.onStoragePermissionResult((VirusKillOverallActivity) target, (Boolean) value);
        }
    }

    @Override
    public boolean test(Object value) {
        // Both casts happen directly, so a value that is not a Long throws ClassCastException.
        return BatteryOptimizeFragment.hasRemainingItems((BatteryOptimizeFragment) target, (Long) value);
    }

    @Override
    public void onFinished() {
        WechatCleanResultActivity.onProgressFinished((WechatCleanResultActivity) target);
    }

    @Override
    public void onSortChanged(int sortType) {
        FileHomeActivity.handleSortChanged((FileHomeActivity) target, sortType);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // For this method the target must be the list of selected items; the casts in the other
        // methods would fail on it.
        List<CleanWxItemInfo> selectedFileList = (List<CleanWxItemInfo>) target;
        for (CleanWxItemInfo info : selectedFileList) {
            File file = info.getFile();
            Log.e("删除路劲:", util.AppUtil.builder("").append(file.getAbsolutePath()).toString());
            file.delete();
        }
        // The total is summed from each item's getFileSize, not from what the delete loop removed;
        // for example, items of 1,024 and 2,048 bytes emit 3,072.
        long size = 0;
        for (CleanWxItemInfo info : selectedFileList) {
            size += info.getFileSize();
        }
        // Exactly one value is emitted, and then the stream completes.
        emitter.onNext(size);
        emitter.onComplete();
    }
}
