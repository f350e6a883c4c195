/*
 * Lets the user pick goods for one platform, either from a recommended list or from keyword search
 * results, in a paged list with pull-to-refresh and load-more. The activity is in one of two
 * modes, held in showRecommend, and refresh, load-more and the empty-input watcher all choose the
 * request by that flag. Refresh sets page to 1. A successful response replaces the list when page
 * is 1 and appends otherwise, then increments page. The title and no-data blocks are separate
 * adapters, added to and removed from one DelegateAdapter around the goods adapter.
 */
package com.aldenix.zmjx.find.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.api.NewApi;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.network.RequestHelper;
import com.aldenix.zmjx.ui.home.model.CommonCommodityModel;
import com.aldenix.zmjx.utils.SoftKeyboardUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Service(path = "/app/selectGoods")
public class SelectGoodsActivity extends ZMActivity<CommonViewModel> implements IService {

  /**
   * Key for both the intent extra and the saved state that hold the platform.
   */
  public static final String PLATFORM = "platform";
  /**
   * These view fields are assigned by SelectGoodsActivity_ViewBinding and set back to null by its
   * unbind.
   */
  ImageView ivBack;
  EditText etInput;
  ImageView ivDelete;
  TextView tvSearch;
  RecyclerView recyclerView;
  SmartRefreshLayout refreshLayout;

  private DelegateAdapter delegateAdapter;
  private SelectGoodsAdapter goodsAdapter;
  private SingleTextTitleAdapter titleAdapter;
  private NoDataAdapter noDataAdapter;
  /**
   * True for the recommended list and false once a non-empty search runs; each switch between
   * modes first clears what is shown.
   */
  private boolean showRecommend = true;
  /**
   * Next page to request, starting at 1; each request asks for 20 items.
   */
  private int page = 1;
  private int platform;


  @Override
  public int initLayoutId() {
    return R.layout.activity_select_goods;
  }

  /**
   * Receives clicks from the back, delete and search views.
   */
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_back: {
        finish();
        break;
      }
      case R.id.iv_delete: {
        // Clearing the text fires the watcher set in onCreate, which switches back to
        // recommendations when in search mode.
        etInput.setText("");
        break;
      }
      case R.id.tv_search: {
        String keyword = String.valueOf(etInput.getText());
        // An empty keyword does nothing and leaves the current mode and list as they are.
        if (TextUtils.isEmpty(keyword)) {
          return;
        }
        // Leaving recommend mode clears the old title, no-data block and goods first, so
        // recommendations don't stay on screen while the search request runs.
        if (showRecommend) {
          clearPreviousDisplay();
          showRecommend = false;
        }

        // Also covers a repeat search in search mode, which restarts at page 1 with the new
        // keyword.
        refresh();
        break;
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtil.transparencyBar(this, 0);
    StatusBarUtil.StatusBarLightMode(this);
    // Restores the platform after recreation; otherwise reads it from the intent, with 0 when the
    // extra is absent.
    if (savedInstanceState != null) {
      platform = savedInstanceState.getInt(PLATFORM, 0);
    } else {
      int p = getIntent().getIntExtra(PLATFORM, 0);
      platform = p;
    }
    etInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Acts only when the input becomes empty and only in search mode: deleting the last
        // character of a keyword returns to page 1 of the recommendations.
        if (charSequence.length() == 0) {
          if (!showRecommend) {
            clearPreviousDisplay();
            showRecommend = true;
            refresh();
          }
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
    etInput.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        // The keyboard is hidden even when the keyword is empty and nothing is requested.
        SoftKeyboardUtil.hideSoftInput(this, v);
        String keyword = String.valueOf(etInput.getText());
        if (TextUtils.isEmpty(keyword)) {
          return true;
        }
        if (showRecommend) {
          clearPreviousDisplay();
          showRecommend = false;
        }

        refresh();
        return true;
      }
      return false;
    });
    refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
    // Load-more keeps the current page so the next batch is requested; unlike refresh, it does not
    // reset page.
    refreshLayout.setOnLoadMoreListener(refreshLayout -> {
      if (showRecommend) {
        getRecommendGoods();
      } else {
        getSearchResults();
      }
    });

    VirtualLayoutManager layoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
    delegateAdapter = new DelegateAdapter(layoutManager);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(delegateAdapter);

    goodsAdapter = new SelectGoodsAdapter(this);
    // Only the goods adapter is added here; the title and no-data adapters are added later,
    // depending on the results.
    delegateAdapter.addAdapter(goodsAdapter);

    titleAdapter = new SingleTextTitleAdapter(this);
    noDataAdapter = new NoDataAdapter(this, true);

    // The view model's finish listener stops both the refresh and load-more indicators, since it
    // is not told which one started the request; the null check covers refreshLayout after unbind
    // has cleared it.
    getViewModel().setFinishListener(() -> {
      if (refreshLayout != null) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
      }
    });

    // Initial load, in recommend mode.
    refresh();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt(PLATFORM, platform);
  }

  private void refresh() {
    // page goes back to 1 before the request, so the response replaces the list instead of
    // appending.
    page = 1;
    if (showRecommend) {
      getRecommendGoods();
    } else {
      getSearchResults();
    }
  }

  /**
   * Removes the title and no-data blocks and shows an empty goods list, leaving the goods adapter
   * itself in place.
   */
  private void clearPreviousDisplay() {
    delegateAdapter.removeAdapter(titleAdapter);
    delegateAdapter.removeAdapter(noDataAdapter);
    goodsAdapter.setDataList(new ArrayList<>());
  }

  private void getRecommendGoods() {
    RequestHelper.obtain(NewApi.class).getRecommendGoodsList(platform, page, 20)
        .callback(getViewModel(), new DefaultCallback<CommonListEntry<CommonCommodityModel>>() {
          @Override
          public void onSuccess(CommonListEntry<CommonCommodityModel> commonListEntry) {
            // page is read before the increment, so only the first response after a refresh
            // replaces the list and sets the title; after a refresh, page is 2, and the next
            // load-more requests page 2 and appends it.
            setData(commonListEntry.getEntry(), page == 1, "为你推荐");
            page++;
          }
        });
  }

  private void getSearchResults() {
    // The keyword is read again for every page, so load-more uses whatever text is in the input at
    // that moment.
    String keyword = String.valueOf(etInput.getText());
    RequestHelper.obtain(NewApi.class).getSearchGoodsList(platform, keyword, page, 20)
        .callback(getViewModel(), new DefaultCallback<CommonListEntry<CommonCommodityModel>>() {
          @Override
          public void onSuccess(CommonListEntry<CommonCommodityModel> commonListEntry) {
            setData(commonListEntry.getEntry(), page == 1, "搜索结果");
            // The no-data block is decided only on the first page: it is removed first so it is
            // never added twice, then added back when that page is null or empty.
            if (page == 1) {
              delegateAdapter.removeAdapter(noDataAdapter);
              if (commonListEntry.getEntry() == null || commonListEntry.getEntry().size() == 0) {
                delegateAdapter.addAdapter(noDataAdapter);
              }
            }
            page++;
          }
        });
  }

  private void setData(List<CommonCommodityModel> list, boolean refresh, String title) {
    if (refresh) {
      // The title is removed before it is re-added at position 0, which keeps a single title above
      // the goods; an empty first page shows no title.
      delegateAdapter.removeAdapter(titleAdapter);
      if (list != null && list.size() > 0) {
        titleAdapter.setTitle(title);
        delegateAdapter.addAdapter(0, titleAdapter);
      }
      goodsAdapter.setDataList(list);
    } else {
      // Later pages only append; the title and no-data blocks stay as they are.
      goodsAdapter.appendList(list);
    }
  }
}
