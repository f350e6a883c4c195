/*
 * Builds ServiceProxy descriptions and fresh instances for a fixed list of implementation classes
 * in the service pool. createFixedServiceProxy and createInstance match the requested class by
 * identity. createServiceProxies and createServiceProxy match every listed class assignable to the
 * requested type: the first collects all matches, the second stops at the first in declaration
 * order. The four methods repeat one class list and one set of proxy arguments, so an entry added
 * or changed in one must be mirrored in the others. No fields are kept, so calls may come in any
 * order, and each call allocates new objects.
 */
package com.aldenix.services;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import com.aldenix.zmjx.activities.RewardDialog;
import com.aldenix.zmjx.activities.SleepDialog;
import com.aldenix.zmjx.activities.WalkDialog;
import com.aldenix.zmjx.base.SinglePicDialog;
import com.aldenix.zmjx.business.util.UpgradeDownloadingDialog;
import com.aldenix.zmjx.find.ui.ChangeVideoCoverActivity;
import com.aldenix.zmjx.find.ui.ComplainActivity;
import com.aldenix.zmjx.find.ui.MaterialDetailActivity;
import com.aldenix.zmjx.find.ui.MaterialSearchActivity;
import com.aldenix.zmjx.find.ui.MyPostActivity;
import com.aldenix.zmjx.find.ui.PublishMaterialActivity;
import com.aldenix.zmjx.find.ui.SelectGoodsActivity;
import com.aldenix.zmjx.home.ui.CategoryActivity;
import com.aldenix.zmjx.home.ui.SecondaryCategoryActivity;
import com.aldenix.zmjx.home.ui.poster.CardPoster;
import com.aldenix.zmjx.home.ui.poster.FreeSheetPoster;
import com.aldenix.zmjx.home.ui.poster.HuaFreePoster;
import com.aldenix.zmjx.home.ui.poster.SimplePosterActivity;
import com.aldenix.zmjx.home.ui.poster.WhaleVIPGiftPoster;
import com.aldenix.zmjx.home.ui.tiktok.TikTokGoodsActivity;
import com.aldenix.zmjx.home.ui.tiktok.TiktokGoodsVideoActivity;
import com.aldenix.zmjx.home.ui.whalevip.WhaleActiveActivity;
import com.aldenix.zmjx.location.NavActivity;
import com.aldenix.zmjx.login.ui.LoginActivity;
import com.aldenix.zmjx.main.MainActivity;
import com.aldenix.zmjx.mine.ui.TaoTokenRefreshActivity;
import com.aldenix.zmjx.rn.preload.RNPreLoadDelegate;
import com.aldenix.zmjx.rn.serviceimpl.ReactNativeServiceImpl;
import com.aldenix.zmjx.serviceimpl.AppMock;
import com.aldenix.zmjx.serviceimpl.ContextServiceImpl;
import com.aldenix.zmjx.serviceimpl.CrashUploadServiceImpl;
import com.aldenix.zmjx.serviceimpl.DeviceIDServiceImpl;
import com.aldenix.zmjx.serviceimpl.LoggerImpl;
import com.aldenix.zmjx.serviceimpl.LoginOutServiceImpl;
import com.aldenix.zmjx.serviceimpl.RouterServiceImpl;
import com.aldenix.zmjx.serviceimpl.RouterViewServiceImpl;
import com.aldenix.zmjx.serviceimpl.StorageServiceImpl;
import com.aldenix.zmjx.serviceimpl.UITipsServiceImpl;
import com.aldenix.zmjx.share.ShareActivity;
import com.aldenix.zmjx.share.ShareLiveActivity;
import com.aldenix.zmjx.ui.LinkConvertActivity;
import com.aldenix.zmjx.ui.WXFormDialog;
import com.aldenix.zmjx.ui.home.SuperRebateSearchActivity;
import com.aldenix.zmjx.utils.LoginHelper;
import com.aldenix.zmjx.videoclip.VideoClipActivity;
import com.aldenix.zmjx.web.ui.WebActivity;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Generated registry of the service pool: maps each registered implementation class
 * to its proxy (priority, scope flags) and creates its instances.
 */
public class gen_ServiceFactory implements IServiceFactory {
    /**
     * Resolves a proxy by exact identity, so the argument must be the very Class object of a
     * listed implementation. An interface, superclass or subclass of one matches nothing and gets
     * null. Because every branch compares with ==, branch order cannot change the result here,
     * unlike in createServiceProxy. A null argument matches no branch and also returns null
     * instead of throwing. Each call builds a new ServiceProxy, so two calls for the same class
     * give two distinct objects.
     */
    @Override
    public ServiceProxy createFixedServiceProxy(Class cls) {
        // Only UITipsServiceImpl and RouterViewServiceImpl are built with 5 as the third argument.
        // The entries after them use 3, except AppMock and LoggerImpl at the end, which use 0.
        if (cls == UITipsServiceImpl.class) {
            Class implClass = UITipsServiceImpl.class;
            // Every proxy gets its own new empty list as its last argument, so changing one
            // proxy's list cannot affect another. No entry in this class puts anything into that
            // list.
            ArrayList arrayList = new ArrayList();
            // These arguments are repeated for UITipsServiceImpl in createServiceProxies and
            // createServiceProxy. If the copies drift apart, the same class would be described
            // differently depending on which lookup found it.
            return new ServiceProxy(implClass, this, 5, -268435453, false, false, arrayList);
        } else if (cls == RouterViewServiceImpl.class) {
            // Under identity matching the position of this branch does not matter. The same
            // sequence decides results only in createServiceProxy, where the first assignable
            // entry wins.
            Class implClass = RouterViewServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            // The second argument hands the proxy this factory, so each proxy stays tied to the
            // class list kept here.
            return new ServiceProxy(implClass, this, 5, -268435453, false, false, arrayList);
        } else if (cls == UpgradeDownloadingDialog.class) {
            // UpgradeDownloadingDialog starts the long run of entries built with 3 as the third
            // argument and -268435453 as the fourth, the most common pairing in the list.
            Class implClass = UpgradeDownloadingDialog.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == ReactNativeServiceImpl.class) {
            // ReactNativeServiceImpl is one of five entries built with -268435456 as the fourth
            // argument. The others are ContextServiceImpl, CrashUploadServiceImpl,
            // LoginHelper.LoginServiceImpl and AppMock; every other entry uses -268435453.
            Class implClass = ReactNativeServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435456, false, false, arrayList);
        } else if (cls == RNPreLoadDelegate.class) {
            // RNPreLoadDelegate goes back to the common 3 and -268435453 pair even though it sits
            // next to ReactNativeServiceImpl, so neighbouring entries cannot be assumed to share
            // settings.
            Class implClass = RNPreLoadDelegate.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == SuperRebateSearchActivity.class) {
            Class implClass = SuperRebateSearchActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == LinkConvertActivity.class) {
            Class implClass = LinkConvertActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == WXFormDialog.class) {
            Class implClass = WXFormDialog.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == CategoryActivity.class) {
            // From CategoryActivity down to FreeSheetPoster the branches differ only in the class
            // they compare and pass on. The arguments stay at 3 and -268435453 throughout.
            Class implClass = CategoryActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == SecondaryCategoryActivity.class) {
            Class implClass = SecondaryCategoryActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == WhaleActiveActivity.class) {
            Class implClass = WhaleActiveActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == TikTokGoodsActivity.class) {
            Class implClass = TikTokGoodsActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == WhaleVIPGiftPoster.class) {
            Class implClass = WhaleVIPGiftPoster.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == HuaFreePoster.class) {
            Class implClass = HuaFreePoster.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == TiktokGoodsVideoActivity.class) {
            Class implClass = TiktokGoodsVideoActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == CardPoster.class) {
            Class implClass = CardPoster.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == SimplePosterActivity.class) {
            Class implClass = SimplePosterActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == FreeSheetPoster.class) {
            Class implClass = FreeSheetPoster.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == LoginOutServiceImpl.class) {
            // LoginOutServiceImpl, StorageServiceImpl and RouterServiceImpl keep the common 3 and
            // -268435453 pair as well.
            Class implClass = LoginOutServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == StorageServiceImpl.class) {
            Class implClass = StorageServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == RouterServiceImpl.class) {
            Class implClass = RouterServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == ContextServiceImpl.class) {
            // ContextServiceImpl and CrashUploadServiceImpl keep 3 as the third argument but take
            // -268435456 as the fourth, like ReactNativeServiceImpl above.
            Class implClass = ContextServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435456, false, false, arrayList);
        } else if (cls == CrashUploadServiceImpl.class) {
            Class implClass = CrashUploadServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435456, false, false, arrayList);
        } else if (cls == DeviceIDServiceImpl.class) {
            // DeviceIDServiceImpl and the entries down to WebActivity go back to -268435453, so
            // the two -268435456 entries just above stand as a pair.
            Class implClass = DeviceIDServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == NavActivity.class) {
            Class implClass = NavActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == WebActivity.class) {
            Class implClass = WebActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == LoginHelper.LoginServiceImpl.class) {
            // A nested class is compared through its own Class object, so a request for
            // LoginHelper.class itself does not match this branch and falls through to the later
            // tests. This is the last entry built with 3 and -268435456.
            Class implClass = LoginHelper.LoginServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435456, false, false, arrayList);
        } else if (cls == SleepDialog.class) {
            // From SleepDialog down to ShareActivity every branch uses 3 and -268435453.
            Class implClass = SleepDialog.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == WalkDialog.class) {
            Class implClass = WalkDialog.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == RewardDialog.class) {
            Class implClass = RewardDialog.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == TaoTokenRefreshActivity.class) {
            Class implClass = TaoTokenRefreshActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == VideoClipActivity.class) {
            Class implClass = VideoClipActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == SelectGoodsActivity.class) {
            Class implClass = SelectGoodsActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == MyPostActivity.class) {
            Class implClass = MyPostActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == MaterialDetailActivity.class) {
            Class implClass = MaterialDetailActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == ComplainActivity.class) {
            Class implClass = ComplainActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == ChangeVideoCoverActivity.class) {
            Class implClass = ChangeVideoCoverActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == PublishMaterialActivity.class) {
            Class implClass = PublishMaterialActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == SinglePicDialog.class) {
            Class implClass = SinglePicDialog.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == MainActivity.class) {
            Class implClass = MainActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == MaterialSearchActivity.class) {
            Class implClass = MaterialSearchActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == LoginActivity.class) {
            Class implClass = LoginActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == ShareLiveActivity.class) {
            Class implClass = ShareLiveActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == ShareActivity.class) {
            Class implClass = ShareActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls == AppMock.class) {
            // AppMock and LoggerImpl end the chain with 0 as the third argument. AppMock pairs it
            // with -268435456 and LoggerImpl with -268435453.
            Class implClass = AppMock.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 0, -268435456, false, false, arrayList);
        } else if (cls != LoggerImpl.class) {
            return null;
        } else {
            Class implClass = LoggerImpl.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 0, -268435453, false, false, arrayList);
        }
    }

    /**
     * Creates a new instance with the no-argument constructor of the listed class that exactly
     * matches cls. Nothing here reuses an earlier instance, so two calls give two objects.
     * Matching is by ==, as in createFixedServiceProxy, so a supertype or a null argument returns
     * null. The declared IService return type means every listed class must be usable as an
     * IService, or this method would not compile. That is also why an IService.class request to
     * createServiceProxies matches every entry.
     */
    @Override
    public IService createInstance(Class<?> cls) {
        // A class that appears in the proxy methods but has no branch here would be described by a
        // proxy while this method returns null for it. The lists must therefore be kept in step.
        if (cls == UITipsServiceImpl.class) {
            return new UITipsServiceImpl();
        }
        if (cls == RouterViewServiceImpl.class) {
            return new RouterViewServiceImpl();
        }
        // No exception is caught around the constructors, so anything thrown by a no-argument
        // constructor reaches the caller of createInstance unchanged.
        if (cls == UpgradeDownloadingDialog.class) {
            return new UpgradeDownloadingDialog();
        }
        // As in createFixedServiceProxy, the order of these separate checks does not matter,
        // because a Class object can equal at most one of the listed class literals.
        if (cls == ReactNativeServiceImpl.class) {
            return new ReactNativeServiceImpl();
        }
        if (cls == RNPreLoadDelegate.class) {
            return new RNPreLoadDelegate();
        }
        if (cls == SuperRebateSearchActivity.class) {
            return new SuperRebateSearchActivity();
        }
        if (cls == LinkConvertActivity.class) {
            return new LinkConvertActivity();
        }
        if (cls == WXFormDialog.class) {
            return new WXFormDialog();
        }
        if (cls == CategoryActivity.class) {
            return new CategoryActivity();
        }
        if (cls == SecondaryCategoryActivity.class) {
            return new SecondaryCategoryActivity();
        }
        if (cls == WhaleActiveActivity.class) {
            return new WhaleActiveActivity();
        }
        if (cls == TikTokGoodsActivity.class) {
            return new TikTokGoodsActivity();
        }
        if (cls == WhaleVIPGiftPoster.class) {
            return new WhaleVIPGiftPoster();
        }
        if (cls == HuaFreePoster.class) {
            return new HuaFreePoster();
        }
        if (cls == TiktokGoodsVideoActivity.class) {
            return new TiktokGoodsVideoActivity();
        }
        if (cls == CardPoster.class) {
            return new CardPoster();
        }
        if (cls == SimplePosterActivity.class) {
            return new SimplePosterActivity();
        }
        if (cls == FreeSheetPoster.class) {
            return new FreeSheetPoster();
        }
        if (cls == LoginOutServiceImpl.class) {
            return new LoginOutServiceImpl();
        }
        if (cls == StorageServiceImpl.class) {
            return new StorageServiceImpl();
        }
        if (cls == RouterServiceImpl.class) {
            return new RouterServiceImpl();
        }
        if (cls == ContextServiceImpl.class) {
            return new ContextServiceImpl();
        }
        if (cls == CrashUploadServiceImpl.class) {
            return new CrashUploadServiceImpl();
        }
        if (cls == DeviceIDServiceImpl.class) {
            return new DeviceIDServiceImpl();
        }
        if (cls == NavActivity.class) {
            return new NavActivity();
        }
        if (cls == WebActivity.class) {
            return new WebActivity();
        }
        // The constructor is called without an enclosing LoginHelper instance, which the language
        // allows only for a static nested class. LoginHelper.LoginServiceImpl must stay static and
        // keep a no-argument constructor reachable from this package.
        if (cls == LoginHelper.LoginServiceImpl.class) {
            return new LoginHelper.LoginServiceImpl();
        }
        if (cls == SleepDialog.class) {
            return new SleepDialog();
        }
        if (cls == WalkDialog.class) {
            return new WalkDialog();
        }
        if (cls == RewardDialog.class) {
            return new RewardDialog();
        }
        if (cls == TaoTokenRefreshActivity.class) {
            return new TaoTokenRefreshActivity();
        }
        if (cls == VideoClipActivity.class) {
            return new VideoClipActivity();
        }
        if (cls == SelectGoodsActivity.class) {
            return new SelectGoodsActivity();
        }
        if (cls == MyPostActivity.class) {
            return new MyPostActivity();
        }
        if (cls == MaterialDetailActivity.class) {
            return new MaterialDetailActivity();
        }
        if (cls == ComplainActivity.class) {
            return new ComplainActivity();
        }
        if (cls == ChangeVideoCoverActivity.class) {
            return new ChangeVideoCoverActivity();
        }
        if (cls == PublishMaterialActivity.class) {
            return new PublishMaterialActivity();
        }
        if (cls == SinglePicDialog.class) {
            return new SinglePicDialog();
        }
        if (cls == MainActivity.class) {
            return new MainActivity();
        }
        if (cls == MaterialSearchActivity.class) {
            return new MaterialSearchActivity();
        }
        if (cls == LoginActivity.class) {
            return new LoginActivity();
        }
        if (cls == ShareLiveActivity.class) {
            return new ShareLiveActivity();
        }
        if (cls == ShareActivity.class) {
            return new ShareActivity();
        }
        // AppMock and LoggerImpl, whose proxies use 0 as the third argument, are created no
        // differently from the others. None of the proxy arguments plays a part in construction
        // here.
        if (cls == AppMock.class) {
            return new AppMock();
        }
        if (cls == LoggerImpl.class) {
            return new LoggerImpl();
        }
        // Reached for an unlisted class or a null argument. Callers get null here, not an
        // exception, and must check for it.
        return null;
    }

    /**
     * Collects a proxy for every listed implementation that can be assigned to cls: cls itself,
     * any subclass of it, or any implementing class when cls is an interface. No test ends the
     * scan, so a type shared by several implementations yields all of them. For example, cls =
     * Object.class or IService.class matches every entry, while cls = WalkDialog.class yields at
     * least the WalkDialog proxy. A type that nothing here extends or implements gives an empty
     * set, and a null cls throws NullPointerException at the first isAssignableFrom call.
     */
    @Override
    public HashSet<ServiceProxy> createServiceProxies(Class cls) {
        // The set is filled in declaration order, but a HashSet keeps no order, so iteration order
        // cannot rank the results. Whether two proxies count as duplicates depends on
        // ServiceProxy's equals and hashCode.
        HashSet<ServiceProxy> hashSet = new HashSet<>();
        // isAssignableFrom reads right to left: this passes when UITipsServiceImpl is cls or a
        // subtype of cls. For example, cls = Object.class passes, but cls = an unlisted subclass
        // of UITipsServiceImpl does not, because UITipsServiceImpl cannot be assigned to its own
        // subclass.
        if (cls.isAssignableFrom(UITipsServiceImpl.class)) {
            Class implClass = UITipsServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 5, -268435453, false, false, arrayList));
        }
        // Each check is a separate if, not an else-if, so a cls matched above keeps being tested.
        // A supertype shared by UITipsServiceImpl and RouterViewServiceImpl would put both proxies
        // into the set.
        if (cls.isAssignableFrom(RouterViewServiceImpl.class)) {
            Class implClass = RouterViewServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 5, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(UpgradeDownloadingDialog.class)) {
            Class implClass = UpgradeDownloadingDialog.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        // The arguments match the ReactNativeServiceImpl branch of createFixedServiceProxy,
        // including -268435456, so the proxy carries the same values whichever lookup produced it.
        if (cls.isAssignableFrom(ReactNativeServiceImpl.class)) {
            Class implClass = ReactNativeServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435456, false, false, arrayList));
        }
        if (cls.isAssignableFrom(RNPreLoadDelegate.class)) {
            Class implClass = RNPreLoadDelegate.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(SuperRebateSearchActivity.class)) {
            Class implClass = SuperRebateSearchActivity.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(LinkConvertActivity.class)) {
            Class implClass = LinkConvertActivity.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(WXFormDialog.class)) {
            Class implClass = WXFormDialog.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(CategoryActivity.class)) {
            Class implClass = CategoryActivity.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(SecondaryCategoryActivity.class)) {
            Class implClass = SecondaryCategoryActivity.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(WhaleActiveActivity.class)) {
            Class implClass = WhaleActiveActivity.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(TikTokGoodsActivity.class)) {
            Class implClass = TikTokGoodsActivity.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(WhaleVIPGiftPoster.class)) {
            Class implClass = WhaleVIPGiftPoster.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(HuaFreePoster.class)) {
            Class implClass = HuaFreePoster.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(TiktokGoodsVideoActivity.class)) {
            Class implClass = TiktokGoodsVideoActivity.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(CardPoster.class)) {
            Class implClass = CardPoster.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(SimplePosterActivity.class)) {
            Class implClass = SimplePosterActivity.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(FreeSheetPoster.class)) {
            Class implClass = FreeSheetPoster.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        // Adding a class means adding another such if block before the return below. If it were
        // added to createServiceProxy but left out here, a single lookup would find it while a
        // collecting lookup for the same type would miss it.
        if (cls.isAssignableFrom(LoginOutServiceImpl.class)) {
            Class implClass = LoginOutServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(StorageServiceImpl.class)) {
            Class implClass = StorageServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(RouterServiceImpl.class)) {
            Class implClass = RouterServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(ContextServiceImpl.class)) {
            Class implClass = ContextServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435456, false, false, arrayList));
        }
        if (cls.isAssignableFrom(CrashUploadServiceImpl.class)) {
            Class implClass = CrashUploadServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435456, false, false, arrayList));
        }
        if (cls.isAssignableFrom(DeviceIDServiceImpl.class)) {
            Class implClass = DeviceIDServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(NavActivity.class)) {
            Class implClass = NavActivity.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(WebActivity.class)) {
            Class implClass = WebActivity.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        // For a nested class the test looks only at its own supertypes. Being nested inside
        // LoginHelper does not make LoginHelper.LoginServiceImpl assignable to LoginHelper.
        if (cls.isAssignableFrom(LoginHelper.LoginServiceImpl.class)) {
            Class implClass = LoginHelper.LoginServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435456, false, false, arrayList));
        }
        if (cls.isAssignableFrom(SleepDialog.class)) {
            Class implClass = SleepDialog.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(WalkDialog.class)) {
            Class implClass = WalkDialog.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(RewardDialog.class)) {
            Class implClass = RewardDialog.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(TaoTokenRefreshActivity.class)) {
            Class implClass = TaoTokenRefreshActivity.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(VideoClipActivity.class)) {
            Class implClass = VideoClipActivity.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(SelectGoodsActivity.class)) {
            Class implClass = SelectGoodsActivity.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(MyPostActivity.class)) {
            Class implClass = MyPostActivity.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(MaterialDetailActivity.class)) {
            Class implClass = MaterialDetailActivity.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(ComplainActivity.class)) {
            Class implClass = ComplainActivity.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(ChangeVideoCoverActivity.class)) {
            Class implClass = ChangeVideoCoverActivity.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(PublishMaterialActivity.class)) {
            Class implClass = PublishMaterialActivity.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(SinglePicDialog.class)) {
            Class implClass = SinglePicDialog.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(MainActivity.class)) {
            Class implClass = MainActivity.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(MaterialSearchActivity.class)) {
            Class implClass = MaterialSearchActivity.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(LoginActivity.class)) {
            Class implClass = LoginActivity.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(ShareLiveActivity.class)) {
            Class implClass = ShareLiveActivity.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        if (cls.isAssignableFrom(ShareActivity.class)) {
            Class implClass = ShareActivity.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList));
        }
        // AppMock is still collected whenever cls fits it. The set has no ranking, so its third
        // argument of 0 does not push it behind other matches here, unlike in createServiceProxy.
        if (cls.isAssignableFrom(AppMock.class)) {
            Class implClass = AppMock.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 0, -268435456, false, false, arrayList));
        }
        // LoggerImpl is the last test. With cls = LoggerImpl.class the set holds its proxy plus
        // the proxy of any earlier listed class that extends LoggerImpl.
        if (cls.isAssignableFrom(LoggerImpl.class)) {
            Class implClass = LoggerImpl.class;
            ArrayList arrayList = new ArrayList();
            hashSet.add(new ServiceProxy(implClass, this, 0, -268435453, false, false, arrayList));
        }
        // Returned even when no branch matched, so callers get an empty set, never null, and can
        // iterate over it directly.
        return hashSet;
    }

    /**
     * Returns the proxy of the first listed implementation assignable to cls, testing in the fixed
     * order below, and null when none fits. The order decides the result whenever cls has several
     * listed implementations. The chain runs from the two entries built with 5, through those
     * built with 3, to the two built with 0. So createServiceProxy(Object.class) returns the
     * UITipsServiceImpl proxy, and an interface implemented by both WalkDialog and RewardDialog
     * would resolve to WalkDialog. A null cls throws NullPointerException at the first test.
     */
    @Override
    public ServiceProxy createServiceProxy(Class cls) {
        // Moving a branch changes which implementation wins for a shared supertype. Placing a new
        // entry out of line with its third argument would break the descending 5, 3, 0 order that
        // currently decides which match comes first.
        if (cls.isAssignableFrom(UITipsServiceImpl.class)) {
            Class implClass = UITipsServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 5, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(RouterViewServiceImpl.class)) {
            // Reached only when UITipsServiceImpl is not assignable to cls. For cls = Object.class
            // or IService.class this branch never runs, because the first branch has already
            // returned.
            Class implClass = RouterViewServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 5, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(UpgradeDownloadingDialog.class)) {
            // The entries built with 3 start here, so a type that also fits either of the two
            // entries above never resolves to any of these.
            Class implClass = UpgradeDownloadingDialog.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(ReactNativeServiceImpl.class)) {
            Class implClass = ReactNativeServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435456, false, false, arrayList);
        } else if (cls.isAssignableFrom(RNPreLoadDelegate.class)) {
            Class implClass = RNPreLoadDelegate.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(SuperRebateSearchActivity.class)) {
            Class implClass = SuperRebateSearchActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(LinkConvertActivity.class)) {
            Class implClass = LinkConvertActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(WXFormDialog.class)) {
            Class implClass = WXFormDialog.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(CategoryActivity.class)) {
            Class implClass = CategoryActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(SecondaryCategoryActivity.class)) {
            Class implClass = SecondaryCategoryActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(WhaleActiveActivity.class)) {
            Class implClass = WhaleActiveActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(TikTokGoodsActivity.class)) {
            Class implClass = TikTokGoodsActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(WhaleVIPGiftPoster.class)) {
            Class implClass = WhaleVIPGiftPoster.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(HuaFreePoster.class)) {
            Class implClass = HuaFreePoster.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(TiktokGoodsVideoActivity.class)) {
            Class implClass = TiktokGoodsVideoActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(CardPoster.class)) {
            Class implClass = CardPoster.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(SimplePosterActivity.class)) {
            Class implClass = SimplePosterActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(FreeSheetPoster.class)) {
            Class implClass = FreeSheetPoster.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(LoginOutServiceImpl.class)) {
            Class implClass = LoginOutServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(StorageServiceImpl.class)) {
            Class implClass = StorageServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(RouterServiceImpl.class)) {
            Class implClass = RouterServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(ContextServiceImpl.class)) {
            Class implClass = ContextServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435456, false, false, arrayList);
        } else if (cls.isAssignableFrom(CrashUploadServiceImpl.class)) {
            Class implClass = CrashUploadServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435456, false, false, arrayList);
        } else if (cls.isAssignableFrom(DeviceIDServiceImpl.class)) {
            Class implClass = DeviceIDServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(NavActivity.class)) {
            Class implClass = NavActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(WebActivity.class)) {
            Class implClass = WebActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(LoginHelper.LoginServiceImpl.class)) {
            // For a broad request such as Object.class this branch is never reached. It is chosen
            // only when no earlier entry is assignable to cls and LoginHelper.LoginServiceImpl is.
            Class implClass = LoginHelper.LoginServiceImpl.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435456, false, false, arrayList);
        } else if (cls.isAssignableFrom(SleepDialog.class)) {
            Class implClass = SleepDialog.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(WalkDialog.class)) {
            Class implClass = WalkDialog.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(RewardDialog.class)) {
            Class implClass = RewardDialog.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(TaoTokenRefreshActivity.class)) {
            Class implClass = TaoTokenRefreshActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(VideoClipActivity.class)) {
            Class implClass = VideoClipActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(SelectGoodsActivity.class)) {
            Class implClass = SelectGoodsActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(MyPostActivity.class)) {
            Class implClass = MyPostActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(MaterialDetailActivity.class)) {
            Class implClass = MaterialDetailActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(ComplainActivity.class)) {
            Class implClass = ComplainActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(ChangeVideoCoverActivity.class)) {
            Class implClass = ChangeVideoCoverActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(PublishMaterialActivity.class)) {
            Class implClass = PublishMaterialActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(SinglePicDialog.class)) {
            Class implClass = SinglePicDialog.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(MainActivity.class)) {
            Class implClass = MainActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(MaterialSearchActivity.class)) {
            Class implClass = MaterialSearchActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(LoginActivity.class)) {
            Class implClass = LoginActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(ShareLiveActivity.class)) {
            Class implClass = ShareLiveActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(ShareActivity.class)) {
            Class implClass = ShareActivity.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 3, -268435453, false, false, arrayList);
        } else if (cls.isAssignableFrom(AppMock.class)) {
            // AppMock is picked only when none of the entries built with 5 or 3 fits cls.
            Class implClass = AppMock.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 0, -268435456, false, false, arrayList);
        } else if (!cls.isAssignableFrom(LoggerImpl.class)) {
            return null;
        } else {
            Class implClass = LoggerImpl.class;
            ArrayList arrayList = new ArrayList();
            return new ServiceProxy(implClass, this, 0, -268435453, false, false, arrayList);
        }
    }
}
