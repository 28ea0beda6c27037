/*
 * Base fragment that inflates its layout through data binding, reports view model errors to the
 * host activity and runs subclass hooks in a fixed order once its view exists. It keeps Rx
 * subscriptions and a lazily built loading dialog, and onDestroy clears both. It can also merge a
 * map of values into its arguments. DaggerFragment injects factory when the fragment attaches.
 */
package com.quarefen.mediaplayers.base.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import com.quarefen.mediaplayers.base.viewmodel.BaseViewModel;
import com.quarefen.mediaplayers.customview.ViewController;
import com.quarefen.mediaplayers.di.viewmodel.ViewModelProviderFactory;
import com.quarefen.mediaplayers.utils.extension.FragmentExtensionsKt;
import dagger.android.support.DaggerFragment;
import io.reactivex.disposables.CompositeDisposable;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Inject;

public abstract class BaseFragment extends DaggerFragment {

    @Inject
    public ViewModelProviderFactory factory;

    /**
     * Not set by this class; a caller must pass it through setViewController, or
     * getViewControllers returns null.
     */
    public ViewController viewController;

    private final CompositeDisposable rxCompositeDisposable = new CompositeDisposable();

    private Dialog loadingDialog;

    public abstract int getLayoutId();

    public abstract BaseViewModel getViewModel();

    public abstract void initView();

    public abstract void subscribeLiveData();

    public abstract boolean backPressed();

    public void initListener() {
    }

    public void loadData() {
    }

    public void backFromAddFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, getLayoutId(), container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity is cast, so a host that does not implement ServerErrorListener throws
        // ClassCastException here; BaseActivity implements it.
        getViewModel().setServerErrorListener((ServerErrorListener) getActivity());
        // Order: initView, initListener, subscribeLiveData, then loadData, so views, listeners and
        // observers exist before data loading starts.
        initView();
        initListener();
        subscribeLiveData();
        loadData();
    }

    @Override
    public void onDestroy() {
        // clear cancels the current subscriptions but, unlike dispose, leaves the container able
        // to take later additions.
        rxCompositeDisposable.clear();
        hideLoading();
        super.onDestroy();
    }

    public ViewModelProviderFactory getFactory() {
        return factory;
    }

    public ViewController getViewControllers() {
        return viewController;
    }

    public void setViewController(ViewController viewController) {
        this.viewController = viewController;
    }

    public CompositeDisposable getRxCompositeDisposable() {
        return rxCompositeDisposable;
    }

    /**
     * Merges into any existing arguments: keys already present are overwritten, others are kept.
     * setArguments throws IllegalStateException once the fragment is added and its state is saved.
     */
    public void setData(HashMap<String, ?> data) {
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        for (Map.Entry<String, ?> entry : data.entrySet()) {
            FragmentExtensionsKt.put(arguments, entry.getKey(), entry.getValue());
        }
        setArguments(arguments);
    }

    /**
     * Null when the fragment is detached or its host is not a BaseActivity.
     */
    @Nullable
    public BaseActivity<?, ?> getBaseActivity() {
        return getActivity() instanceof BaseActivity ? (BaseActivity<?, ?>) getActivity() : null;
    }

    @Nullable
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * The dialog is built once, on the first call that has a context, then reused. The user cannot
     * cancel it, so only hideLoading or onDestroy closes it. Without a context and no earlier
     * dialog, nothing is shown.
     */
    public void showLoading() {
        if (loadingDialog == null && getContext() != null) {
            loadingDialog = new Dialog(getContext());
            loadingDialog.setContentView(new ProgressBar(getContext()));
            loadingDialog.setCancelable(false);
        }
        if (loadingDialog != null) loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }
}
