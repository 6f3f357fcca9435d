/*
 * Empty interface declaring no methods, so implementers take on no obligations.
 */
package com.github.galnobex.basic.base;

public interface IResultCode {

}
