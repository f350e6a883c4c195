/*
 * Registers 41 factory objects in the inherited ServiceFactories, each under a package name
 * string. All of them are added from the constructor, so a new instance already holds them. Each
 * key is the very package that declares the gen_ServiceFactory created beside it, so adding a
 * package means adding one line in which both names match. Every new here constructs its factory
 * at once, so constructing this class constructs all 41 factories.
 */
package chao.java.tools.servicepool.gen;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.ServiceFactories;

import com.aldenix.zmjx.business.ui.dialog.gen_ServiceFactory;

//自动生成的类，请勿修改
public class ServiceFactoriesInstance extends ServiceFactories implements IService{
   
    /**
     * Keys span the com.aldenix tree and the chao.java and chao.android tool trees, and no key
     * string is used twice among these calls.
     */
    public ServiceFactoriesInstance() {
        // Only this first factory is written by its simple name, which resolves through the single
        // gen_ServiceFactory import. Every other entry spells out the full name, because all these
        // classes share the simple name and Java lets only one of them be imported that way.
        addFactory("com.aldenix.zmjx.business.ui.dialog", new gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.business.route", new com.aldenix.zmjx.business.route.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.rn", new com.aldenix.zmjx.rn.gen_ServiceFactory());
        addFactory("com.aldenix.thirdparty.alibc", new com.aldenix.thirdparty.alibc.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.find.ui", new com.aldenix.zmjx.find.ui.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.main", new com.aldenix.zmjx.main.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.home.ui.whalevip", new com.aldenix.zmjx.home.ui.whalevip.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.utils", new com.aldenix.zmjx.utils.gen_ServiceFactory());
        // "com.aldenix.zmjx" is registered next to its subpackages such as "com.aldenix.zmjx.rn" and
        // "com.aldenix.zmjx.ui". Each package string is its own key, and the list follows no sorted
        // order.
        addFactory("com.aldenix.zmjx", new com.aldenix.zmjx.gen_ServiceFactory());
        addFactory("chao.android.tools.rpc", new chao.android.tools.rpc.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.rn.serviceimpl", new com.aldenix.zmjx.rn.serviceimpl.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.base", new com.aldenix.zmjx.base.gen_ServiceFactory());
        // chao.android.tools.servicepool.init and chao.android.tools.servicepool further down are
        // separate keys, each with its own factory from its own package.
        addFactory("chao.android.tools.servicepool.init", new chao.android.tools.servicepool.init.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.location", new com.aldenix.zmjx.location.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.share", new com.aldenix.zmjx.share.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.web.ui", new com.aldenix.zmjx.web.ui.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.activities", new com.aldenix.zmjx.activities.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.home.ui.tiktok", new com.aldenix.zmjx.home.ui.tiktok.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.login.ui", new com.aldenix.zmjx.login.ui.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.home.ui", new com.aldenix.zmjx.home.ui.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.serviceimpl.intercepter", new com.aldenix.zmjx.serviceimpl.intercepter.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.business.live.base", new com.aldenix.zmjx.business.live.base.gen_ServiceFactory());
        // chao.java.tools.servicepool and chao.android.tools.servicepool differ only in their
        // second segment and are registered as two unrelated entries.
        addFactory("chao.java.tools.servicepool", new chao.java.tools.servicepool.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.mine.ui", new com.aldenix.zmjx.mine.ui.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.media", new com.aldenix.zmjx.media.gen_ServiceFactory());
        addFactory("chao.android.tools.servicepool", new chao.android.tools.servicepool.gen_ServiceFactory());
        // com.aldenix.thirdparty is registered apart from its subpackage
        // com.aldenix.thirdparty.alibc near the top, in the same way as the zmjx root.
        addFactory("com.aldenix.thirdparty", new com.aldenix.thirdparty.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.ui", new com.aldenix.zmjx.ui.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.serviceimpl.execution", new com.aldenix.zmjx.serviceimpl.execution.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.rn.serviceimpl.executions", new com.aldenix.zmjx.rn.serviceimpl.executions.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.network", new com.aldenix.zmjx.network.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.home.ui.poster", new com.aldenix.zmjx.home.ui.poster.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.serviceimpl", new com.aldenix.zmjx.serviceimpl.gen_ServiceFactory());
        addFactory("com.aldenix.services", new com.aldenix.services.gen_ServiceFactory());
        // com.aldenix.zmjx.ui.home is a different key from com.aldenix.zmjx.home.ui above: the
        // same two words in reverse order name another package.
        addFactory("com.aldenix.zmjx.ui.home", new com.aldenix.zmjx.ui.home.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.sharecomponent", new com.aldenix.zmjx.sharecomponent.gen_ServiceFactory());
        addFactory("chao.android.tools.router", new chao.android.tools.router.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.rn.preload", new com.aldenix.zmjx.rn.preload.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.business.http", new com.aldenix.zmjx.business.http.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.business.util", new com.aldenix.zmjx.business.util.gen_ServiceFactory());
        addFactory("com.aldenix.zmjx.videoclip", new com.aldenix.zmjx.videoclip.gen_ServiceFactory());
    }
}
