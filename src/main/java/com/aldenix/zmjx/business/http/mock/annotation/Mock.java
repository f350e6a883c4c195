package com.aldenix.zmjx.business.http.mock.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请在本地的assets目录中创建名称为${方法名}.json的文件，并写入json格式的Mock数据
 * 注意方法名称区分大小写
 */
@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Mock {
}
