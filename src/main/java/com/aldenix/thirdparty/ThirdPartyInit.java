package com.aldenix.thirdparty;

import chao.java.tools.servicepool.IInitService;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Init;
import chao.java.tools.servicepool.annotation.Service;

/**
 * Init service of the third-party module, listed in InitServiceManagerInstance. The SDKs of this
 * module are set up by MCApp.initThirdParty (they need the Application), so onInit has no work
 * of its own.
 */
@Init(lazy = false)
@Service
public class ThirdPartyInit implements IInitService, IService {
    @Override
    public void onInit() {
    }
}
