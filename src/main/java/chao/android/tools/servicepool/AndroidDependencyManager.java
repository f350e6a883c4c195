/*
 * Android DependencyManager whose tryInitService has an empty body, so each call returns at once
 * without using its arguments.
 */
package chao.android.tools.servicepool;

import chao.java.tools.servicepool.DependencyManager;
import chao.java.tools.servicepool.IInitService;

import java.util.List;

/**
 * AndroidService初始化的依赖管理器
 */
public class AndroidDependencyManager implements DependencyManager {
    @Override
    public void tryInitService(IInitService rootService, List<Class<? extends IInitService>> mInitServiceList, boolean sync) {

    }

}
