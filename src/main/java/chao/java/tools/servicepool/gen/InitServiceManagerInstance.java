/*
 * Registers RNInit and ThirdPartyInit through the inherited addInitService, passing class literals
 * from the constructor so the entries exist as soon as an instance is created.
 */
package chao.java.tools.servicepool.gen;

import chao.java.tools.servicepool.AbsInitServiceManager;
import chao.java.tools.servicepool.IService;

import com.aldenix.thirdparty.ThirdPartyInit;
import com.aldenix.zmjx.rn.RNInit;

//自动生成的类，请勿修改
public class InitServiceManagerInstance extends AbsInitServiceManager implements IService{
   
    public InitServiceManagerInstance() {
        this.addInitService(RNInit.class);
        this.addInitService(RNInit.class);
        this.addInitService(ThirdPartyInit.class);
        this.addInitService(ThirdPartyInit.class);
    }
}
