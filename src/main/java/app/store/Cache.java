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
    public static final String DATABASE_NAME = "app_path.db";
    public static final Handler handler = new Handler(Looper.getMainLooper());
    private AppPathDataBase database;

    public void init(Context context) {
        getDatabase(context);
    }

    public synchronized AppPathDataBase getDatabase(Context context) {
        if (database == null) {
            database = Room.databaseBuilder(context.getApplicationContext(), AppPathDataBase.class, DATABASE_NAME)
                    .createFromAsset("databases/" + DATABASE_NAME)
                    .build();
        }
        return database;
    }
}
