/*
 * Hosts the player's main screen: a navigation drawer, a fragment container and a bound connection
 * to PlayerService, with this activity relaying between fragments, MainPlayersViewModel and the
 * service. Fragments call the public playback and queue methods here, and each one forwards to the
 * bound service and does nothing while no service is bound. The service reports back through the
 * OnPlayerServiceListener callbacks, and those mostly push state into the view model. Drawer picks
 * are stored on click and only acted on once the drawer has finished closing. One cached native ad
 * is loaded here, published over RxBus, and bound into whatever NativeAdView a fragment supplies.
 */
package com.quarefen.mediaplayers.ui.main

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.lifecycle.ViewModelProvider
import com.android.player.model.ASong
import com.android.player.model.LoopType
import com.android.player.model.PlayingTrack
import com.android.player.service.OnPlayerServiceListener
import com.android.player.service.PlayerService
import com.bullhead.equalizer.EqualizerFragment
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.adapter.NavigationMenuParentAdapter
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.ui.BaseFragment
import com.quarefen.mediaplayers.base.ui.ISActivity
import com.quarefen.mediaplayers.customview.dialog.SleepTimerDialogFragment
import com.quarefen.mediaplayers.data.enums.NavigationType
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.data.model.NavigationMenuChild
import com.quarefen.mediaplayers.databinding.ActivityMainPlayersBinding
import com.quarefen.mediaplayers.ui.about.AboutFragment
import com.quarefen.mediaplayers.ui.album.list.AlbumListFragment
import com.quarefen.mediaplayers.ui.artist.list.ArtistListFragment
import com.quarefen.mediaplayers.ui.folder.list.FolderListFragment
import com.quarefen.mediaplayers.ui.genre.list.GenreListFragment
import com.quarefen.mediaplayers.ui.players.PlayersFragment
import com.quarefen.mediaplayers.ui.playing.PlayingSongFragment
import com.quarefen.mediaplayers.ui.playlist.PlaylistFragment
import com.quarefen.mediaplayers.ui.policy.PolicyFragment
import com.quarefen.mediaplayers.ui.song.SongFragment
import com.quarefen.mediaplayers.ui.splash.SplashFragment
import com.quarefen.mediaplayers.ui.video.folder.VideoFolderFragment
import com.quarefen.mediaplayers.utils.extension.goneUnless
import com.quarefen.mediaplayers.utils.extension.goneUnlessMessageNotNull
import com.quarefen.mediaplayers.utils.extension.gone
import com.quarefen.mediaplayers.utils.extension.linearLayout
import com.quarefen.mediaplayers.utils.extension.share
import com.quarefen.mediaplayers.utils.extension.showDialogFragment
import com.quarefen.mediaplayers.utils.extension.visible
import com.quarefen.mediaplayers.utils.extension.rate
import com.quarefen.mediaplayers.utils.extension.convertToDataItem
import com.quarefen.mediaplayers.utils.rx.rxbus.RxBus
import com.quarefen.mediaplayers.utils.rx.rxbus.RxEvent
import com.google.ads.mediation.facebook.FacebookAdapter
import com.google.ads.mediation.facebook.FacebookExtras
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.android.synthetic.main.activity_main_players.*
import java.io.Serializable

/**
 * Activity that binds PlayerService and registers itself as the service's listener, so playback
 * state flows service → this activity → view model. Screens are stacked by adding fragments to the
 * container rather than replacing them.
 */
class MainPlayersActivity : ISActivity<ActivityMainPlayersBinding, MainPlayersViewModel>(), OnPlayerServiceListener {

    /**
     * Song handed over when the activity is opened with an "EXTRA_DATA" extra. It is read lazily
     * on first access, so the intent must already be set by then; it is null when the extra is
     * absent.
     */
    private val songFromNotification by lazy { intent.getParcelableExtra<ASong>("EXTRA_DATA") }

    /**
     * Assigned only inside getViewModel(), so any access before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainViewModel: MainPlayersViewModel

    /**
     * Set once the service connection succeeds; every forwarding method uses ?. on it, so calls
     * made before binding are silently dropped.
     */
    private var mPlayerService: PlayerService? = null

    private var actionBarDrawerToggle: ActionBarDrawerToggle? = null

    private lateinit var navigationMenuParentAdapter: NavigationMenuParentAdapter

    /**
     * Drawer item chosen by the user and not yet acted on; the drawer-closed callback consumes it,
     * and navigationScreen resets it to null afterwards.
     */
    private var navigationItem: NavigationMenuChild? = null

    /**
     * The single cached native ad; while it is non-null, loadBanner does not request another.
     */
    private var nativeAd: NativeAd? = null

    /**
     * Set for the whole time a request is in flight, so repeated loadBanner calls do not start
     * parallel requests; both the success and failure callbacks clear it.
     */
    private var isLoadingAds = false

    private val layoutId: Int = R.layout.activity_main_players

    override fun getLayoutId() = layoutId

    override fun getViewModel(): MainPlayersViewModel {
        // Stores the provider result in mainViewModel as well as returning it, because the rest of
        // the class reads the field rather than calling this again.
        mainViewModel = ViewModelProvider(this, factory).get(MainPlayersViewModel::class.java)
        return mainViewModel
    }

    override fun getContainerId(): Int = R.id.fl_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the Mobile Ads SDK before any ad load, handing it a separate init listener
        // object.
        MobileAds.initialize(this, MainPlayersActivityAdsInitListener)
    }

    override fun initView() {
        // Locks the screen to portrait before any fragment is added.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        initNavigation()
        // When opened with a song extra, the view model is seeded with that song and
        // PlayersFragment is shown at once; otherwise SplashFragment is the first screen.
        songFromNotification?.let { song ->
            mainViewModel.updateSongData(song)
            with(viewControllers) {
                val transaction = fragmentManager.beginTransaction()
                // The "none" animation pair keeps the first screen from sliding in.
                transaction.setCustomAnimations(
                    R.anim.animation_none,
                    R.anim.animation_none
                )
                var baseFragment: BaseFragment? = null
                try {
                    // The fragment is built by reflection, so it needs a public no-arg
                    // constructor; if creation throws, baseFragment stays null and nothing is
                    // added.
                    baseFragment = PlayersFragment::class.java.newInstance()
                } catch (e: Exception) {

                }
                if (baseFragment != null) {
                    baseFragment.viewController = this
                    // Tagged with the class's simple name so it can be looked up by tag later;
                    // commitAllowingStateLoss lets the commit go through even after state has been
                    // saved.
                    transaction.add(containerId, baseFragment, PlayersFragment::class.java.simpleName)
                        .commitAllowingStateLoss()
                    // Recording the fragment in listAddFragment and currentFragment keeps the view
                    // controller's own stack in step with the FragmentManager.
                    listAddFragment.add(baseFragment)
                    currentFragment = baseFragment
                }
            }
        } ?: kotlin.run {
            // Normal launch path: the same add sequence as above, but with SplashFragment.
            with(viewControllers) {
                val transaction = fragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.animation_none,
                    R.anim.animation_none
                )
                var baseFragment: BaseFragment? = null
                try {
                    baseFragment = SplashFragment::class.java.newInstance()
                } catch (e: Exception) {

                }
                baseFragment?.let { baseFragment ->
                    baseFragment.viewController = this
                    transaction.add(containerId, baseFragment, SplashFragment::class.java.simpleName)
                        .commitAllowingStateLoss()
                    listAddFragment.add(baseFragment)
                    currentFragment = baseFragment
                }
            }
        }

        // A favourite toggled anywhere in the app reaches both the service's queue copy
        // (updateFav) and the view model's current-song state. The subscription is held in
        // rxCompositeDisposable.
        rxCompositeDisposable.add(
            RxBus.listen(RxEvent.FavEvent::class.java).subscribe {
                it?.let { favEvent ->
                    updateFav(favEvent.songId, favEvent.isFav)
                    mainViewModel.updateFavToCurrentSong(favEvent.songId, favEvent.isFav)
                }
            }
        )
    }

    private fun initNavigation() {
        // The toggle's onDrawerClosed override is where drawer navigation actually runs, so new
        // screens open only after the closing animation has finished.
        actionBarDrawerToggle = object : ActionBarDrawerToggle(this, dl_main_music_players, R.string.nav_open, R.string.nav_close) {
            // Does nothing unless an item was clicked. Because navigationScreen clears
            // navigationItem, closing the drawer again without a new click does not navigate
            // twice.
            override fun onDrawerClosed(view: View) {
                super.onDrawerClosed(view)
                navigationItem?.let { item ->
                    navigationScreen(item)
                }
            }
        }
        actionBarDrawerToggle?.let { actionBar ->
            dl_main_music_players.addDrawerListener(actionBar)
        }
        initNavigationAdapter()
    }

    private fun initNavigationAdapter() {
        with(tv_version) {
            text = getString(R.string.splash_version, "1.0.24")
        }
        // Clicks only close the drawer and remember the item; the real navigation waits for
        // onDrawerClosed. The item is cast without a check, so the adapter must pass
        // NavigationMenuChild objects.
        navigationMenuParentAdapter = NavigationMenuParentAdapter(this, object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: Any?) {
                val navigation = item as NavigationMenuChild
                // closeDrawer acts only if the drawer is open. If it is already closed,
                // onDrawerClosed does not fire and the stored item waits for the next close.
                closeDrawer()
                navigationItem = navigation
            }
        })
        with(rcv_menu) {
            adapter = navigationMenuParentAdapter
            // Gives the menu list a linear layout through a project extension.
            linearLayout(this@MainPlayersActivity)
        }
    }

    override fun loadData() {
        mainViewModel.loadData()
    }

    override fun subscribeLiveData() {
        with(mainViewModel) {
            // Each emission is a pair of (songs, play flag) passed straight to addToQueue,
            // followed by syncing the last-played track. If the service is not bound yet, the
            // queue call is skipped.
            trackListASongLiveData.observe(this@MainPlayersActivity, {
                it?.let { data ->
                    mPlayerService?.addToQueue(data.first, data.second)
                    updateLastSong(lastTrack())
                }
            })
            navigationMenuLiveData.observe(this@MainPlayersActivity, {
                it?.let { data ->
                    navigationMenuParentAdapter.addItems(data)
                }
            })
            // When binding finishes (true), the latest track list is replayed into the queue. This
            // covers data that arrived while mPlayerService was still null and the call above was
            // dropped.
            isBounded.observe(this@MainPlayersActivity, {
                it?.let { play ->
                    if (play) {
                        trackListASongLiveData.value?.let { data ->
                            mPlayerService?.addToQueue(data.first, data.second)
                        }
                        updateLastSong(lastTrack())
                    }
                }
            })
            // Sleep-timer work IDs from the view model are handled by a separate observer that is
            // given this activity.
            workManagerIdLiveData.observe(this@MainPlayersActivity, MainPlayersActivitySleepTimerObserver(this@MainPlayersActivity))
        }
    }

    /**
     * Requests one native ad unless a request is running or an ad is already cached. In those two
     * cases it returns without calling onLoadSuccess. On success the callback receives the ad; on
     * failure it receives null.
     */
    fun loadBanner(onLoadSuccess: ((nativeAd: NativeAd?) -> Unit)? = null) {
        // Guards against overlapping requests; it is cleared in both the success and failure
        // handlers.
        if (isLoadingAds) return

        if (nativeAd == null) {
            isLoadingAds = true
            val builder = AdLoader.Builder(this, getString(R.string.ads_media_unit))

            builder.forNativeAd { _nativeAd ->
                // OnNativeAdLoadedListener implementation.
                setNativeAd(_nativeAd)
                // setNativeAd runs before the callback, so RxBus subscribers and getNativeAd()
                // already see the new ad when onLoadSuccess fires.
                onLoadSuccess?.invoke(_nativeAd)
                isLoadingAds = false
            }
            val adLoader = builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    // On failure the cache is cleared and the callback gets null, so a later
                    // loadBanner call will try again.
                    isLoadingAds = false
                    setNativeAd(null)
                    onLoadSuccess?.invoke(null)
                }
            }).build()
            // Asks the Facebook mediation adapter for its native-banner format through network
            // extras attached to the request.
            val extras = FacebookExtras().setNativeBanner(true).build()
            val request: AdRequest = AdRequest.Builder().addNetworkExtrasBundle(FacebookAdapter::class.java, extras).build()
            adLoader.loadAd(request)
        }
    }

    /**
     * Fills a supplied NativeAdView from the cached ad; without a cached ad it does nothing.
     */
    fun populateNativeAd(nativeAdView: NativeAdView) {
        // Inside with(nativeAdView), both findViewById and the closing setNativeAd(ads) resolve to
        // NativeAdView members, not this activity's. The last call registers the ad with the view
        // rather than re-publishing it.
        nativeAd?.let { ads ->
            with(nativeAdView) {
                // Set the asset views.
                findViewById<TextView>(R.id.tv_ads_title).also { headlineView = it }
                // Each asset view is looked up in the ad layout and assigned to the matching
                // NativeAdView slot. The later casts assume these IDs exist with those widget
                // types.
                findViewById<TextView>(R.id.tv_ads_description).also { advertiserView = it }
                findViewById<TextView>(R.id.tv_ads_body).also { bodyView = it }
                findViewById<RatingBar>(R.id.rating_bar).also { starRatingView = it }
                findViewById<MediaView>(R.id.media_view).also { mediaView = it }
                findViewById<Button>(R.id.btn_call_action).also { callToActionView = it }
                findViewById<ImageView>(R.id.imv_ads_logo).also { iconView = it }

                (headlineView as TextView).text = ads.headline
                (advertiserView as TextView).goneUnlessMessageNotNull(ads.advertiser)
                (bodyView as TextView).goneUnlessMessageNotNull(ads.body)
                // The star rating is hidden whatever the ad contains.
                starRatingView?.gone()
                (callToActionView as TextView).goneUnlessMessageNotNull(ads.callToAction)
                ads.mediaContent?.let { mediaView?.setMediaContent(it) }
                mediaView?.gone()
                // The icon view is shown only when the ad has an icon, so a view reused from a
                // previous ad does not keep a stale image.
                if (ads.icon == null) {
                    iconView?.gone()
                } else {
                    iconView?.visible()
                    (iconView as ImageView).setImageDrawable(ads.icon?.drawable)
                }
                // Assign native ad object to the native view.
                setNativeAd(ads)
            }
        }
    }

    /**
     * Hands the service the view model's saved progress (0 when unset) just before play.
     */
    private fun playSong(song: ASong) {
        mPlayerService?.setTimeBeforePlaying(mainViewModel.currentProgress.value ?: 0)
        mPlayerService?.play(song)
    }

    fun openDrawer() {
        dl_main_music_players?.openDrawer(Gravity.START)
    }

    /**
     * Checks isDrawerOpen first, so calling this while the drawer is already closed is a no-op.
     */
    private fun closeDrawer() {
        dl_main_music_players?.let {
            if (it.isDrawerOpen(Gravity.START)) {
                it.closeDrawer(Gravity.START)
            }
        }
    }

    /**
     * Maps a drawer item to an action. Most types stack a new fragment with the right-slide
     * animation, using the same reflect, add, record steps as initView; a few show a dialog or
     * call the rate extension instead. Types not listed fall into the empty else branch.
     */
    private fun navigationScreen(item: NavigationMenuChild) {
        when (item.type) {
            NavigationType.PLAYING -> {
                with(viewControllers) {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.setCustomAnimations(
                        R.anim.trans_right_in,
                        R.anim.trans_right_in
                    )
                    var baseFragment: BaseFragment? = null
                    try {
                        baseFragment = PlayingSongFragment::class.java.newInstance()
                    } catch (e: Exception) {

                    }
                    if (baseFragment != null) {
                        baseFragment.viewController = this
                        transaction.add(containerId, baseFragment, PlayingSongFragment::class.java.simpleName)
                            .commitAllowingStateLoss()
                        listAddFragment.add(baseFragment)
                        currentFragment = baseFragment
                    }
                }
            }

            NavigationType.SONG -> {
                with(viewControllers) {
                    // SongFragment gets its mode through setData before it is attached;
                    // TYPE_NORMAL here versus TYPE_SHOW_ITEM with a playlist for favourites.
                    val data = hashMapOf<String, Serializable>("type" to SongFragment.TYPE_NORMAL)
                    val transaction = fragmentManager.beginTransaction()
                    transaction.setCustomAnimations(
                        R.anim.trans_right_in,
                        R.anim.trans_right_in
                    )
                    var baseFragment: BaseFragment? = null
                    try {
                        baseFragment = SongFragment::class.java.newInstance()
                    } catch (e: Exception) {

                    }
                    baseFragment?.let { baseFragment ->
                        baseFragment.setData(data)
                        baseFragment.viewController = this
                        transaction.add(containerId, baseFragment, SongFragment::class.java.simpleName)
                            .commitAllowingStateLoss()
                        listAddFragment.add(baseFragment)
                        currentFragment = baseFragment
                    }
                }
            }

            NavigationType.VIDEO -> {
                with(viewControllers) {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.setCustomAnimations(
                        R.anim.trans_right_in,
                        R.anim.trans_right_in
                    )
                    var baseFragment: BaseFragment? = null
                    try {
                        baseFragment = VideoFolderFragment::class.java.newInstance()
                    } catch (e: Exception) {

                    }
                    baseFragment?.let { baseFragment ->
                        baseFragment.viewController = this
                        transaction.add(containerId, baseFragment, VideoFolderFragment::class.java.simpleName)
                            .commitAllowingStateLoss()
                        listAddFragment.add(baseFragment)
                        currentFragment = baseFragment
                    }
                }
            }

            NavigationType.ALBUM -> {
                with(viewControllers) {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.setCustomAnimations(
                        R.anim.trans_right_in,
                        R.anim.trans_right_in
                    )
                    var baseFragment: BaseFragment? = null
                    try {
                        baseFragment = AlbumListFragment::class.java.newInstance()
                    } catch (e: Exception) {

                    }
                    baseFragment?.let { baseFragment ->
                        baseFragment.viewController = this
                        transaction.add(containerId, baseFragment, AlbumListFragment::class.java.simpleName)
                            .commitAllowingStateLoss()
                        listAddFragment.add(baseFragment)
                        currentFragment = baseFragment
                    }
                }
            }

            NavigationType.ARTIST -> {
                with(viewControllers) {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.setCustomAnimations(
                        R.anim.trans_right_in,
                        R.anim.trans_right_in
                    )
                    var baseFragment: BaseFragment? = null
                    try {
                        baseFragment = ArtistListFragment::class.java.newInstance()
                    } catch (e: Exception) {

                    }
                    baseFragment?.let { baseFragment ->
                        baseFragment.viewController = this
                        transaction.add(containerId, baseFragment, ArtistListFragment::class.java.simpleName)
                            .commitAllowingStateLoss()
                        listAddFragment.add(baseFragment)
                        currentFragment = baseFragment
                    }
                }
            }

            NavigationType.GENRE -> {
                with(viewControllers) {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.setCustomAnimations(
                        R.anim.trans_right_in,
                        R.anim.trans_right_in
                    )
                    var baseFragment: BaseFragment? = null
                    try {
                        baseFragment = GenreListFragment::class.java.newInstance()
                    } catch (e: Exception) {

                    }
                    baseFragment?.let { baseFragment ->
                        baseFragment.viewController = this
                        transaction.add(containerId, baseFragment, GenreListFragment::class.java.simpleName)
                            .commitAllowingStateLoss()
                        listAddFragment.add(baseFragment)
                        currentFragment = baseFragment
                    }
                }
            }

            NavigationType.MY_PLAYLIST -> {
                with(viewControllers) {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.setCustomAnimations(
                        R.anim.trans_right_in,
                        R.anim.trans_right_in
                    )
                    var baseFragment: BaseFragment? = null
                    try {
                        baseFragment = PlaylistFragment::class.java.newInstance()
                    } catch (e: Exception) {

                    }
                    baseFragment?.let { baseFragment ->
                        baseFragment.viewController = this
                        transaction.add(containerId, baseFragment, PlaylistFragment::class.java.simpleName)
                            .commitAllowingStateLoss()
                        listAddFragment.add(baseFragment)
                        currentFragment = baseFragment
                    }
                }
            }

            NavigationType.FOLDER -> {
                with(viewControllers) {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.setCustomAnimations(
                        R.anim.trans_right_in,
                        R.anim.trans_right_in
                    )
                    var baseFragment: BaseFragment? = null
                    try {
                        baseFragment = FolderListFragment::class.java.newInstance()
                    } catch (e: Exception) {

                    }
                    baseFragment?.let { baseFragment ->
                        baseFragment.viewController = this
                        transaction.add(containerId, baseFragment, FolderListFragment::class.java.simpleName)
                            .commitAllowingStateLoss()
                        listAddFragment.add(baseFragment)
                        currentFragment = baseFragment
                    }
                }
            }

            NavigationType.FAVOURITE -> {
                with(viewControllers) {
                    // Opens only if the favourites data has already loaded; with a null value,
                    // tapping Favourite does nothing.
                    val dataBundle = mainViewModel.favLiveData.value
                    if (dataBundle != null) {
                        val data = hashMapOf(
                            "type" to SongFragment.TYPE_SHOW_ITEM,
                            "playlist" to dataBundle
                        )
                        val transaction = fragmentManager.beginTransaction()
                        transaction.setCustomAnimations(
                            R.anim.trans_right_in,
                            R.anim.trans_right_in
                        )
                        var baseFragment: BaseFragment? = null
                        try {
                            baseFragment = SongFragment::class.java.newInstance()
                        } catch (e: Exception) {

                        }
                        baseFragment?.let { baseFragment ->
                            baseFragment.setData(data)
                            baseFragment.viewController = this
                            transaction.add(containerId, baseFragment, SongFragment::class.java.simpleName)
                                .commitAllowingStateLoss()
                            listAddFragment.add(baseFragment)
                            currentFragment = baseFragment
                        }
                    }
                }
            }

            NavigationType.EQUALIZER -> {
                // Needs a bound service that supplies an equalizer container. If mPlayerService is
                // null or the container is null, no equalizer is shown.
                mPlayerService?.equalizerContainer()?.let { equalizerContainer ->
                    val builder = EqualizerFragment.newBuilder()
                        .setAccentColor(Color.parseColor("#FCE14C"))
                        .setEqualizerContainer(equalizerContainer)

                    val equalizerFragment: EqualizerFragment = builder.build()
                    with(viewControllers) {
                        addEqualizerFragment(equalizerFragment)
                    }
                }
            }

            NavigationType.SLEEP_TIMER -> {
                // The sleep timer is a dialog, so it is not added to the fragment stack.
                showDialogFragment(SleepTimerDialogFragment::class.java)
            }

            NavigationType.PRIVACY_POLICY -> {
                with(viewControllers) {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.setCustomAnimations(
                        R.anim.trans_right_in,
                        R.anim.trans_right_in
                    )
                    var baseFragment: BaseFragment? = null
                    try {
                        baseFragment = PolicyFragment::class.java.newInstance()
                    } catch (e: Exception) {

                    }
                    baseFragment?.let { baseFragment ->
                        baseFragment.viewController = this
                        transaction.add(containerId, baseFragment, PolicyFragment::class.java.simpleName)
                            .commitAllowingStateLoss()
                        listAddFragment.add(baseFragment)
                        currentFragment = baseFragment
                    }
                }
            }

            NavigationType.RATE_ME -> {
                // Runs the project's rate extension; no screen change.
                rate()
            }

            NavigationType.ABOUT -> {
                with(viewControllers) {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.setCustomAnimations(
                        R.anim.trans_right_in,
                        R.anim.trans_right_in
                    )
                    var baseFragment: BaseFragment? = null
                    try {
                        baseFragment = AboutFragment::class.java.newInstance()
                    } catch (e: Exception) {

                    }
                    baseFragment?.let { baseFragment ->
                        baseFragment.viewController = this
                        transaction.add(containerId, baseFragment, AboutFragment::class.java.simpleName)
                            .commitAllowingStateLoss()
                        listAddFragment.add(baseFragment)
                        currentFragment = baseFragment
                    }
                }
            }

            else -> {
            }
        }
        // Clearing the pending item after every branch stops the next drawer close from repeating
        // this navigation.
        navigationItem = null
    }

    override fun onStart() {
        super.onStart()
        // Binds only when the view model reports false. A null value skips binding, and so does
        // true, which prevents a second bind on each onStart.
        Intent(this, PlayerService::class.java).also { intent ->
            if (mainViewModel.isBounded.value == false) bindService(intent, mConnection, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * Connection callbacks for PlayerService. Connecting flips isBounded, which drives the
     * isBounded observer in subscribeLiveData.
     */
    private val mConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast to PlayerService.LocalBinder only works for a same-process binding; any
            // other binder throws ClassCastException.
            val binder = service as PlayerService.LocalBinder
            mPlayerService = binder.getService()
            // setBounded(true) comes right after mPlayerService is assigned, so the isBounded
            // observer's queue replay finds the service non-null.
            mainViewModel.setBounded(true)
            mPlayerService?.addListener(this@MainPlayersActivity)
            // Asks the service to report its current playback state after the listener is
            // registered, so the UI receives it immediately.
            mPlayerService?.onPlaybackStateChanged()
        }

        override fun onServiceDisconnected(classname: ComponentName) {
            // Only the flag is reset here; mPlayerService keeps its old reference.
            mainViewModel.setBounded(false)
        }
    }

    override fun onDestroy() {
        // The current track is saved first, because getCurrentSong reads from the service and
        // would return null after unbinding.
        mainViewModel.savePlayingTrack(getCurrentSong())
        // Unbinds only if a bind succeeded, and removes the listener first so no callback reaches
        // a destroyed activity.
        if (mainViewModel.isBounded.value == true) {
            mPlayerService?.removeListener(this)
            unbindService(mConnection)
            mainViewModel.setBounded(false)
        }
        super.onDestroy()
    }

    override fun setBufferingData(isBuffering: Boolean) {}

    override fun setVisibilityData(isVisibility: Boolean) {}

    override fun onPlaybackStop() {}

    /**
     * Besides updating the view model, a non-null song is announced over RxBus by songId so other
     * screens can react; a null song is only passed to the view model.
     */
    override fun updateSongData(song: ASong?) {
        mainViewModel.updateSongData(song)
        song?.let {
            RxBus.publish(RxEvent.SongChanged(it.songId))
        }
    }

    override fun updateSongProgress(duration: Long, position: Long) {
        // Progress is forwarded only while the player reports it is playing and both values are
        // positive. For example, a tick with duration 0 and position 0 at track start is ignored.
        if (mPlayerService != null && mPlayerService?.isExoPlaying() == true) {
            if (position > 0 && duration > 0) {
                mainViewModel.setDuration(duration, position)
            }
        }
    }

    override fun setPlayStatus(isPlay: Boolean) {
        mainViewModel.setPlayAudio(isPlay)
    }

    override fun onSongEnded() {
        mainViewModel.resetWhenSongEnd()
    }

    override fun insertTrackToDatabase(songId: Long) {
        mainViewModel.insertTrackToDatabase(songId)
    }

    override fun onLoopTypeInvoke(loopType: LoopType) {
        mainViewModel.onLoopTypeInvoke(loopType)
    }

    override fun updateFavToCurrentSongInvoke(songId: Long, isFav: Boolean) {
        mainViewModel.updateFavToCurrentSong(songId, isFav)
    }

    override fun favInvoke(isFav: Boolean) {
        mainViewModel.songFavLiveData.value = isFav
    }

    /**
     * If audio is currently playing, it calls play(false), which pauses. When paused or unknown
     * (null), nothing happens.
     */
    internal fun pauseWhenSetting() {
        mainViewModel.isPlayAudioView.value?.let {
            if (it)
                play(!it)
        }
    }

    fun skipToNextClickable() {
        mPlayerService?.skipToNext()
    }

    fun skipToPreviousClickable() {
        mPlayerService?.skipToPrevious()
    }

    /**
     * For true, a service that has not started the current song yet gets playCurrentSong;
     * otherwise playback resumes. False always pauses.
     */
    fun play(needToPlay: Boolean) {
        if (needToPlay) {
            if (mPlayerService?.isHasNotPlayed() == true) {
                mPlayerService?.playCurrentSong()
            } else {
                mPlayerService?.resume()
            }
        } else {
            mPlayerService?.pause()
        }
    }

    fun seekTo(pos: Long) {
        mPlayerService?.seekTo(pos)
    }

    fun stopNotification() {
        mPlayerService?.stopNotification()
    }

    /**
     * Converts the DataItem to the service's song type; play defaults to false, so the track is
     * only queued.
     */
    fun addToQueue(track: DataItem, play: Boolean = false) {
        mPlayerService?.addToQueue(track.convertToSong(), play)
    }

    /**
     * Returns false while unbound, so callers cannot tell "no service" from "empty queue".
     */
    fun hasSongInQueue() = mPlayerService?.hasSongInQueue() ?: false

    fun loopClicked() {
        mPlayerService?.loopClicked()
    }

    fun updateFavToCurrentSong(isFav: Boolean) {
        mPlayerService?.updateFavToCurrentSong(isFav)
    }

    fun shareCurrentSong() {
        mPlayerService?.currentSong?.convertToDataItem()?.share(this)
    }

    fun getCurrentSong(): DataItem? {
        return mPlayerService?.currentSong?.convertToDataItem()
    }

    /**
     * Returns an empty list when unbound; otherwise one converted item per queued song, in queue
     * order.
     */
    fun getAllSongPlaying(): MutableList<DataItem?> {
        return mutableListOf<DataItem?>().apply {
            mPlayerService?.currentSongList?.forEach {
                add(it.convertToDataItem())
            }
        }
    }

    fun clearQueue() {
        mPlayerService?.clearQueue()
    }

    fun setCurrentQueueIndex(index: Int) {
        mPlayerService?.setCurrentQueueIndex(index)
    }

    fun updateFav(songId: Long, isFav: Boolean) {
        mPlayerService?.updateFav(songId, isFav)
    }

    fun removeSongFromQueue(position: Int, song: ASong) {
        mPlayerService?.removeSongFromQueue(position, song)
    }

    fun playFirstSongInQueue() {
        mPlayerService?.playFirstSongInQueue()
    }

    private fun updateLastSong(song: PlayingTrack?) {
        mPlayerService?.updateLastSong(song)
    }

    fun stopCurrentSong() {
        mPlayerService?.stop()
    }

    /**
     * The whole list is converted and queued in one call without starting playback; nothing
     * happens while unbound.
     */
    fun addListToQueue(songs: List<DataItem>) {
        mPlayerService?.let { service ->
            val listAdd = songs.map { it.convertToSong() }
            service.addToQueue(ArrayList(listAdd), false)
        }
    }

    /**
     * The view model is updated before the service, so its state changes even when no service is
     * bound.
     */
    fun refreshQueueAndPlay(songs: List<DataItem>) {
        mainViewModel.refreshQueueAndPlay(songs)
        mPlayerService?.let { service ->
            val listAdd = songs.map { it.convertToSong() }
            service.refreshQueueAndPlay(ArrayList(listAdd))
        }
    }

    fun getNativeAd(): NativeAd? {
        return nativeAd
    }

    /**
     * Only a non-null ad is announced as NativeAdLoaded; clearing with null updates the cache
     * silently.
     */
    fun setNativeAd(nativeAd: NativeAd?) {
        nativeAd?.let {
            RxBus.publish(RxEvent.NativeAdLoaded(it))
        }
        this.nativeAd = nativeAd
    }

    /**
     * Toggles the footer banner through the goneUnless extension with the given flag.
     */
    fun showBanner(show: Boolean) {
        banner_footer.goneUnless(show)
    }
}
