/*
 * Declares an empty interface with no members for dialog callbacks.
 */
package com.github.galnobex.basic.base.dialog

interface IFlowerDialogCallBack{}
