/*
 * Shows a full-screen cleaning animation for a size passed in the launch intent, then hands off to
 * a finish screen. A static start method launches it in a cleared new task. onCreate binds the
 * views, loads two Lottie animations, shows the size, and starts both animations along with a
 * chain of background fades. The top animation carries a CleanAnimUpdateListener, and
 * onCleanAnimationUpdate counts the displayed size down as its fraction advances. When that
 * animation ends, cleanComplete records the clean, posts EventBus events, opens
 * NewCleanFinishPlusActivity with the size and unit, and finishes.
 */
package com.solroto.clean.ui.clean.activity;

import util.AppUtil;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.bridedex.AppPrefs;
import app.bridedex.EmptyAnimatorListener;
import app.bridedex.StatusBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import scan.ScanFinishEvent;

import cn.opip.tool.R;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.LogUtils;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.widget.FuturaRoundTextView;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.HashMap;

import module.CleanModule;

import util.AppUtils;
import util.TypedConfig;

import suggest.SuggestEvent;
import app.anim.CleanAnimUpdateListener;

/**
 * 外部打开清理页面
 *
 */
public class SuperCleanActivity extends AppCompatActivity {
    /**
     * Intent extra holding the size to show, as an int; both start overloads write it, and
     * onCreate reads it with 52 as the fallback.
     */
    private static final String INTENT_KEY_SIZE = "clean_size";

    @BindView(R.id.tv_back)
    public TextView tv_back;
    @BindView(R.id.iv_clean_bg01)
    public TextView iv_clean_bg01;
    @BindView(R.id.iv_clean_bg02)
    public TextView iv_clean_bg02;
    @BindView(R.id.iv_clean_bg03)
    public TextView iv_clean_bg03;
    @BindView(R.id.view_lottie_bottom)
    public LottieAnimationView view_lottie_bottom;
    @BindView(R.id.view_lottie_top)
    public LottieAnimationView view_lottie_top;
    @BindView(R.id.tv_clean_count)
    public FuturaRoundTextView tv_clean_count;
    @BindView(R.id.tv_clean_unit)
    public FuturaRoundTextView tv_clean_unit;
    /**
     * Size shown on screen, set once in onCreate; the countdown reads it on each update and
     * cleanComplete forwards it to the finish screen and AppPrefs.
     */
    private int cleanTotalSize;
    private String cleanTotalUnit;
    /**
     * Set just before the animations start in onCreate; setCleanJunkOver subtracts it from the
     * time at completion.
     */
    private long startCleanTime;

    /**
     * Index into backgrounds of the first view to fade; it is reset to 2 before showColorChange,
     * so fading starts at the last of the three views.
     */
    private int fadeIndex = 2;
    private TextView[] backgrounds ;
    /**
     * Value of the isInstall extra, 0 when absent; passed unchanged to the finish screen in the
     * bundle.
     */
    private int isInstall;







    /**
     * Called from the top animation's end callbacks: it stores the clean time, notifies EventBus
     * subscribers, then opens the finish screen and closes this one.
     */
    private void cleanComplete(){
        //设置提醒清理时间间隔
        CleanModule cleanModule = CleanModule.Holder.INSTANCE;
        // Refreshes the stored clean time only when AppPrefs reports a clean is due; otherwise the
        // earlier stamp stays.
        if (AppPrefs.isNowCleanDue()) {
            AppPrefs.markCleanTimeNow();
        }
        Long now = System.currentTimeMillis();

        // Unlike the check above, this always stamps the current time under the key built from the
        // two names.
        AppUtils.getNamedPrefs(this, "caches_local_push_config").edit().putLong(AppUtil.getKey("function_clear_rubbish", "last_used_time"), now).apply();
        // A TypedConfig with type clean and count 0 goes to EventBus subscribers.
        TypedConfig config = new TypedConfig();
        config.type = "clean";
        config.count = 0;
        EventBus.getDefault().post(config);
        setCleanJunkOver();
        AppPrefs.setUsedCleanAll(true);

        ScanFinishEvent scanFinishEvent = new ScanFinishEvent();
        EventBus.getDefault().post(scanFinishEvent);
        EventBus.getDefault().post(new SuggestEvent(getString(R.string.tool_suggest_clean)));

        //设置发送参数,这个参数是用来在清理完成页面显示当前页面标题的参数
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.tool_suggest_clean));
        // The size is sent as an integer string, so 52 becomes "52"; the same string is saved to
        // AppPrefs below.
        bundle.putString("num", String.valueOf(cleanTotalSize));
        bundle.putString("unit", cleanTotalUnit);

        bundle.putBoolean("isExternalClean", true);
        bundle.putInt("isInstall", isInstall);
        AppPrefs.saveCleanStorageNum(String.valueOf(cleanTotalSize),cleanTotalUnit);
        // A failure to start the finish screen is only printed; finish still runs afterwards, so
        // this screen closes either way.
        try {
            Intent intent = new Intent();
            intent.setClass(this, NewCleanFinishPlusActivity.class);
            if ((Object) this instanceof Application) {
                //从Application启动页面需要新任务栈
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            //用这个intent把bundle传到下一个页面
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }



        finish();

    }

    /** The top animation's frame (also app.anim.CleanAnimUpdateListener kind 1): counts the cleaned size down. */
    public static void onCleanAnimationUpdate(SuperCleanActivity activity, ValueAnimator animation) {
        // 随动画进度递减显示的数字
        float progress = animation.getAnimatedFraction() * 1.5F;
        // Example: at animated fraction 0.5, progress is 0.75, so with a size of 52 the remainder
        // is 0.25 × 52. That is floored to two decimals and shown as 13.0. Because the fraction is
        // scaled by 1.5, the count reaches zero at about two thirds of the animation.
        BigDecimal remaining = new BigDecimal((1.0F - progress) * activity.cleanTotalSize);
        activity.tv_clean_count.setText(String.format("%s", remaining.setScale(2, BigDecimal.ROUND_FLOOR).floatValue()));
        activity.tv_clean_unit.setText(activity.cleanTotalUnit);
        // Past progress 0.99, which is about fraction 0.66, both labels are hidden, so the
        // negative remainders set during the last third are not visible.
        if (progress > 0.99F) {
            activity.tv_clean_unit.setVisibility(View.GONE);
            activity.tv_clean_count.setVisibility(View.GONE);
        }
    }

    /**
     * Launches with only a size, so onCreate reads isInstall as 0. NEW_TASK lets a non-activity
     * context start it, and CLEAR_TASK removes the task's existing activities first.
     */
    public static void start(Context context, int cleanSize) {
        Intent intent = new Intent(context, SuperCleanActivity.class);
        intent.putExtra(INTENT_KEY_SIZE, cleanSize);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //Activity New Task and Cleared Task
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);

    }


    /**
     * Same launch as the two-argument overload, but it also passes isInstall, which onCreate
     * stores and cleanComplete forwards.
     */
    public static void start(final Context context, int cleanSize,int isInstall) {

        LogUtils.d("isInstall-----00--- "+isInstall);
        Intent intent = new Intent(context, SuperCleanActivity.class);
        intent.putExtra(INTENT_KEY_SIZE, cleanSize);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("isInstall", isInstall);



        context.startActivity(intent);
    }





    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_clean);
        //初始化ButterKnife
        ButterKnife.bind(SuperCleanActivity.this, getWindow().getDecorView());

        StatusBarUtils.setStatusBarTransparent(this);

        if(getIntent()!=null){
            isInstall = getIntent().getIntExtra("isInstall",0);
        }

        view_lottie_bottom.clearAnimation();
        view_lottie_bottom.clearAnimation();
        // Ordered so that index 2 is iv_clean_bg03; showColorChange walks from the end of this
        // array toward its start.
        backgrounds = new TextView[]{iv_clean_bg01,iv_clean_bg02,iv_clean_bg03};

        view_lottie_bottom.setAnimation("anim/cleanbottom.json");
        view_lottie_bottom.setImageAssetsFolder("anim/cleanbottom");

        view_lottie_top.setAnimation("anim/cleantop.json");
        view_lottie_top.setImageAssetsFolder("anim/cleantop");
        LogUtils.d("isInstall-----11--- "+isInstall);
        // Both the two-argument and the one-argument end callbacks call cleanComplete; the
        // one-argument version first hides the count and unit labels.
        view_lottie_top.addAnimatorListener(new EmptyAnimatorListener(){
            @Override
            public void onAnimationStart(Animator animator, boolean isReverse) {
                if(isInstall == 2 || isInstall == 1){

                }else{
                    LogUtils.d("isInstall----33---- "+isInstall);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator, boolean isReverse) {
                if(isInstall == 2){

                }else if(isInstall == 1){

                }

                cleanComplete();
            }


            @Override
            public void onAnimationEnd(Animator animator) {
                tv_clean_count.setVisibility(View.GONE);
                tv_clean_unit.setVisibility(View.GONE);

                if(isInstall == 2 || isInstall == 1){

                }else{
                    LogUtils.d("isInstall----44---- "+isInstall);
                }

                // 结束清理动画
                cleanComplete();
            }

            @Override
            public void onAnimationStart(Animator animator) {
                LogUtils.d("isInstall----22---- "+isInstall);
                if(isInstall == 2 || isInstall == 1){

                }else{
                    LogUtils.d("isInstall----22---- "+isInstall);
                }
            }

        });

        // 开始清理计时
        startCleanTime = System.currentTimeMillis();

        //更新数字
        int size = getIntent().getIntExtra(INTENT_KEY_SIZE, 52);
        // The unit is fixed to MB, and the size comes from the intent extra or 52.
        String unit = "MB";
        cleanTotalUnit = unit;
        cleanTotalSize = size;
        tv_clean_count.setText(String.valueOf(size));
        tv_clean_unit.setText(cleanTotalUnit);
        // 加载上下动画
        view_lottie_top.addAnimatorUpdateListener(new CleanAnimUpdateListener(this, 1));
        // Each animation is started only if it is not already running.
        if (!view_lottie_bottom.isAnimating()) {
            view_lottie_bottom.playAnimation();
        }
        if (!view_lottie_top.isAnimating()) {
            view_lottie_top.playAnimation();
        }
        fadeIndex = 2;
        showColorChange(backgrounds,fadeIndex);


    }






    /**
     * Clears view animations on both Lottie views before the base teardown; the null checks skip
     * fields that are not set.
     */
    @Override
    public void onDestroy() {
        if (view_lottie_bottom != null) {
            view_lottie_bottom.clearAnimation();
        }
        if (view_lottie_top != null) {
            view_lottie_top.clearAnimation();
        }
        super.onDestroy();
    }

    /**
     * The back key does nothing here, so the screen closes through the finish call in
     * cleanComplete.
     */
    @Override
    public void onBackPressed() {

    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Computes the milliseconds since startCleanTime and puts them into a local map under
     * cleaning_time.
     */
    public void setCleanJunkOver() {
        long cleanCostTime = System.currentTimeMillis() - startCleanTime;
        HashMap<String, Object> hashMap = new HashMap<String, Object>();hashMap.put("cleaning_time", cleanCostTime);
    }


    /**
     * Fades the background of backgrounds[index] to alpha 0 over one second, then recurses with index - 1.
     * It acts only when there are exactly three views and 0 < index <= 2.
     */
    public void showColorChange(TextView backgrounds[],int index){
        if(backgrounds.length == 3){
            if(index<=2 && index>0){
                Drawable background = backgrounds[index].getBackground();

                // Animates the alpha of the view's own background drawable from its current value
                // to 0.
                ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(background,PropertyValuesHolder.ofInt("alpha", 0));
                anim.setTarget(background);

                anim.setDuration(1000);
                if (!anim.isRunning()) {
                    anim.start();
                }
                anim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }
                    @Override
                    public void onAnimationEnd(Animator animation) {

                        // Starting from 2, this fades iv_clean_bg03 and then iv_clean_bg02; the
                        // call with index 0 fails the range check, so iv_clean_bg01 keeps its
                        // background.
                        showColorChange(backgrounds, index - 1);
                    }
                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            }

        }
    }
}
