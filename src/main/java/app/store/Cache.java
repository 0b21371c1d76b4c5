package app.store;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.room.Room;

import com.solroto.clean.room.clean.AppPathDataBase;

/**
 * The app-wide cache held by AppContextHolder.store: the app path database, which ships in the
 * assets and is opened once.
 */
public class Cache {
    /**
     * The same name serves as the database file and as the asset it comes from,
     * "databases/app_path.db".
     */
    private static final String DATABASE_NAME = "app_path.db";
    public static final Handler handler = new Handler(Looper.getMainLooper());
    private AppPathDataBase database;

    /**
     * Opens this app's database; the app calls it once at start.
     */
    public synchronized void init(Context context) {
        // Room copies the asset only when no database file exists yet.
        database = Room.databaseBuilder(context.getApplicationContext(), AppPathDataBase.class, DATABASE_NAME)
                .createFromAsset("databases/" + DATABASE_NAME)
                .build();
    }

    public synchronized AppPathDataBase getDatabase(Context context) {
        // If init was never called, the database is opened here. The lock makes two threads open
        // it only once.
        if (database == null) {
            init(context);
        }
        return database;
    }
}
