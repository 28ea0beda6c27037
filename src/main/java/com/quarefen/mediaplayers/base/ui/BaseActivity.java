/*
 * Base activity that wires dependency injection, data binding, a fragment controller and error
 * reporting before handing control to subclass hooks. onCreate injects, sets the content view,
 * makes this activity its view model's error listener and creates the ViewController. It then
 * calls initView, subscribeLiveData and loadData in that order. Errors and messages from the view
 * model end in a short toast and, when asked, finish the activity.
 */
package com.quarefen.mediaplayers.base.ui;

import android.os.Bundle;
import android.widget.Toast;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quarefen.mediaplayers.base.dialog.BaseConfirmDialog;
import com.quarefen.mediaplayers.base.viewmodel.BaseViewModel;
import com.quarefen.mediaplayers.customview.ViewController;
import com.quarefen.mediaplayers.di.viewmodel.ViewModelProviderFactory;
import dagger.android.AndroidInjection;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel> extends AppCompatActivity
        implements ServerErrorListener {

    @Inject
    public ViewModelProviderFactory factory;

    private final CompositeDisposable rxCompositeDisposable = new CompositeDisposable();

    private ViewController viewControllers;

    public abstract int getLayoutId();

    public abstract V getViewModel();

    public abstract int getContainerId();

    public abstract void initView();

    public abstract void loadData();

    public abstract void subscribeLiveData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so factory is already set while the subclass
        // hooks below run.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, getLayoutId());
        getViewModel().setServerErrorListener(this);
        viewControllers = new ViewController(getSupportFragmentManager(), getContainerId());
        initView();
        subscribeLiveData();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // dispose, unlike clear, also disposes at once any disposable added afterwards, matching a
        // container that is not reused after destruction.
        rxCompositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        BaseFragment current = viewControllers.getCurrentFragment();
        // Back reaches the system only when the back stack has entries, no current fragment
        // exists, or the current fragment's backPressed returns true; a fragment returning false
        // keeps the press.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0 || current == null || current.backPressed()) {
            super.onBackPressed();
        }
    }

    public ViewController getViewControllers() {
        return viewControllers;
    }

    public CompositeDisposable getRxCompositeDisposable() {
        return rxCompositeDisposable;
    }

    public void showConfirmMessage(@StringRes int message) {
        showConfirmMessage(message, null);
    }

    /**
     * onOk may be null, as the one-argument overload passes it.
     */
    public void showConfirmMessage(@StringRes int message, Function0<Unit> onOk) {
        BaseConfirmDialog.Companion.newInstance(getString(message), onOk)
                .show(getSupportFragmentManager(), BaseConfirmDialog.class.getSimpleName());
    }

    @Override
    public void handleError(String title, Throwable throwable, Boolean isFinish) {
        // Example: a throwable with message "timeout" and title "Error" shows "timeout"; a null
        // throwable or a null message falls back to the title.
        handleShowMessage(throwable != null && throwable.getMessage() != null ? throwable.getMessage() : title, isFinish);
    }

    @Override
    public void handleShowMessage(String message, Boolean isFinish) {
        // Null or empty messages show nothing; a null isFinish counts as false, so only an
        // explicit true finishes the activity.
        if (message != null && !message.isEmpty()) Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        if (Boolean.TRUE.equals(isFinish)) finish();
    }
}
