/*
 * Registers, through its annotations, a service that the service pool initialises eagerly; its
 * onInit has an empty body.
 */
package com.aldenix.zmjx.rn;

import chao.java.tools.servicepool.IInitService;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Init;
import chao.java.tools.servicepool.annotation.Service;

@SuppressWarnings("unused")
@Init(lazy = false)
@Service
public class RNInit implements IInitService, IService {
    @Override
    public void onInit() {
    }
}
