package com.prirofen.sis.app_core.dialog

/**
 * Declares no members.
 */
interface IFlowerDialogCallBack {
}
