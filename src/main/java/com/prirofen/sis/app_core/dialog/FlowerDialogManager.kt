/*
 * Shows a queue of dialogs one after another. addDialog registers each dialog with this manager as
 * its callback and rejects a second dialog of the same class; start shows the first one. The
 * dialogs drive the sequence through the callbacks. After the last dialog, onNextShow dismisses
 * and clears all of them; before that, it shows the next dialog. onDismiss clears everything only
 * when the last dialog is showing; otherwise it resets showIndex to -1 without showing the rest.
 */
package com.prirofen.sis.app_core.dialog

import android.content.Context
import android.util.Log
import com.github.galnobex.utils.kt.RDLogger
import com.github.galnobex.utils.kt.isLoggable

class FlowerDialogManager(private val context: Context?) : IFlowerDialogCallBack, RDLogger {
  private val dialogs = mutableListOf<IFlowerDialog>()
  /**
   * -1 while nothing is showing; otherwise the index in dialogs of the current dialog.
   */
  private var showIndex = -1

  override fun onDismiss() {
    val loggerTAG = getLoggerTAG()
    if (isLoggable(loggerTAG, Log.DEBUG))
      Log.d(loggerTAG, "onDismiss() called  total${dialogs.size} show[$showIndex]")
    if (showIndex == dialogs.size - 1) {
      cleanDialog()
    } else {
      showIndex = -1
    }

  }

  override fun onNextShow() {
    val loggerTAG = getLoggerTAG()
    if (isLoggable(loggerTAG, Log.DEBUG))
      Log.d(loggerTAG, "onNextShow() called  total${dialogs.size} show[$showIndex]")
    if (showIndex == dialogs.size - 1) {
      cleanDialog()
    } else {
      showNext()
    }
  }

  private var started = false
  fun addDialog(homeDialog: IFlowerDialog) {
    if (!containsDialog(homeDialog)) {
      homeDialog.setCallBack(this)
      dialogs.add(homeDialog)
    }
  }

  /**
   * Duplicates are judged by runtime class name, so two instances of one dialog class never both
   * queue.
   */
  private fun containsDialog(event: IFlowerDialog): Boolean {
    var index = 0
    val total = dialogs.size
    while (index < total) {
      if (dialogs[index].javaClass.name.equals(event.javaClass.name)) {
        return true
      }
      index++
    }
    return false
  }

  @Synchronized
  fun start() {
    val loggerTAG = getLoggerTAG()
    if (isLoggable(loggerTAG, Log.DEBUG))
      Log.d(loggerTAG, "start() called  total${dialogs.size} show[$showIndex]")
    // Runs only while showIndex is -1, so calling it during a sequence does not restart it.
    if (dialogs.size == 0 || showIndex >= dialogs.size || context == null || showIndex != -1) {
      return
    }
    started = true
    showIndex = 0
    dialogs[showIndex].show(context)
  }

  @Synchronized
  private fun showNext() {
    if (context == null)
      return
    // Pre-increment. onNextShow calls this only when showIndex is below the last index, so the
    // index stays in range.
    dialogs[++showIndex].show(context)
  }

  fun cleanDialog() {
    val loggerTAG = getLoggerTAG()
    if (isLoggable(loggerTAG, Log.DEBUG))
      Log.d(loggerTAG, "cleanDialog() called  total${dialogs.size} show[$showIndex]")
    // Dismisses every queued dialog, including ones never shown, before emptying the list.
    for (i in dialogs.indices) {
      dialogs[i].dismiss()
    }
    dialogs.clear()
    showIndex = -1
  }

  override fun onShow() {

  }

  companion object {

  }

  override fun getLoggerTAG(): String {
    return super.getLoggerTAG()
  }


}
