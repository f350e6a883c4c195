/*
 * Maps a fixed set of 27 service classes, all assignable to IService, to ServiceProxy objects and
 * to new instances, implementing IServiceFactory. Four methods share one list of classes in one
 * order. Two build a proxy for one requested class. One collects proxies for every listed class
 * assignable to a given type. createInstance calls the no-argument constructor of the matched
 * class. Every proxy gets the same constructor arguments and this factory as its second argument,
 * and createInstance has a branch for each class a proxy can name; no state is kept, so each call
 * builds fresh objects.
 */
package com.aldenix.zmjx;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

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
import com.aldenix.zmjx.share.ShareActivity;
import com.aldenix.zmjx.share.ShareLiveActivity;
import com.aldenix.zmjx.ui.LinkConvertActivity;
import com.aldenix.zmjx.ui.home.SuperRebateSearchActivity;
import com.aldenix.zmjx.videoclip.VideoClipActivity;
import com.aldenix.zmjx.web.ui.WebActivity;

import java.util.ArrayList;
import java.util.HashSet;

/** generated automatically, do not modify*/
public class gen_ServiceFactory implements IServiceFactory {


	/** create a ServiceProxy for the exactly matching service class
	 * 
	 */
	public ServiceProxy createFixedServiceProxy(Class service) {

		// Identity comparison means only the exact Class object matches: a superclass, interface
		// or subclass of a listed type falls through every branch to null. A null argument also
		// reaches the final null, since comparing null with == throws nothing. The branches return
		// at the first match, but with == at most one can match, so their order does not change
		// the result.
		if (service == SuperRebateSearchActivity.class) {
			// These arguments are the same as in the matching branches of createServiceProxies and
			// createServiceProxy, so the same class yields a proxy built the same way whichever
			// method is used; keep all of them in step when editing one. The trailing ArrayList is
			// empty with zero initial capacity, and each proxy gets its own list.
			return new ServiceProxy<>(SuperRebateSearchActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service == LinkConvertActivity.class) {
			return new ServiceProxy<>(LinkConvertActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service == CategoryActivity.class) {
			return new ServiceProxy<>(CategoryActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service == SecondaryCategoryActivity.class) {
			return new ServiceProxy<>(SecondaryCategoryActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service == WhaleActiveActivity.class) {
			return new ServiceProxy<>(WhaleActiveActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service == TikTokGoodsActivity.class) {
			return new ServiceProxy<>(TikTokGoodsActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service == WhaleVIPGiftPoster.class) {
			return new ServiceProxy<>(WhaleVIPGiftPoster.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service == HuaFreePoster.class) {
			return new ServiceProxy<>(HuaFreePoster.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service == TiktokGoodsVideoActivity.class) {
			return new ServiceProxy<>(TiktokGoodsVideoActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service == CardPoster.class) {
			return new ServiceProxy<>(CardPoster.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service == SimplePosterActivity.class) {
			return new ServiceProxy<>(SimplePosterActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service == FreeSheetPoster.class) {
			return new ServiceProxy<>(FreeSheetPoster.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service == NavActivity.class) {
			return new ServiceProxy<>(NavActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		// Example: createFixedServiceProxy(WebActivity.class) fails the thirteen earlier checks
		// and returns here, while createFixedServiceProxy(Object.class) does not stop here and
		// ends at null.
		if (service == WebActivity.class) {
			return new ServiceProxy<>(WebActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service == TaoTokenRefreshActivity.class) {
			return new ServiceProxy<>(TaoTokenRefreshActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service == VideoClipActivity.class) {
			return new ServiceProxy<>(VideoClipActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service == SelectGoodsActivity.class) {
			return new ServiceProxy<>(SelectGoodsActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service == MyPostActivity.class) {
			return new ServiceProxy<>(MyPostActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service == MaterialDetailActivity.class) {
			return new ServiceProxy<>(MaterialDetailActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service == ComplainActivity.class) {
			return new ServiceProxy<>(ComplainActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service == ChangeVideoCoverActivity.class) {
			return new ServiceProxy<>(ChangeVideoCoverActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service == PublishMaterialActivity.class) {
			return new ServiceProxy<>(PublishMaterialActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service == MainActivity.class) {
			return new ServiceProxy<>(MainActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service == MaterialSearchActivity.class) {
			return new ServiceProxy<>(MaterialSearchActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service == LoginActivity.class) {
			return new ServiceProxy<>(LoginActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service == ShareLiveActivity.class) {
			return new ServiceProxy<>(ShareLiveActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		// ShareActivity is the last of the 27 checks. A class added to this factory needs a branch
		// in each of the four methods; in this method its position only affects how many
		// comparisons run.
		if (service == ShareActivity.class) {
			return new ServiceProxy<>(ShareActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		// Reached for null, for any class not among the 27, and for supertypes such as
		// IService.class, which the assignability-based createServiceProxy would match instead.
		return null;
	}

	/** create a IService instance
	 * 
	 */
	public IService createInstance(Class<?> service) {
		// Starts as null so that an unmatched or null class returns null. Because of the declared
		// type, every listed class must implement IService and have an accessible no-argument
		// constructor for this method to compile.
		IService object = null;


		// Unlike the proxy methods, these branches do not return early: all 27 comparisons run on
		// every call. Each one compares by identity against a distinct class, so at most one
		// branch assigns and later checks never overwrite a result.
		if (service == SuperRebateSearchActivity.class) {
			// Each call constructs a new object; nothing here caches or reuses an instance, so any
			// sharing of instances has to happen in the caller.
			object = new SuperRebateSearchActivity();

		}

		if (service == LinkConvertActivity.class) {
			object = new LinkConvertActivity();

		}

		if (service == CategoryActivity.class) {
			object = new CategoryActivity();

		}

		if (service == SecondaryCategoryActivity.class) {
			object = new SecondaryCategoryActivity();

		}

		if (service == WhaleActiveActivity.class) {
			object = new WhaleActiveActivity();

		}

		if (service == TikTokGoodsActivity.class) {
			object = new TikTokGoodsActivity();

		}

		if (service == WhaleVIPGiftPoster.class) {
			object = new WhaleVIPGiftPoster();

		}

		if (service == HuaFreePoster.class) {
			object = new HuaFreePoster();

		}

		if (service == TiktokGoodsVideoActivity.class) {
			object = new TiktokGoodsVideoActivity();

		}

		if (service == CardPoster.class) {
			object = new CardPoster();

		}

		if (service == SimplePosterActivity.class) {
			object = new SimplePosterActivity();

		}

		if (service == FreeSheetPoster.class) {
			object = new FreeSheetPoster();

		}

		if (service == NavActivity.class) {
			object = new NavActivity();

		}

		// Example: createInstance(WebActivity.class) assigns here, then tests the 13 remaining
		// classes without effect and returns the new WebActivity.
		if (service == WebActivity.class) {
			object = new WebActivity();

		}

		if (service == TaoTokenRefreshActivity.class) {
			object = new TaoTokenRefreshActivity();

		}

		if (service == VideoClipActivity.class) {
			object = new VideoClipActivity();

		}

		if (service == SelectGoodsActivity.class) {
			object = new SelectGoodsActivity();

		}

		if (service == MyPostActivity.class) {
			object = new MyPostActivity();

		}

		if (service == MaterialDetailActivity.class) {
			object = new MaterialDetailActivity();

		}

		if (service == ComplainActivity.class) {
			object = new ComplainActivity();

		}

		if (service == ChangeVideoCoverActivity.class) {
			object = new ChangeVideoCoverActivity();

		}

		if (service == PublishMaterialActivity.class) {
			object = new PublishMaterialActivity();

		}

		if (service == MainActivity.class) {
			object = new MainActivity();

		}

		if (service == MaterialSearchActivity.class) {
			object = new MaterialSearchActivity();

		}

		if (service == LoginActivity.class) {
			object = new LoginActivity();

		}

		if (service == ShareLiveActivity.class) {
			object = new ShareLiveActivity();

		}

		if (service == ShareActivity.class) {
			object = new ShareActivity();

		}

		// Null when no branch matched. Every class that has a proxy branch in this factory also
		// has a constructor branch here, so a listed class always yields a non-null object.
		return object;
	}


	/** create all ServiceProxy instance in declared
	 */
	public HashSet<ServiceProxy> createServiceProxies(Class _class) {

		// Built anew on each call and returned even when empty, so the result is never null. A
		// null _class throws NullPointerException at the first isAssignableFrom call, before
		// anything is added.
		HashSet<ServiceProxy> serviceProxies = new HashSet<>();

		// isAssignableFrom asks whether the listed class can be assigned to _class, meaning _class
		// is the same type or a supertype of it. Passing IService.class or Object.class therefore
		// adds a proxy for all 27 classes. Passing WebActivity.class adds WebActivity and any
		// listed subclass of it, and an unrelated interface adds none.
		if (_class.isAssignableFrom(SuperRebateSearchActivity.class)) {
			// Every matching branch adds and none returns early, so the set collects a proxy for
			// each listed class that passed its test.
			serviceProxies.add(new ServiceProxy<>(SuperRebateSearchActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		if (_class.isAssignableFrom(LinkConvertActivity.class)) {
			serviceProxies.add(new ServiceProxy<>(LinkConvertActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		if (_class.isAssignableFrom(CategoryActivity.class)) {
			serviceProxies.add(new ServiceProxy<>(CategoryActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		if (_class.isAssignableFrom(SecondaryCategoryActivity.class)) {
			serviceProxies.add(new ServiceProxy<>(SecondaryCategoryActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		if (_class.isAssignableFrom(WhaleActiveActivity.class)) {
			serviceProxies.add(new ServiceProxy<>(WhaleActiveActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		if (_class.isAssignableFrom(TikTokGoodsActivity.class)) {
			serviceProxies.add(new ServiceProxy<>(TikTokGoodsActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		if (_class.isAssignableFrom(WhaleVIPGiftPoster.class)) {
			serviceProxies.add(new ServiceProxy<>(WhaleVIPGiftPoster.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		if (_class.isAssignableFrom(HuaFreePoster.class)) {
			serviceProxies.add(new ServiceProxy<>(HuaFreePoster.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		if (_class.isAssignableFrom(TiktokGoodsVideoActivity.class)) {
			serviceProxies.add(new ServiceProxy<>(TiktokGoodsVideoActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		if (_class.isAssignableFrom(CardPoster.class)) {
			serviceProxies.add(new ServiceProxy<>(CardPoster.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		if (_class.isAssignableFrom(SimplePosterActivity.class)) {
			serviceProxies.add(new ServiceProxy<>(SimplePosterActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		if (_class.isAssignableFrom(FreeSheetPoster.class)) {
			serviceProxies.add(new ServiceProxy<>(FreeSheetPoster.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		if (_class.isAssignableFrom(NavActivity.class)) {
			serviceProxies.add(new ServiceProxy<>(NavActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		// Example: with _class = WebActivity.class this test is true because a class is assignable
		// from itself, so a WebActivity proxy is added alongside any other matches.
		if (_class.isAssignableFrom(WebActivity.class)) {
			serviceProxies.add(new ServiceProxy<>(WebActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		if (_class.isAssignableFrom(TaoTokenRefreshActivity.class)) {
			serviceProxies.add(new ServiceProxy<>(TaoTokenRefreshActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		if (_class.isAssignableFrom(VideoClipActivity.class)) {
			serviceProxies.add(new ServiceProxy<>(VideoClipActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		if (_class.isAssignableFrom(SelectGoodsActivity.class)) {
			serviceProxies.add(new ServiceProxy<>(SelectGoodsActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		if (_class.isAssignableFrom(MyPostActivity.class)) {
			serviceProxies.add(new ServiceProxy<>(MyPostActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		if (_class.isAssignableFrom(MaterialDetailActivity.class)) {
			serviceProxies.add(new ServiceProxy<>(MaterialDetailActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		if (_class.isAssignableFrom(ComplainActivity.class)) {
			serviceProxies.add(new ServiceProxy<>(ComplainActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		if (_class.isAssignableFrom(ChangeVideoCoverActivity.class)) {
			serviceProxies.add(new ServiceProxy<>(ChangeVideoCoverActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		if (_class.isAssignableFrom(PublishMaterialActivity.class)) {
			serviceProxies.add(new ServiceProxy<>(PublishMaterialActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		if (_class.isAssignableFrom(MainActivity.class)) {
			serviceProxies.add(new ServiceProxy<>(MainActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		if (_class.isAssignableFrom(MaterialSearchActivity.class)) {
			serviceProxies.add(new ServiceProxy<>(MaterialSearchActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		if (_class.isAssignableFrom(LoginActivity.class)) {
			serviceProxies.add(new ServiceProxy<>(LoginActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		if (_class.isAssignableFrom(ShareLiveActivity.class)) {
			serviceProxies.add(new ServiceProxy<>(ShareLiveActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		if (_class.isAssignableFrom(ShareActivity.class)) {
			serviceProxies.add(new ServiceProxy<>(ShareActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0)));
		}

		// Contains the proxies of the matching listed classes in HashSet iteration order, not in
		// the order of the checks above.
		return serviceProxies;
	}

	/** create a ServiceProxy instance with service and other param
	 * 
	 */
	public ServiceProxy createServiceProxy(Class service) {

		// Uses the same assignability test as createServiceProxies but returns at the first match,
		// so branch order decides the result when the requested type is a supertype of several
		// listed classes. For example, IService.class or Object.class returns the
		// SuperRebateSearchActivity proxy because that class is checked first. A null service
		// throws NullPointerException here.
		if (service.isAssignableFrom(SuperRebateSearchActivity.class)) {
			// For an exact class this returns the same arguments as createFixedServiceProxy; the
			// two differ only for supertypes, which this method resolves and the other rejects.
			return new ServiceProxy<>(SuperRebateSearchActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service.isAssignableFrom(LinkConvertActivity.class)) {
			return new ServiceProxy<>(LinkConvertActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service.isAssignableFrom(CategoryActivity.class)) {
			return new ServiceProxy<>(CategoryActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service.isAssignableFrom(SecondaryCategoryActivity.class)) {
			return new ServiceProxy<>(SecondaryCategoryActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service.isAssignableFrom(WhaleActiveActivity.class)) {
			return new ServiceProxy<>(WhaleActiveActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service.isAssignableFrom(TikTokGoodsActivity.class)) {
			return new ServiceProxy<>(TikTokGoodsActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service.isAssignableFrom(WhaleVIPGiftPoster.class)) {
			return new ServiceProxy<>(WhaleVIPGiftPoster.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service.isAssignableFrom(HuaFreePoster.class)) {
			return new ServiceProxy<>(HuaFreePoster.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service.isAssignableFrom(TiktokGoodsVideoActivity.class)) {
			return new ServiceProxy<>(TiktokGoodsVideoActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service.isAssignableFrom(CardPoster.class)) {
			return new ServiceProxy<>(CardPoster.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service.isAssignableFrom(SimplePosterActivity.class)) {
			return new ServiceProxy<>(SimplePosterActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service.isAssignableFrom(FreeSheetPoster.class)) {
			return new ServiceProxy<>(FreeSheetPoster.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service.isAssignableFrom(NavActivity.class)) {
			return new ServiceProxy<>(NavActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		// Example: createServiceProxy(WebActivity.class) returns here unless one of the 13 earlier
		// listed classes is itself a subtype of WebActivity, in which case that earlier proxy is
		// returned instead.
		if (service.isAssignableFrom(WebActivity.class)) {
			return new ServiceProxy<>(WebActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service.isAssignableFrom(TaoTokenRefreshActivity.class)) {
			return new ServiceProxy<>(TaoTokenRefreshActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service.isAssignableFrom(VideoClipActivity.class)) {
			return new ServiceProxy<>(VideoClipActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service.isAssignableFrom(SelectGoodsActivity.class)) {
			return new ServiceProxy<>(SelectGoodsActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service.isAssignableFrom(MyPostActivity.class)) {
			return new ServiceProxy<>(MyPostActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service.isAssignableFrom(MaterialDetailActivity.class)) {
			return new ServiceProxy<>(MaterialDetailActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service.isAssignableFrom(ComplainActivity.class)) {
			return new ServiceProxy<>(ComplainActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service.isAssignableFrom(ChangeVideoCoverActivity.class)) {
			return new ServiceProxy<>(ChangeVideoCoverActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service.isAssignableFrom(PublishMaterialActivity.class)) {
			return new ServiceProxy<>(PublishMaterialActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service.isAssignableFrom(MainActivity.class)) {
			return new ServiceProxy<>(MainActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service.isAssignableFrom(MaterialSearchActivity.class)) {
			return new ServiceProxy<>(MaterialSearchActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service.isAssignableFrom(LoginActivity.class)) {
			return new ServiceProxy<>(LoginActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		if (service.isAssignableFrom(ShareLiveActivity.class)) {
			return new ServiceProxy<>(ShareLiveActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		// Last candidate. A class inserted above this point would win over every later one for any
		// supertype request that matches both.
		if (service.isAssignableFrom(ShareActivity.class)) {
			return new ServiceProxy<>(ShareActivity.class, this, 3, -268435453, false, false,
				new ArrayList<String>(0));
		}

		// Reached only when no listed class is assignable to service. Unlike createServiceProxies,
		// which returns an empty set in that case, this method signals no match with null.
		return null;
	}

}
