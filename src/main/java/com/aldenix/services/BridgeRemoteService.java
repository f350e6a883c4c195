package com.aldenix.services;

import chao.android.tools.rpc.RemoteCallbackHandler;
import chao.java.tools.servicepool.IService;

/**
 * A bridge served by another process: takes a bridge request as JSON and answers the result JSON
 * through the handler.
 */
public interface BridgeRemoteService extends IService {
    void bridge(String request, RemoteCallbackHandler<String> handler);
}
