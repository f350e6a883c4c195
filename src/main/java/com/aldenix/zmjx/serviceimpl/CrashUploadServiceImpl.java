/*
 * Passes caught throwables to the Bugly crash reporter as handled exceptions, so they show up in
 * its reports without crashing the app.
 */
package com.aldenix.zmjx.serviceimpl;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.services.CrashUploadService;
import com.tencent.bugly.crashreport.CrashReport;

@Service(scope = -268435456)
public class CrashUploadServiceImpl implements CrashUploadService, IService {

    @Override
    public void upload(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }
}
