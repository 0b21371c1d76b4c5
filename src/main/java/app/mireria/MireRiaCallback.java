/*
 * One object serves as several listener types, and its source field is what each callback acts on.
 * In onCheck and accept, mode picks which screen or presenter source is cast to; onClick, test and
 * subscribe cast source to a single fixed type. The caller must pair source with the interface it
 * is registered under. subscribe walks a scan result group by group. It kills or deletes the
 * selected junk, adds up the bytes, clears the "check all" flags when an entry is unchecked, saves
 * those flags and a multiplier, and emits the total.
 */
package app.mireria;

import android.os.Environment;

import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.tool.qq.activity.QQCleanFileActivity;
import com.solroto.clean.tool.qq.adapter.QQCleanFileAdapter;
import com.solroto.clean.ui.clean.fragment.ScanFragment;
import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.activity.GameListActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.adapter.GameListAdapter;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.widget.CleanAnimView;
import com.solroto.clean.ui.view.HomeToolTableView;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;

import app.bridedex.FileUtils;

import util.AppUtils;

import app.bridge.AppContextHolder;

import presenter.PhoneCoolingPresenter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Ref;

import scan.ScanResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MireRiaCallback implements QQCleanFileAdapter.OnCheckListener, HomeToolTableView.OnToolClickListener, Consumer, ObservableOnSubscribe, CleanAnimView.OnAnimClickListener, GameListAdapter.OnCheckListener, Predicate
{

	/**
	 * Its runtime type must match the cast used by the method being called, or that call throws
	 * ClassCastException.
	 */
	public final Object source;
	public final int mode;
	
	public MireRiaCallback(Object source,int mode) {
		this.mode=mode;
		this.source = source;
	}				

	@Override
	public void onCheck(List list, int position) {
		// Mode 0 casts source to QQCleanFileActivity. Any other mode casts it to GameListActivity.
		switch (mode){
			case 0:
				QQCleanFileActivity.onFilesChecked((QQCleanFileActivity) source, list, position);
				break;
			default:
				GameListActivity.onGamesChecked((GameListActivity) source, list, position);
				break;
		}
	}

	@Override
	public void accept(Object value) {
		// Mode 2 expects a Boolean value for ScanFragment. Any other mode expects source to be a
		// PhoneCoolingPresenter whose view is a PhoneCoolingActivity, and value to be an
		// ArrayList.
		switch (mode){
			case 2:
				ScanFragment.handleResult((ScanFragment) source, (Boolean) value);
				break;
			default:
				((PhoneCoolingActivity) ((PhoneCoolingPresenter) source).mView).showProcess((ArrayList) value);
		}

	}

	@Override
	public void onClick() {
		CleanBigFileActivity.onCleanAnimClick((CleanBigFileActivity) source);
	}

	@Override
	public boolean test(Object value) {
		// The source is read as an IntRef and paired with the emitted Long to decide whether
		// progress goes on.
		return VirusKillOverallActivity.shouldContinueProgress((Ref.IntRef) source, (Long) value);
	}

	@Override
	public void subscribe(ObservableEmitter emitter)
	{
		// Running byte total across all groups, emitted once after the loop.
		long totalBytes = 0L;

		ScanResult scanResult = (ScanResult) this.source;

		for (Map.Entry<ScanningResultType, ArrayList<FirstJunkInfo>> entry : scanResult.junkMap.entrySet())
		{
			// Null or empty groups are skipped and leave both flags untouched.
			if (entry.getValue() == null || entry.getValue().size() <= 0)
			{
				continue;
			}

			long selectedSize = 0L;

			// In the memory group, checked entries have their app killed and their size summed
			// here. Any unchecked entry clears both flags. The loop has no break, so it visits
			// every entry.
			if (ScanningResultType.MEMORY_JUNK.equals(entry.getKey()))
			{
				for (FirstJunkInfo info : entry.getValue())
				{
					if (info.isAllchecked())
					{
						selectedSize += info.getTotalSize();
						ui.target.CleanUtils.killBackgroundApp(info.getAppPackageName(), info.getPid());
					} else {
						scanResult.cachesCheckAll = false;
						scanResult.checkAll = false;
					}
				}

				// The loop continues here, so memory bytes are not added a second time at the
				// bottom of the loop.
				totalBytes += selectedSize;
				continue;
			}

			if (ScanningResultType.CACHE_JUNK.equals(entry.getKey()))
			{
				// A single unchecked entry clears checkAll. The break only stops the search once
				// that is known.
				for (FirstJunkInfo info : entry.getValue())
				{
					if (!info.isAllchecked())
					{
						scanResult.checkAll = false;
						break;
					}
				}
				// Here the group's size is whatever deleteCheckedFiles returns, not a sum taken in
				// this method.
				selectedSize = ui.target.CleanUtils.deleteCheckedFiles(entry.getValue());
			} else if (ScanningResultType.AD_JUNK.equals(entry.getKey()))
			{
				for (FirstJunkInfo info : entry.getValue())
				{
					if (!info.isAllchecked())
					{
						scanResult.checkAll = false;
						break;
					}
				}
				// For each entry, checked or not, a folder named after its package at the storage
				// root is removed before the checked files are deleted.
				for (FirstJunkInfo info : entry.getValue())
				{
					File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + info.getAppPackageName());

					if (folder.exists())
					{
						FileUtils.delete(folder);
					}
				}

				selectedSize = ui.target.CleanUtils.deleteCheckedFiles(entry.getValue());
			} else if (ScanningResultType.UNINSTALL_JUNK.equals(entry.getKey()))
			{
				for (FirstJunkInfo info : entry.getValue())
				{
					if (!info.isAllchecked())
					{
						scanResult.checkAll = false;
						break;
					}
				}

				// Package folders under Android/data are removed for every entry in the group.
				String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/";

				for (FirstJunkInfo info : entry.getValue())
				{
					// For a package named com.example.app, this gives <storage
					// root>/Android/data/com.example.app.
					File folder = new File(new StringBuilder(path).append(info.getAppPackageName()).toString());

					if (folder.exists())
					{
						FileUtils.delete(folder);
					}
				}

				selectedSize = ui.target.CleanUtils.deleteCheckedFiles(entry.getValue());
			} else if (ScanningResultType.APK_JUNK.equals(entry.getKey()))
			{
				for (FirstJunkInfo info : entry.getValue())
				{
					if (!info.isAllchecked())
					{
						scanResult.checkAll = false;
						break;
					}
				}
				selectedSize = ui.target.CleanUtils.deleteCheckedFiles(entry.getValue());
			}

			// A key that matches none of the branches leaves selectedSize at 0, so that group adds
			// nothing.
			totalBytes += selectedSize;
		}

		// Both flags are saved once, after every group is processed, so they reflect the whole
		// pass.
		CleanUtils.putPrefBoolean("key_caches_files", "run_is_check_all", scanResult.checkAll);

		AppUtils.getNamedPrefs(AppContextHolder.getContext(), "key_caches_files").edit().putBoolean("run_caches_is_check_all", scanResult.cachesCheckAll).commit();

		// The stored multiplier shrinks by a quarter each run. From the default 1.0 it becomes
		// 0.75, then 0.5625 on the next run.
		float multiplier = AppUtils.getNamedPrefs(AppContextHolder.getContext(), "key_caches_files").getFloat("mul_run_caches_custom", 1.0f);
		multiplier *= 0.75f;
		AppUtils.getNamedPrefs(AppContextHolder.getContext(), "key_caches_files").edit().putFloat("mul_run_caches_custom", multiplier).commit();

		// One value is emitted, and this method does not call onComplete.
		emitter.onNext(totalBytes);
	}
}
