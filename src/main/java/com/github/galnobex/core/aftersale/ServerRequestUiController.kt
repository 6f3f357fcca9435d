/*
 * Works out which buttons a service-request dialog shows from a type code and a cancelable flag.
 * It also holds the selected index and item, which start as -1 and null.
 */
package com.github.galnobex.core.aftersale

import android.databinding.BaseObservable
import android.databinding.Bindable

open class ServerRequestUiController(val title: String, val type: Int, val cancelable:Boolean) : BaseObservable() {
    var selectedIndex = -1
    var selectedItem: DialogCheckBoxItemDTO? = null
    /**
     * Type 9 always submits. Type 7 submits only when it is not cancelable; otherwise it is in the
     * cancel state, so exactly one of the two holds for type 7. Any other type gives an empty
     * button text.
     */
    open fun shouldSubmit() = type == 9 || (type == 7 && !isCancelable())

    fun isCancelable() = cancelable

    open fun isCancelState():Boolean{
        return type == 7 && isCancelable()
    }

    open fun isFirstActionVisible(): Boolean = isSubmitVisible()

    open fun isSecondActionVisible(): Boolean = isCancelVisible()

    open fun firstActionText(): String = buttonText

    open fun secondActionText(): String = continueText

    open fun canSubmit(): Boolean = shouldSubmit()

    open fun canReapply(): Boolean = false

    @get:Bindable
    open val buttonText:String
        get() {
            return if (shouldSubmit()){
                "提交申请"
            }else if (isCancelState()){
                "取消售后"
            }else{
                ""
            }
        }

    @get:Bindable
    open val continueText:String
        get() {
            return "继续退货"
        }

    @Bindable
    open fun isCancelVisible():Boolean{
        return type == 7 && isCancelable()
    }

    @Bindable
    open fun isSubmitVisible():Boolean{
        return type == 7 || type == 9
    }
}
