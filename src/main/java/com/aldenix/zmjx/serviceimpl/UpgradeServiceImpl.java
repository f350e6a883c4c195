/*
 * Handles failed upgrade downloads by showing a fixed toast that asks the user to check storage
 * settings. The msg argument is not used.
 */
package com.aldenix.zmjx.serviceimpl;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.baseservices.ENV;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.business.util.UpgradeService;

@Service(scope = -268435456)
public class UpgradeServiceImpl implements UpgradeService, IService {
    @Override
    public void onUpgradeDownloadFailed(String msg) {
        ToastUtil.show(ENV.application, "下载失败, 请检查存储设置。");
    }
}
