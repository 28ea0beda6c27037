/*
 * Shows a policy page bundled in the app's assets inside a WebView, with wide viewport and
 * overview mode so the page fits the screen. Back press and the left image both return through
 * viewControllers, while data loading and LiveData subscriptions are left empty.
 */
package com.quarefen.mediaplayers.ui.policy

import android.webkit.WebView
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider

import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.base.ui.BasePlayerFragment
import com.quarefen.mediaplayers.databinding.FragmentPolicyBinding

class PolicyFragment : BasePlayerFragment<FragmentPolicyBinding, PolicyViewModel>() {

  private lateinit var viewModel: PolicyViewModel
  private val layoutId: Int = R.layout.fragment_policy

  override fun backPressed(): Boolean {
    viewControllers.backFromAddFragment()
    return false
  }

  override fun getLayoutId(): Int {
    return layoutId
  }

  override fun getViewModel(): PolicyViewModel {
    // Obtained through the injected factory and scoped to this fragment, so the same instance
    // survives configuration changes.
    viewModel = ViewModelProvider(this, factory).get(PolicyViewModel::class.java)
    return viewModel
  }

  override fun initView() {
    initWebView()
  }

  private fun initWebView() {
    requireView().findViewById<WebView>(R.id.wv_policy).settings.apply {
      javaScriptEnabled = true
      loadWithOverviewMode = true
      useWideViewPort = true
    }
    // Settings are applied before loading so the asset page's scripts can run.
    requireView().findViewById<WebView>(R.id.wv_policy).loadUrl("file:///android_asset/policy/policy_en.html")
  }

  override fun initListener() {
    super.initListener()

    requireView().findViewById<ImageView>(R.id.imv_left).setOnClickListener {
      viewControllers.backFromAddFragment()
    }
  }

  override fun loadData() {
  }

  override fun subscribeLiveData() {
  }
}
