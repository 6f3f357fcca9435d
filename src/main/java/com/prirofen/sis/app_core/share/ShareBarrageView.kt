/*
 * Runs a barrage of text items that slide across the view at random heights. `init(context)` fixes
 * the travel width (the screen width) and the item height (30dp). `init(strs, maxNum)` loads the
 * messages and adds a pool of item views. `startAnim` ticks every 800 ms on the main thread and
 * launches one idle item per tick with the next message. `runningIndex` records busy items, and an
 * item's bound callback removes its index from it; `stopAnim` clears the subscription.
 */
package com.prirofen.sis.app_core.share

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.github.galnobex.utils.DisplayUtils
import com.github.galnobex.utils.kt.RDLogger
import com.github.galnobex.utils.kt.d
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class ShareBarrageView : FrameLayout, RDLogger {
    private var mWidth = 0
    private var itemHeight = 0
    private val compositeDisposable = CompositeDisposable()
    /**
     * Starts at 120 px and is replaced by the real height whenever layout reports a change.
     */
    private var mHeight = 120
    private val items = ArrayList<IBarrageItem>()
    private val messages = ArrayList<String>()
    private var messageIndex = 0
    private val runningIndex = ArrayList<Int>()

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (changed) {
            mHeight = bottom - top
        }
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * Holds the start Y of the previously launched item, used to move the next one off the same
     * band.
     */
    private var perfY = 0
    fun init(context: Context) {
        mWidth = DisplayUtils.getScreenWidth(context)
        itemHeight = DisplayUtils.dp2px(context, 30F)
    }

    fun init(strs: List<String>, maxNum: Int = 3) {
        messages.clear()
        messages.addAll(strs)
        items.clear()
        val lParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (maxNum >= 0)
            // The range is inclusive, so the default `maxNum` of 3 creates four items, indexed 0
            // to 3.
            for (index in 0..maxNum) {
                val item = BarrageItemView(context)
                item.bind(index, Consumer { i -> if (runningIndex.contains(i)) runningIndex.remove(i) })
                items.add(item)
                addView(item, lParams)
            }

    }

    /**
     * Needs `init(strs)` first, with at least one message and at least one item, and a height
     * larger than `itemHeight`; otherwise `Random.nextInt` or the message lookup throws.
     */
    fun startAnim() {
        compositeDisposable.add(Observable.interval(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    val index = Random.nextInt(items.size)
                    // A tick that picks a busy item launches nothing, so some 800 ms slots stay
                    // empty.
                    if (!runningIndex.contains(index)) {
                        var sY = Random.nextInt(mHeight - itemHeight)
                        d("Barrage Anim index[$index] sY[$sY] pY[$perfY] H[$mHeight] h[$itemHeight]")
                        // 与上一条弹幕的位置重叠时，错开一个条目高度
                        if (sY < perfY + itemHeight && sY >= perfY) {
                            d("Barrage Anim Offset[$index] sY[$sY] pY[$perfY] H[$mHeight]")
                            sY = if (perfY > mHeight / 2) sY - itemHeight else sY + itemHeight
                        }

                        // Cycles through the messages in order. With 3 messages the picks run 0,
                        // 1, 2, 0, and so on; `messageIndex` resets to 0 at the same moment the
                        // last message is used.
                        val indexTemp = if (messageIndex < (messages.size - 1)) messageIndex++ else { messageIndex = 0; messages.size - 1 }

                        items[index].    setMessage(messages[indexTemp])
                        // An offset that moves Y outside 0..mHeight, for example a negative value
                        // after shifting up, is launched at 0 instead.
                        items[index].startAnim(mWidth, if (sY in 0..mHeight) sY else 0)
                        runningIndex.add(index)
                        // The unclamped `sY` is stored, so the next overlap check compares against
                        // it rather than the Y actually used.
                        if (perfY != sY){
                            perfY = sY
                        }
                    }
                }, Consumer { }))

    }

    fun stopAnim() {
        // `clear` disposes the timer but leaves the container usable, so `startAnim` can be called
        // again. Items already running are not stopped here.
        compositeDisposable.clear()
    }

}
