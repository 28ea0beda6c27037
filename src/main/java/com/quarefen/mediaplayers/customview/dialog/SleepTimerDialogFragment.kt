/*
 * Shows a sleep-timer picker whose seek bar runs from 0 to 120 minutes in 5-minute steps.
 * Confirming saves the choice through its own view model and passes it to the activity-scoped
 * MainPlayersViewModel to create the scheduled work. getViewModel assigns both view models, so it
 * must run before initData, initListener or subscribeLiveData use them. The value from loadData
 * comes back through sleepTimerLiveData into setTimer.
 */
package com.quarefen.mediaplayers.customview.dialog

import android.widget.SeekBar

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.base.dialog.BaseDialog
import com.quarefen.mediaplayers.databinding.DialogFragmentSleepTimerBinding
import com.quarefen.mediaplayers.ui.main.MainPlayersViewModel
import com.quarefen.mediaplayers.utils.extension.showMinute
import kotlinx.android.synthetic.main.dialog_fragment_sleep_timer.*

class SleepTimerDialogFragment :
    BaseDialog<DialogFragmentSleepTimerBinding, SleepTimerViewModel>(true) {

    private lateinit var viewModel: SleepTimerViewModel
    // Taken from the activity's ViewModelProvider, so it is the same instance the hosting
    // activity's other screens receive.
    private lateinit var mainPlayersViewModel: MainPlayersViewModel

    override fun getLayoutId() = R.layout.dialog_fragment_sleep_timer

    override fun getViewModel(): SleepTimerViewModel {
        viewModel =
            ViewModelProvider(this, factory).get(SleepTimerViewModel::class.java)
        mainPlayersViewModel =
            ViewModelProvider(requireActivity(), factory).get(MainPlayersViewModel::class.java)

        return viewModel
    }

    override fun initView() {
        initSeekbar()
    }

    override fun initData() {
        super.initData()
        viewModel.loadData()
    }

    private fun initSeekbar() {
        tv_minute.text = showMinute(0)
        sb_timer.max = 120
        sb_timer.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // For example, dragging to 37 calls setTimer(35). Assigning 35 back fires this
            // listener again with 35, which snaps to itself, so it settles.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Snap the progress down to a multiple of 5 minutes
                setTimer((progress / 5) * 5)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

    }

    private fun setTimer(boundaryProgress: Int) {
        tv_minute.text = showMinute(boundaryProgress)
        sb_timer.progress = boundaryProgress
    }

    override fun initListener() {
        super.initListener()
        tv_set_time.setOnClickListener {
            // Both calls read the bar's already-snapped progress, so they get the same multiple of
            // 5.
            viewModel.setTimer(sb_timer.progress)
            mainPlayersViewModel.createWorkManager(sb_timer.progress)
            dismiss()
        }

        tv_cancel.setOnClickListener {
            dismiss()
        }

        img_close.setOnClickListener {
            dismiss()
        }

    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        viewModel.sleepTimerLiveData.observe(this, Observer {
            // Null values are ignored, leaving the bar where it is.
            it?.let {
                setTimer(it)
            }
        })
    }

    override fun handleShowMessage(message: String, isFinish: Boolean?) {

    }


}
