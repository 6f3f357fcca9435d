/*
 * Shows the invite screen by loading the user's invite info and a barrage list together, then
 * filling a list the user cannot scroll with either one row per barrage or a single invite-result
 * row. One click listener routes the share and rule buttons. After a completed load with barrage
 * names, an ObjectAnimator drives setOffsetX to step the list through its rows while the barrage
 * view runs the horizontal strings. onPause stops both animations and onResume restarts them.
 */
package com.prirofen.sis.app_core.share

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.animation.LinearInterpolator

import com.prirofen.sis.R
import com.prirofen.sis.app_core.user.MainUserController
import com.prirofen.sis.app_core.user.UserInviteEntity
import com.prirofen.sis.app_core.utils.ShareManager
import com.prirofen.sis.app_core.utils.UserManager
import com.prirofen.sis.databinding.ActivityInviteShowBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.galnobex.basic.base.RxRecyclerBindingBaseActivity
import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.basic.fix_container.tools.IPullToRefreshViewContainer
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreViewContainer
import com.github.galnobex.router_service.RouterManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers

@Route(path = "/app_core/invite_show")
class InviteShowActivity : RxRecyclerBindingBaseActivity() {

    companion object {
        fun start(context: Context, requestCode: Int) {
            RouterManager.getInstance().navigate(context, "/app_core/invite_show", requestCode, Bundle.EMPTY)
        }
    }

    /**
     * Written by the zip combiner and read by the result row, the completion action and
     * setOffsetX, so it must be filled before the animation starts.
     */
    private val dataController = InviteShowUIController()

    private val userController = MainUserController()
    private val netController = ShareNetController()
    lateinit var binding: ActivityInviteShowBinding
    /**
     * Row currently scrolled to; setOffsetX compares against it to avoid repeated scrolls.
     */
    private var offsetX: Int = 0
    /**
     * Built only on the first completed load with barrage names; until then the start and stop
     * helpers do nothing.
     */
    lateinit var animator: ValueAnimator


    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun getLMContainer(): IRecycleLoadMoreViewContainer? {
        return null
    }

    override fun getPTRContainer(): IPullToRefreshViewContainer? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_show)
    }


    override fun doAfterView() {
        super.doAfterView()

        // Scrolling is disabled for the user; the rows are moved by scrollToPosition in setOffsetX
        // instead.
        binding.recyclerView.layoutManager = object : LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    override fun injectBinding(layoutId: Int) {
        // The cast expects the binding of activity_invite_show; a null or different binding throws
        // here.
        binding = buildBinding(layoutId)!! as ActivityInviteShowBinding
        binding.setClickListener(View.OnClickListener { v ->
            when (v.id) {
                R.id.id_btn_share_wx_friend -> ShareManager.getInstance().shareToWxFriend(context)
                R.id.id_btn_share_wx_cycle -> ShareManager.getInstance().shareToWxCircle(context)
                R.id.id_btn_share_txl -> UserManager.getInstance().openInviteList(context, -1)
                R.id.id_btn_event_rule -> UserManager.getInstance().openGoldRule(context, -1)

                else -> {
                }
            }
        })
    }

    override fun initExtras(intent: Intent) {

    }

    override fun innerRequestData(showLoading: Boolean, loadMode: Int) {
        // The indicator is shown whatever showLoading and loadMode hold, and is dismissed in both
        // the success and error paths.
        this.showLoading()

        // zip waits for both sources; a failed invite request becomes a default UserInviteEntity
        // so barrages can still show, while a failed barrage request fails the whole load.
        Observable.zip(
                        userController.requestUserInviteInfo()
                                .onErrorReturn { UserInviteEntity(0, 0, 0, false, null) },

                        netController.barrageList,

                        BiFunction<UserInviteEntity, List<BarrageInfoDTO>, List<IRVItemDelegate>> { userInviteEntity, barrageInfoDTOs ->
                            dataController.barrageNames = barrageInfoDTOs.map { it.horizontalStr }

                            // With a maximum of 5, 6 invites yields one barrage row per entry
                            // using its vertical string, while 5 or fewer yields the single result
                            // row.
                            if (userInviteEntity.inviteNumbers() > UserManager.getMaxRetryCount()) {
                                barrageInfoDTOs.map { UserInviteBarrageViewModel(it.verticalStr) }
                            } else {
                                // Set only in this branch, so remainingCount keeps the previous
                                // count when barrage rows are shown.
                                dataController.invitedCount = userInviteEntity.inviteNumbers()
                                listOf(UserInvitedResultInfoViewModel(dataController))
                            }
                        }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        LambdaObserver<List<IRVItemDelegate>>(
                                Consumer<List<IRVItemDelegate>> { viewModels ->
                                    dismissLoading()
                                    onRefreshNextCall(viewModels)
                                },
                                ErrorDelegateController.getInstance().getDelegate().errorTransform(
                                        Consumer<ErrorDTO> {
                                            // An error ends the stream, so the completion action
                                            // below never runs and no animation starts.
                                            dismissLoading()
                                        }
                                ),
                                Action {
                                    // Runs after the rows are delivered; initAnimator keeps any
                                    // animator already built, so its range comes from the first
                                    // load.
                                    if (dataController.barrageNames.isNotEmpty()) {
                                        initAnimator(dataController.barrageNames.size)
                                        animatorStart()

                                        binding.barrageView.init(dataController.barrageNames)
                                        binding.barrageView.startAnim()
                                    }
                                },
                                Consumer<Disposable> { }
                        )
                )
    }

    override fun onPause() {
        super.onPause()
        // Ends the row animator only if it is running, so pausing before the first load does
        // nothing.
        animatorStop()
        binding.barrageView.stopAnim()

    }

    override fun onResume() {
        super.onResume()
        // Restarts the row animator from its first value; before any completed load it does
        // nothing.
        animatorStart()
        if (dataController.barrageNames.isNotEmpty()) {
            // A load that ended while paused has already started it; one run at a time.
            binding.barrageView.stopAnim()
            binding.barrageView.startAnim()
        }
    }

    // Invoked by the "offsetX" ObjectAnimator through reflection
    fun setOffsetX(offsetX: Int) {
        // The animated value is shifted by one row and wraps to 0 on reaching the name count: with
        // 4 names, value 1 scrolls to row 2 and value 3 wraps to row 0.
        var nextOffsetX = offsetX + 1
        if (nextOffsetX == dataController.barrageNames.size) {
            nextOffsetX = 0
        }
        // The animator hands over the same integer on many frames, so scrolling happens only when
        // the target row changes.
        if (this.offsetX != nextOffsetX) {
            this.offsetX = nextOffsetX
            binding.recyclerView.scrollToPosition(this.offsetX)
        }
    }

    private fun initAnimator(total: Int) {
        // Later calls, whatever their total, return here and keep the first animator.
        if (this::animator.isInitialized) {
            return
        }
        // The "offsetX" property name makes the animator call setOffsetX on this activity with
        // values from 1 to total.
        animator = ObjectAnimator.ofInt(this, "offsetX", 1, total)
        animator.startDelay = 0
        // 700 ms per name, so 4 names give a 2800 ms cycle that restarts endlessly.
        animator.duration = (700 * total).toLong()
        animator.interpolator = object : LinearInterpolator() {}
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = ValueAnimator.INFINITE
    }


    private fun animatorStart() {
        // Ending first makes each call begin a fresh cycle from value 1.
        animatorStop()
        if (this::animator.isInitialized) {
            animator.start()
        }
    }

    private fun animatorStop() {
        if (this::animator.isInitialized) {
            if (animator.isRunning) {
                animator.end()
            }
        }
    }

}
