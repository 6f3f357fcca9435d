/*
 * Holds one process-wide error delegate behind a lazily created controller. Callers reach it
 * through getInstance and may install a delegate with setDelegate. If none was set, the first
 * getDelegate call creates and keeps a DefaultErrorDelegateImpl.
 */
package com.github.galnobex.basic.base.exception

class ErrorDelegateController {

    private var delegate: IErrorDelegate? = null

    fun setDelegate(item: IErrorDelegate) {
        this.delegate = item
    }

    // Falls back to the default delegate when none has been set
    fun getDelegate(): IErrorDelegate {
        if (delegate == null)
            delegate = DefaultErrorDelegateImpl()
        return delegate!!
    }

    companion object {

        private var instance: ErrorDelegateController? = null

        fun getInstance(): ErrorDelegateController {
            if (instance == null)
                synchronized(ErrorDelegateController::class.java) {
                    // The check is repeated under the lock, so a thread that waited while another
                    // thread created the controller reuses that controller instead of making a
                    // second one.
                    if (instance == null) {
                        instance =
                            ErrorDelegateController()
                    }
                }
            return instance!!
        }
    }
}
