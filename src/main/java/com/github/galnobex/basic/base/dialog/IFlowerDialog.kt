/*
 * Declares an empty interface with no members for dialog types.
 */
package com.github.galnobex.basic.base.dialog

interface IFlowerDialog{}
