/*
 * Registers a mock service in the service pool that keeps mocking switched off. mockOn returns
 * false and every other method returns null.
 */
package com.aldenix.zmjx.serviceimpl;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.network.mock.MockService;

@Service(priority = 0, scope = -268435456)
public class AppMock implements MockService, IService {

    @Override
    public final boolean mockOn(){
        return false;
    }

    @Override
    public final String baseUrl(){
        return null;
    }

    @Override
    public String mockUrl() {
        return null;
    }

    @Override
    public String mockImage() {
        return null;
    }

    @Override
    public CharSequence mockString(int length) {
        // Returns null for any length, so callers get no text from this method.
        return null;
    }
}
