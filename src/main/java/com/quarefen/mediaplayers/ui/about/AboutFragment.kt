/*
 * Shows an about screen with a version label, a back button and a link that opens the policy
 * screen on top of it. The base class is handed the layout and view model through the overridden
 * hooks. initView fills in the version text, and initListener wires the two taps. The policy
 * screen is added, not swapped in, inside the controller's shared container, and the controller's
 * added-fragment list and current fragment are updated to match.
 */
package com.quarefen.mediaplayers.ui.about

import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.base.ui.BaseFragment
import com.quarefen.mediaplayers.base.ui.BasePlayerFragment
import com.quarefen.mediaplayers.databinding.FragmentAboutBinding
import com.quarefen.mediaplayers.ui.policy.PolicyFragment

class AboutFragment : BasePlayerFragment<FragmentAboutBinding, AboutViewModel>() {
    private val layoutId = R.layout.fragment_about
    private lateinit var viewModel: AboutViewModel

    override fun getLayoutId(): Int = layoutId

    override fun getViewModel(): AboutViewModel {
        // Each call builds the view model through the inherited factory, scoped to this fragment,
        // and keeps it in the field.
        viewModel = ViewModelProvider(this, factory)[AboutViewModel::class.java]
        return viewModel
    }

    override fun backPressed(): Boolean {
        viewControllers.backFromAddFragment()
        return false
    }

    override fun loadData() {
    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_version).text =
            getString(R.string.splash_version, "1.0.24")
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<ImageView>(R.id.imv_left).setOnClickListener {
            viewControllers.backFromAddFragment()
        }

        requireView().findViewById<TextView>(R.id.tv_policy).setOnClickListener {
            val viewController = viewControllers
            val fragmentTransaction =
                viewController.fragmentManager.beginTransaction()
            // The same animation is passed for both enter and exit.
            fragmentTransaction.setCustomAnimations(R.anim.trans_right_in, R.anim.trans_right_in)

            // Any exception from reflective creation yields null, and the tap then does nothing.
            val fragment: BaseFragment? = try {
                PolicyFragment::class.java.newInstance()
            } catch (ex: Exception) {
                null
            }

            if (fragment != null) {
                // The controller is handed over before the fragment is added, so the new screen
                // shares the same navigation state.
                fragment.viewController = viewController
                fragmentTransaction.add(
                    viewController.containerId, fragment,
                    PolicyFragment::class.java.simpleName
                ).commitAllowingStateLoss()

                // These two lines update the controller only after the commit has been queued.
                viewController.listAddFragment.add(fragment)
                viewController.currentFragment = fragment
            }
        }
    }

    override fun subscribeLiveData() {
    }
}
