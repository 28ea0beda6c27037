/*
 * Shows all genres in a two-column grid and opens GenreDetailFragment for the genre that is
 * tapped. The list ViewModel is scoped to this fragment, and MainPlayersViewModel is scoped to the
 * activity. The fragment shows a loading indicator and asks GenreListViewModel for genres after a
 * short delay. The observer on genreLiveData then hides the indicator and fills the adapter.
 */
package com.quarefen.mediaplayers.ui.genre.list

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.adapter.GenreListAdapter
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.ui.BasePlayerFragment
import com.quarefen.mediaplayers.customview.decoration.CommonDecorationGrid
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.databinding.FragmentGenreListBinding
import com.quarefen.mediaplayers.ui.genre.detail.GenreDetailFragment
import com.quarefen.mediaplayers.ui.main.MainPlayersViewModel
import com.quarefen.mediaplayers.utils.extension.completableTimer
import com.quarefen.mediaplayers.utils.extension.dimens
import com.quarefen.mediaplayers.utils.extension.gridLayout
import kotlinx.android.synthetic.main.fragment_genre_list.view.*

class GenreListFragment : BasePlayerFragment<FragmentGenreListBinding, GenreListViewModel>() {

    private lateinit var genreListAdapter: GenreListAdapter
    private lateinit var viewModel: GenreListViewModel
    private lateinit var mainPlayersViewModel: MainPlayersViewModel

    override fun getLayoutId() = R.layout.fragment_genre_list

    override fun getViewModel(): GenreListViewModel {
        // Scoping to requireActivity gives every fragment of the same activity one shared
        // instance, while the list ViewModel below lives only as long as this fragment.
        mainPlayersViewModel = ViewModelProvider(requireActivity(), factory)[MainPlayersViewModel::class.java]
        viewModel = ViewModelProvider(this, factory)[GenreListViewModel::class.java]
        return viewModel
    }

    override fun initView() {
        initAdapter()
    }

    private fun initAdapter() {
        genreListAdapter = GenreListAdapter(requireContext(), object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: Any?) {
                // The tapped item is cast to DataItem and handed to the detail fragment under the
                // key "genreDetail".
                viewControllers.addFragment(GenreDetailFragment::class.java, hashMapOf("genreDetail" to item as DataItem))
            }
        })
        // view!! requires the fragment's view to exist when initView runs, and it throws
        // otherwise.
        view!!.rcv_genre.apply {
            adapter = genreListAdapter
            gridLayout(context, 2)
            // The decoration is given the same column count, 2, as the grid layout above.
            addItemDecoration(CommonDecorationGrid(2, requireContext().dimens(R.dimen.margin_normal), false))
        }
    }

    override fun initListener() {
        super.initListener()
        view!!.imv_left.setOnClickListener { viewControllers.backFromAddFragment() }
    }

    override fun loadData() {
        // Both showLoading and the load run only after completableTimer's 310 delay, and
        // hideLoading is called from the LiveData observer.
        completableTimer({
            showLoading()
            viewModel.loadData()
        }, 310)
    }

    override fun subscribeLiveData() {
        // The observer follows this fragment's lifecycle. Each emission hides the loader, and a
        // non-null list replaces the adapter's contents.
        viewModel.genreLiveData.observe(this, Observer {
            hideLoading()
            it?.let { mData-> genreListAdapter.refreshLists(mData) }
        })
    }


    // run discards the result of backFromAddFragment, so this always returns false after going
    // back.
    override fun backPressed() = (viewControllers.backFromAddFragment()).run { false }
}
