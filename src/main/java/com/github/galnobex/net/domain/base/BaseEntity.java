package com.github.galnobex.net.domain.base;

/**
 * 描述: 接口返回数据基类
 */
public abstract class BaseEntity {
}
