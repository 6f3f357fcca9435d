package com.prirofen.sis.app_core.search.service;

/**
 * 搜索接口定义
 */
public interface SearchControllerService {
}
