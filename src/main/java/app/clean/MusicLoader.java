/*
 * Reads every row of the MediaStore external audio table through the presenter's activity, turning
 * each row with a file path into a MusicInfoBean with name, size, path and a minutes-and-seconds
 * label. Each bean goes into presenter.musicList and its File into presenter.selectedFiles; both
 * are only appended to, so loading twice duplicates entries. The list is then sorted by label in
 * descending order, and one empty string followed by completion tells the subscriber the data is
 * ready on the presenter.
 */
package app.clean;

import android.database.Cursor;
import android.provider.MediaStore;

import com.solroto.clean.ui.main.bean.MusicInfoBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.Collections;

public class MusicLoader implements ObservableOnSubscribe<String> {

    public final MusicManagePresenter presenter;

    public MusicLoader(MusicManagePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // Only these columns come back from the query; getColumnIndexOrThrow throws
        // IllegalArgumentException for any name outside them.
        String[] columns = new String[]{
                MediaStore.Audio.Media._ID,// 音乐 id
                MediaStore.Audio.Media.DISPLAY_NAME,// 音乐文件名
                MediaStore.Audio.Media.TITLE,// 音乐标题
                MediaStore.Audio.Media.DURATION,// 音乐时长
                MediaStore.Audio.Media.ARTIST,// 艺术家
                MediaStore.Audio.Media.ALBUM, // 专辑
                MediaStore.Audio.Media.YEAR, // 年代
                MediaStore.Audio.Media.MIME_TYPE, // 类型
                MediaStore.Audio.Media.SIZE, // 大小
                MediaStore.Audio.Media.DATA, // 文件路径
        };
        Cursor cursor = presenter.activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);
        try {
            while (cursor.moveToNext()) {
                int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                // A row without a file path has no file to list.
                if (data == null) {
                    continue;
                }
                int musicId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                File file = new File(data);
                presenter.selectedFiles.add(file);
                MusicInfoBean entity = new MusicInfoBean();
                entity.id = musicId;
                entity.name = file.getName();
                // File.length gives 0 when the file isn't there, so a stale row shows zero size.
                entity.size = file.length();
                entity.path = file.getPath();
                // Example: 125500 ms rounds to 126 seconds, shown as 02''06'; the rounding comes
                // before the split, so 59600 ms shows as 01''00'.
                long minutes = Math.round(duration / 1000.0f) / 60;
                long seconds = Math.round(duration / 1000.0f) % 60;
                String minute = minutes + "";
                // Pads to two digits only; a track of 100 minutes or more gets three.
                if(minutes < 10){
                    minute = "0" + minute;
                }
                minute += "''";
                String second = seconds + "";
                if(seconds < 10){
                    second = "0" + second;
                }
                second += "'";
                entity.time = minute + second;
                presenter.musicList.add(entity);
            }
        } finally {
            // A failure while closing is printed rather than thrown, so it can't replace an
            // exception from the loop.
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The labels compare as strings, which follows duration only while minutes stay two
        // digits: in this descending order 100''00' sorts after 99''59'.
        Collections.sort(presenter.musicList, MusicTimeComparator.instance);
        emitter.onNext("");
        emitter.onComplete();
    }
}
