package com.aldenix.zmjx.serviceimpl.intercepter;

import android.content.Context;

import chao.java.tools.servicepool.IService;

// 阿里百川拦截服务,
public interface AlibcInterceptor extends IService {

  /**
   * @param aliUrl 跳转的阿里页面
   * @param from   前一个页面上下文
   * @return 是否拦截打开阿里页面
   */
  boolean shouldIntercept(Context from, String aliUrl);
}
