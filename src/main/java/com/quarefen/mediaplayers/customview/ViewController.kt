/*
 * Keeps a stack of fragments shown in one container, tracked in listAddFragment with
 * currentFragment as its top. Forward navigation either adds a new fragment over the others or
 * replaces all of them. The back methods remove fragments from the top, or down to the first, and
 * show the one left. Each new fragment gets the optional data map and this controller before its
 * transaction commits with state loss allowed. The equalizer fragment goes through the fragment
 * manager's back stack and is not put in the list.
 */
package com.quarefen.mediaplayers.customview

import android.media.audiofx.Equalizer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.base.ui.BaseFragment
import com.quarefen.mediaplayers.ui.home.HomeFragment

class ViewController(
    var fragmentManager: FragmentManager,
    var containerId: Int) {
    /**
     * Stack in display order: index 0 is the base, and the last entry is on top, matching
     * currentFragment after each push or pop.
     */
    var listAddFragment: MutableList<BaseFragment> = ArrayList()
    var currentFragment: BaseFragment? = null
    var equalizerFragment: Fragment? = null

    fun addEqualizerFragment(equalizerFragment: Fragment) {
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.trans_right_in, R.anim.trans_right_out,
            R.anim.trans_right_in, R.anim.trans_right_out
        )
        // Tagged with Equalizer's simple name and put on the back stack, so popping the back stack
        // removes it without touching this controller's list.
        fragmentTransaction.add(containerId, equalizerFragment, Equalizer::class.java.simpleName)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Reified T lets this inline function build T through its no-argument constructor. If that
     * throws, fragment stays null and nothing is added, tracked or committed.
     */
    inline fun <reified T: BaseFragment> addFragment(
        data: HashMap<String, *>? = null,
        hasAnimation: Boolean = true) {
        val fragmentTransaction = fragmentManager.beginTransaction()
        if (hasAnimation) fragmentTransaction.setCustomAnimations(
            R.anim.trans_right_in,
            R.anim.trans_right_in
        )
        else fragmentTransaction.setCustomAnimations(R.anim.animation_none, R.anim.animation_none)
        var fragment: BaseFragment? = null
        try {
            fragment = T::class.java.newInstance()
        } catch (e: Exception) {
        }

        if (fragment != null) {
            if (data != null) fragment.setData(data)

            fragment.setViewController(this)
            fragmentTransaction
                .add(containerId, fragment, T::class.java.simpleName)
                .commitAllowingStateLoss()
            // The new fragment is pushed on top, while the ones below stay in the container.
            listAddFragment.add(fragment)
            currentFragment = fragment
        }
    }

    inline fun <reified T: BaseFragment> replaceFragment(
        data: HashMap<String, Any>? = null,
        hasAnimation: Boolean = true) {
        val fragmentTransaction = fragmentManager.beginTransaction()
        if (hasAnimation) fragmentTransaction.setCustomAnimations(
            R.anim.trans_right_in,
            R.anim.trans_left_out
        )
        else fragmentTransaction.setCustomAnimations(R.anim.animation_none, R.anim.animation_none)
        var fragment: BaseFragment? = null
        try {
            fragment = T::class.java.newInstance()
        } catch (e: Exception) {
        }

        if (fragment != null) {
            if (data != null) fragment.setData(data)
            fragment.setViewController(this)
            fragmentTransaction
                .replace(containerId, fragment, T::class.java.simpleName)
                .commitAllowingStateLoss()
            // Replace removes every fragment in the container, so the stack is reset to just the
            // new one.
            listAddFragment.clear()
            listAddFragment.add(fragment)
            currentFragment = fragment
        }
    }

    fun backFromAddFragment(data: HashMap<String, Any>? = null) {
        // Needs at least two entries so that a fragment stays below the one removed; for example,
        // [Home, A, B] drops B and shows A.
        if (listAddFragment.size < 2) return
        listAddFragment.removeAt(listAddFragment.size - 1)
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.trans_right_out,
            R.anim.trans_right_out
        )
        if (currentFragment != null) fragmentTransaction.remove(currentFragment!!)
        currentFragment = listAddFragment.last()
        if (currentFragment != null) {
            if (data != null) currentFragment!!.setData(data)
            currentFragment!!.setViewController(this)
            fragmentTransaction.show(currentFragment!!)
        }
        fragmentTransaction
            .commitAllowingStateLoss()
        // The revealed fragment's hook is called after the transaction is queued, and commit runs
        // asynchronously, so the removal may not have happened yet.
        currentFragment?.backFromAddFragment()
    }

    fun backToHomeFragment(data: HashMap<String, Any>? = null) {
        // With two or more entries it pops down to whatever fragment is first; otherwise it
        // replaces the container with a new HomeFragment.
        if (listAddFragment.size >= 2) {
            removeAllFragmentExceptFirst(data)
        } else {
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(
                R.anim.trans_right_in,
                R.anim.trans_left_out,
            )
            var fragment: BaseFragment? = null
            try {
                fragment = HomeFragment::class.java.newInstance()
            } catch (e: Exception) {
            }
            if (fragment != null) {
                if (data != null) fragment.setData(data)
                fragment.setViewController(this)
                fragmentTransaction.replace(
                    containerId, fragment,
                    HomeFragment::class.java.simpleName
                ).commitAllowingStateLoss()
                listAddFragment.clear()
                listAddFragment.add(fragment)
                currentFragment = fragment
            }
        }
    }

    fun removeAllFragmentExceptFirst(data: HashMap<String, Any>? = null) {
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.trans_right_out,
            R.anim.trans_right_out
        )
        if (listAddFragment.size < 2) return
        // Removes from the top down to index 1 in one transaction; for example, [Home, A, B]
        // becomes [Home].
        for (i in listAddFragment.size - 1 downTo 1) {
            fragmentTransaction.remove(listAddFragment[i])
        }
        val firstFragment = listAddFragment[0]
        listAddFragment.clear()
        listAddFragment.add(firstFragment)
        currentFragment = firstFragment
        if (currentFragment != null) {
            if (data != null) currentFragment!!.setData(data)
            currentFragment!!.setViewController(this)
            fragmentTransaction.show(currentFragment!!).commitAllowingStateLoss()
        }
    }

    /**
     * Unlike the reified version, newInstance is not caught here, so a class without an accessible
     * no-argument constructor throws to the caller.
     */
    fun addFragment(clazz: Class<out BaseFragment>, data: HashMap<String, *>? = null) {
        val fragment = clazz.newInstance()
        if (data != null) fragment.setData(data)
        fragment.setViewController(this)
        fragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.trans_right_in, R.anim.trans_right_in)
            .add(containerId, fragment, clazz.simpleName)
            .commitAllowingStateLoss()
        listAddFragment.add(fragment)
        currentFragment = fragment
    }

    /**
     * Both aliases forward to the Class-based addFragment; showFragment only swaps the argument
     * order.
     */
    fun startFragment(clazz: Class<out BaseFragment>, data: HashMap<String, *>? = null) = addFragment(clazz, data)

    fun showFragment(data: HashMap<String, *>, clazz: Class<out BaseFragment>) = addFragment(clazz, data)
}
