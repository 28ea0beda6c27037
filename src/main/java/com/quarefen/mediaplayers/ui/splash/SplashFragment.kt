/*
 * Shows a splash screen and then moves on to Home. When the view is initialised it loads the GIF
 * background and the version label, then starts a timer. When the timer fires, a new HomeFragment
 * replaces this fragment in the container owned by the shared ViewController, and it becomes the
 * only fragment that controller tracks.
 */
package com.quarefen.mediaplayers.ui.splash

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.base.ui.BasePlayerFragment
import com.quarefen.mediaplayers.customview.ViewController
import com.quarefen.mediaplayers.databinding.FragmentSplashBinding
import com.quarefen.mediaplayers.ui.home.HomeFragment
import com.quarefen.mediaplayers.utils.extension.completableTimer
import com.quarefen.mediaplayers.utils.extension.loadImageAsGif
import com.quarefen.mediaplayers.utils.extension.visible
import com.quarefen.mediaplayers.utils.extension.loadAnimation

class SplashFragment :  BasePlayerFragment<FragmentSplashBinding, SplashViewModel>(){

    private lateinit var viewModel: SplashViewModel

    override fun getLayoutId(): Int = R.layout.fragment_splash

    override fun getViewModel(): SplashViewModel {
        // Builds the view model through the factory supplied by the base class and keeps it in the
        // field, so later calls in this fragment reuse the same instance.
        viewModel = ViewModelProvider(this, factory).get(SplashViewModel::class.java)
        return viewModel
    }

    /**
     * The logo is set first, and only then is the timer started, so the splash content is in place
     * before the delay begins.
     */
    override fun initView() {
        showLogo()
        goToNextScreen()
    }

    override fun loadData() {
    }

    override fun subscribeLiveData() {
    }

    override fun backPressed(): Boolean  = true

    /**
     * Go to next Home screen
     */
    private fun goToNextScreen(){
        // The navigation block runs only after the durationDelay of 3000 given to completableTimer
        // has passed.
        completableTimer({
            val controllers: ViewController = viewControllers
            val transaction = controllers.fragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.trans_right_in, R.anim.trans_left_out)
            var fragment: HomeFragment? = null
            try {
                fragment = HomeFragment::class.java.newInstance()
            } catch (e: Exception) {
                // a failed instantiation leaves the splash screen in place
            }
            fragment?.let { homeFragment ->
                homeFragment.setViewController(controllers)
                // The fragment is tagged with its simple class name, "HomeFragment"; committing
                // while allowing state loss lets the switch go ahead even if the timer fires after
                // the host state was saved.
                transaction.replace(controllers.containerId, homeFragment, HomeFragment::class.java.simpleName)
                    .commitAllowingStateLoss()
                // Clearing the list before adding Home leaves Home as the single tracked fragment,
                // so the splash screen is no longer counted as open.
                controllers.listAddFragment.clear()
                controllers.listAddFragment.add(homeFragment)
                controllers.currentFragment = homeFragment
            }

        }, durationDelay = 3000)
    }

    /**
     * Shows the splash image and the application version
     */
    private fun showLogo(){
        // Both lookups force-unwrap view, so this must run only after the fragment's view has been
        // created.
        val logoImageView = view!!.findViewById<ImageView>(R.id.imv_bg)
        logoImageView.loadImageAsGif(requireContext(), R.drawable.image_splash)
        view!!.findViewById<TextView>(R.id.tv_version).text = getString(R.string.splash_version, "1.0.24")
    }


    /**
     * Load Animation for logo Application
     */
    private fun View.loadSplash(){
        // Makes the receiver visible first, then applies the fade-in animation.
        visible()
        loadAnimation(requireContext(), R.anim.fade_in)
    }


}
