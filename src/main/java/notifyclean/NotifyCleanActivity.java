/*
 * Routes to the notification clean: onCreate opens the detail screen if
 * NotifyCleanService.isEnabled is true, else the guide, then finishes so this screen never stays
 * on the back stack.
 */
package notifyclean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solroto.clean.tool.notify.NotifyCleanService;
import com.solroto.clean.tool.notify.activity.NotifyCleanDetailActivity;
import com.solroto.clean.tool.notify.activity.NotifyCleanGuideActivity;

/**
 * Notification clean (通知栏清理): opens the clean when it has notification access, else its guide.
 */
public class NotifyCleanActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, NotifyCleanActivity.class);
        if (!(context instanceof Activity)) {
            // A non-Activity context, such as the application, cannot start an activity without a
            // new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, NotifyCleanService.isEnabled(this) ? NotifyCleanDetailActivity.class : NotifyCleanGuideActivity.class));
        finish();
    }
}
