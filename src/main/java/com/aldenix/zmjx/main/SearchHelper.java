/*
 * Looks up text on the server and, on success, opens either a goods dialog or a plain search
 * dialog on the calling activity. It then clears the clipboard and stores the searched text under
 * a preference key. It also keeps one static event that publicSearchEvent fires once a screen has
 * registered it. The context passed in must be both a LifecycleOwner and a ZMActivity, or the
 * casts throw.
 */
package com.aldenix.zmjx.main;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.live.base.SingleLiveEvent;
import com.aldenix.zmjx.business.live.utils.RxLifecycleUtil;
import com.aldenix.zmjx.home.entry.SearchEntry;
import com.aldenix.zmjx.home.model.NewSearchResultModel;
import com.aldenix.zmjx.utils.ClipUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchHelper {

    /**
     * The request is disposed when the context's lifecycle reaches ON_DESTROY, so the dialogs
     * never open on a destroyed screen.
     */
    public static void getSearchResult(Context context, String searchText) {
        RequestServer.getServer().getSearchText(new SearchParam(searchText)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle((LifecycleOwner) context, Lifecycle.Event.ON_DESTROY)).subscribe(new RequestObserver<SearchEntry>() {
            @Override
            public void onSuccess(SearchEntry arg) {
                NewSearchResultModel model = arg.getEntry();
                // A non-null entry means the server matched goods and shows them; otherwise the
                // text is offered as a plain search.
                if (model != null) {
                    ((ZMActivity) context).showGoodsDialog(model, searchText);

                } else {
                    ((ZMActivity) context).showSearchDialog(searchText);
                }
                // The clipboard is cleared and the text stored only on success; on error neither
                // happens, so the same clipboard text can be looked up again.
                ClipUtil.clearClip(context);
                SPUtils.putData("com.zmjx.last.pasteboard.text", searchText);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable error) {
            }
        });
    }





    /**
     * Static, so it keeps a reference to whichever event was last registered until it is replaced;
     * null until setCheckSearchEvent runs.
     */
    private static SingleLiveEvent<Void> checkSearchEvent;

    public static void setCheckSearchEvent(SingleLiveEvent<Void> checkSearchEvent) {
        SearchHelper.checkSearchEvent = checkSearchEvent;
    }
    /**
     * Does nothing until an event is registered; the value is null because the event type is Void.
     */
    public static void publicSearchEvent(){
        if (checkSearchEvent != null) {
            checkSearchEvent.setValue(null);
        }
    }
}
