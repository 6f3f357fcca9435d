package com.github.galnobex.net.exception.impl;

/**
 * 描述: 异常响应委托实现
 */
public class DefaultErrorDelegateImpl {
}
