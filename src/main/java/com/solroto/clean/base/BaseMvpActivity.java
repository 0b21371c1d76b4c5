/*
 * Base for presenter-backed screens, with mPresenter assigned by the subclass. onCreate fixes the
 * order: layout, view binding, injection, presenter attach, then the two subclass hooks. The
 * presenter attached in onCreate is detached in onDestroy, and mContext is simply this activity.
 */
package com.solroto.clean.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import di.ActivityComponent;
import mvp.MvpPresenter;
import mvp.MvpView;

/**
 * Base of the screens with a presenter: sets the layout, binds the views, injects and attaches
 * the presenter, then calls onViewCreated and initView in that order.
 */
public abstract class BaseMvpActivity<P extends MvpPresenter> extends RxAppCompatActivity implements MvpView {
    public P mPresenter;
    public Context mContext;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void inject(ActivityComponent activityComponent);

    public abstract void netError();

    public void onViewCreated() {
    }

    public Activity getActivity() {
        return this;
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras, which is how startActivity(Class) uses
        // it.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must exist before ButterKnife.bind, which looks up views in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Injection runs before the null check, so a presenter assigned in inject is attached. One
        // left null skips both attach and the detach in onDestroy.
        inject(new ActivityComponent());
        if (mPresenter != null) {
            mPresenter.attach(this);
        }
        // Both hooks run after attach, so they may use mPresenter.
        onViewCreated();
        initView();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // Detach happens before super.onDestroy, pairing with the attach in onCreate.
            mPresenter.detach();
        }
        super.onDestroy();
    }
}
