/*
 * Reports which RecyclerView items are on screen each time scrolling settles, as long as the list
 * uses a LinearLayoutManager. It reads the first and last visible positions and passes each
 * visible item view to trackExpose. That work runs inside MethodMeasureUtils.runMeasured, labelled
 * "DR_SPM_0" when several items are visible and "DR_SPM_1" when only one is.
 */
package com.github.galnobex.ubtservice.spm

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.ViewGroup
import com.github.galnobex.ubtservice.tools.MethodMeasureUtils
import io.reactivex.functions.Action

class ExposureTouchListener : RecyclerView.OnScrollListener() {
    companion object {

        private var logTag = "TouchListener"
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Only the idle state is handled, so exposures are reported once per settled scroll rather
        // than on every scroll frame.
        if (RecyclerView.SCROLL_STATE_IDLE == newState) {
            val layoutManager = recyclerView!!.layoutManager

            // GridLayoutManager extends LinearLayoutManager, so grids pass this check too; other
            // layout managers produce no exposure events.
            if (layoutManager
                    is LinearLayoutManager) {
                val linearLayoutManager = layoutManager
                val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                Log.d(logTag, "onExposure called :  [${lastVisibleItemPosition}],  [${firstVisibleItemPosition}]")
                triggerExposureEvent(recyclerView, lastVisibleItemPosition, firstVisibleItemPosition)
            }
        }
    }

    private fun triggerExposureEvent(viewGroup: RecyclerView, lastVisibleItemPosition: Int, firstVisibleItemPosition: Int) {
        // Requires the RecyclerView's context to be an Activity, and the cast happens before the
        // try block; once the Activity is finishing, nothing is tracked.
        if ((viewGroup.context as Activity).isFinishing) return
        // The result is the visible count minus one: first=4 and last=4 gives 0, the single-item
        // branch. An empty list reports -1 for both positions, which also gives 0.
        val dex = lastVisibleItemPosition - firstVisibleItemPosition
        try {
            if (dex > 0) {
                //可见item只有一个时不走该逻辑
                MethodMeasureUtils.runMeasured("DR_SPM_0", Action {
                    // Starts at 0, so every visible item is tracked; dex=3 with first=5 tracks
                    // positions 5, 6, 7 and 8.
                    for (i in 0..dex) {
                        val childAt = viewGroup.layoutManager.findViewByPosition(i + firstVisibleItemPosition)
                        trackExpose(childAt)
                    }
                })
            } else {
                // A negative difference (last before first) returns without tracking anything.
                if (dex != 0) return

                //可见item只有一个时走该逻辑
                MethodMeasureUtils.runMeasured("DR_SPM_1", Action {
                    // For an empty list this looks up position -1. That yields no view, so the
                    // ViewGroup check below skips tracking.
                    val childAt = viewGroup.layoutManager.findViewByPosition(firstVisibleItemPosition)
                    if (childAt is ViewGroup) {
                        trackExpose(childAt)
                    }
                })
            }

        } catch (e: Exception) {
            // Exceptions that reach this catch are only printed, so the scroll callback itself
            // does not fail.
            e.printStackTrace()
        }

    }


}
