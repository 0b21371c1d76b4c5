/*
 * Tests the picture browser screens. The first test registers a ContentProvider under the
 * MediaStore authority that keeps image rows in an in-memory SQLite table and inserts three rows.
 * It then checks that the pager lists them newest first, that the selected thumbnail alone carries
 * the main-colour border, and that deleting removes the shown picture from the pager and the
 * provider. The second test writes a small JPEG, answers the screen's ACTION_PICK request with its
 * file uri, and waits until the photo view has a drawable.
 */
package com.solroto.magnifier.module.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.makeramen.roundedimageview.RoundedImageView;
import com.solroto.clean.ui.clean.CleanTestFiles;
import com.xiaofan.adapter.AppAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.opip.tool.R;
import media.MediaItem;

@RunWith(RobolectricTestRunner.class)
public class PicScaleFragmentTest {
    /** The phone's media store as a device has it: image rows in a database. */
    public static final class MediaStoreRows extends ContentProvider {
        /**
         * SQLiteDatabase.create(null) makes an in-memory database tied to this provider instance,
         * so no rows survive it.
         */
        private final SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            // The column names match the MediaStore columns the test inserts with and the screen
            // queries.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Projection, selection and sort order pass straight through, so the order the screen
            // asks for decides the list order; grouping is not used.
            return db.query("images", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The returned uri is the table uri with the new row id appended.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // The selection is ignored: the row id comes from the last path segment of the uri, so
            // only a uri ending in a row id removes anything.
            return db.delete("images", "_id = ?", new String[]{uri.getLastPathSegment()});
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change no rows and report 0.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    private static void settle() {
        // Runs main-thread work due within the next 100 ms, including delayed posts, not only what
        // is ready now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Reads the pager adapter's list and maps each MediaItem to its path.
     */
    private static List<String> shown(ViewPager2 pager) {
        List<String> paths = new ArrayList<>();
        for (Object item : ((AppAdapter) pager.getAdapter()).getData()) {
            paths.add(((MediaItem) item).path);
        }
        return paths;
    }

    private static int border(RecyclerView thumbnails, int position) {
        // The holder must be bound at that position; findViewHolderForAdapterPosition returns null
        // otherwise, and this throws.
        return ((RoundedImageView) thumbnails.findViewHolderForAdapterPosition(position).itemView).getBorderColor();
    }

    @Test
    public void photosAreShownNewestFirstAndTheShownOneIsDeleted() {
        // Registered before the activity is built so the screen's first query reaches these rows.
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (String name : new String[]{"a", "c", "b"}) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DATA, "/sdcard/DCIM/" + name + ".jpg");
            // date_added is the letter's char code: a is 97, c is 99, b is 98, so newest first is
            // c, b, a no matter the insert order.
            row.put(MediaStore.Images.Media.DATE_ADDED, (int) name.charAt(0));
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        }
        ScalePictureActivity activity = Robolectric.buildActivity(ScalePictureActivity.class).setup().get();
        settle();
        ViewPager2 pager = activity.findViewById(R.id.vpPhoto);
        RecyclerView thumbnails = activity.findViewById(R.id.rvThumbnail);
        assertEquals(Arrays.asList("/sdcard/DCIM/c.jpg", "/sdcard/DCIM/b.jpg", "/sdcard/DCIM/a.jpg"), shown(pager));
        assertEquals(View.GONE, activity.findViewById(R.id.tvEmpty).getVisibility());
        int mainColor = activity.getColor(R.color.main_color);
        // On opening, the first thumbnail has the border.
        assertEquals(mainColor, border(thumbnails, 0));

        // Clicking the third thumbnail (a.jpg) must move the pager there and move the border from
        // 0 to 2.
        thumbnails.findViewHolderForAdapterPosition(2).itemView.performClick();
        settle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(0, border(thumbnails, 0));
        assertEquals(mainColor, border(thumbnails, 2));

        // Deleting removes the shown a.jpg, leaving c and b, and the selection lands on position
        // 1, the new last item.
        activity.findViewById(R.id.tvDel).performClick();
        settle();
        assertEquals(Arrays.asList("/sdcard/DCIM/c.jpg", "/sdcard/DCIM/b.jpg"), shown(pager));
        assertEquals(mainColor, border(thumbnails, 1));
        try (Cursor left = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // Two rows left shows the deletion reached the content resolver, not only the list.
            assertEquals(2, left.getCount());
        }
    }

    @Test
    public void pickedPictureIsShown() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40 by 30 JPEG at quality 90 is enough for the view to decode.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ScalePicV2Activity activity = Robolectric.buildActivity(ScalePicV2Activity.class).setup().get();
        activity.findViewById(R.id.pick).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The result carries the file uri as its data, as a picker's result would.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ImageView photoView = activity.findViewById(R.id.photoView);
        // Polls until the drawable is set instead of asserting at once.
        CleanTestFiles.waitFor(() -> photoView.getDrawable() != null);
        assertNotNull(photoView.getDrawable());
    }
}
