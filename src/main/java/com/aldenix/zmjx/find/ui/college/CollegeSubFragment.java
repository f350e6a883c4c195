/*
 * Shows one tab of college content as a vertical, paged list of items, optionally filtered by a
 * label picked from a horizontal label strip, with CollegeViewModel behind both lists. onCreate
 * reads contentType from the argument bundle, and initData then wires the adapters and the scroll,
 * click and refresh listeners before requesting the labels and the first page. Every list request
 * goes through viewModel.getCollegeItemList(contentType, labelId, page). Results come back through
 * the two LiveData observers in initViewObservable, which copy them into the lists the adapters
 * hold and end any pending refresh or load-more. The fields page, labelId and preSelectedIndex are
 * shared by label taps, pull-to-refresh and load-more, so each path resets or advances them before
 * it requests data.
 */
package com.aldenix.zmjx.find.ui.college;

import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.aldenix.util.DensityUtils;
import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.base.decoration.DividerItemDecoration;
import com.aldenix.zmjx.business.live.base.BaseActivity;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.find.model.CollegeItemModel;
import com.aldenix.zmjx.find.model.CollegeLabelModel;
import com.aldenix.zmjx.find.viewmodel.CollegeViewModel;
import com.aldenix.zmjx.utils.ClipUtil;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CollegeSubFragment extends BaseFragment<CollegeViewModel> {


    /**
     * Stores contentType under the key "contentType", which onCreate reads back without a null
     * check on the arguments, so instances should be created through this method.
     */
    public static CollegeSubFragment newInstance(int contentType){
        Bundle bundle = new Bundle();
        bundle.putInt("contentType",contentType);
        CollegeSubFragment collegeSubFragment = new CollegeSubFragment();
        collegeSubFragment.setArguments(bundle);
        return collegeSubFragment;
    }

    /**
     * The view fields are package-visible because CollegeSubFragment_ViewBinding assigns them from
     * the layout and sets them back to null in unbind.
     */
    RecyclerView recyclerView;

    SmartRefreshLayout smartRefreshLayout;

    View topBtn;

    RecyclerView labelRecyclerView;

    View noNetworkLl;

    /**
     * Last requested page, counting from 1; label taps and pull-to-refresh reset it to 1, and
     * load-more increments it.
     */
    private int page = 1;

    /**
     * The same list instance is given to collegeItemAdapter, and the observer refills it in place,
     * so the click handlers' get(position) reads the rows the adapter shows.
     */
    private List<CollegeItemModel> collegeItemModelList = new ArrayList<>();

    private CollegeItemAdapter collegeItemAdapter;

    private RecyclerView.OnScrollListener scrollListener;

    private CollegeLabelAdapter collegeLabelAdapter;

    /**
     * Position of the highlighted label, or -1 when none is; a tap on a position equal to this
     * value toggles the filter off.
     */
    private int preSelectedIndex = -1;

    private List<CollegeLabelModel> collegeLabelModelList = new ArrayList<>();

    private int contentType;

    /**
     * Label filter sent with every item request; null means no label filter, which is its state at
     * start and after refresh or a deselecting tap.
     */
    private String labelId;

    @Override
    public int initLayoutId() {
        return R.layout.college_sub_page;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        contentType = arguments.getInt("contentType");
        Log.d("TAG","contentType : "+contentType);
    }

    @Override
    public void initData() {
        super.initData();
        collegeItemAdapter = new CollegeItemAdapter(getActivity(),R.layout.college_list_item,collegeItemModelList);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), 1, Color.parseColor("#E5E5E5"), DensityUtils.dip2px(getContext(), 1.0f));
        recyclerView.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(collegeItemAdapter);
        // Hide the back-to-top button while the first item is visible
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // topBtn is set back to null by the binding's unbind, so a late scroll callback
                // returns here instead of touching a cleared view.
                if(topBtn == null){
                    return;
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // This is checked only when the scroll state changes: a first visible position of
                // 0 hides the button, while 5 shows it.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                if(firstVisibleItem == 0){
                    topBtn.setVisibility(View.GONE);

                } else {
                    topBtn.setVisibility(View.VISIBLE);

                }
            }

        };
        recyclerView.addOnScrollListener(scrollListener);

        collegeItemAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                CollegeItemModel collegeItemModel = collegeItemModelList.get(position);
                if(collegeItemModel != null){
                    String contentLink = collegeItemModel.getContentLink();
                    // Opens the item's link as a web page, then publishes bizId with type 3 and
                    // interactive 2 on LiveBus channel 23, the same bundle that
                    // CollegeVideoAdapter's play button sends.
                    NewPageUtil.pushWebPage(getContext(),contentLink);
                    Bundle bizDataBundle = new Bundle();
                    bizDataBundle.putLong("bizId", collegeItemModel.getContentCollegeId());
                    bizDataBundle.putInt("type", 3);
                    bizDataBundle.putInt("interactive", 2);
                    LiveBus.publish(23, bizDataBundle);
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                CollegeItemModel collegeItemModel = collegeItemModelList.get(position);
                if(collegeItemModel != null){
                    String title = collegeItemModel.getContentTitle();
                    if (title != null){
                        // After the title is copied, the next line casts the host activity to
                        // BaseActivity to show the message, so this fragment has to live in a
                        // BaseActivity.
                        ClipUtil.clip(getActivity(), title);
                        ((BaseActivity)getActivity()).showSuccess("描述文案已拷贝");
                        //震动
                        ((Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE)).vibrate(50);
                    }

                }
                return true;
            }
        });

        labelRecyclerView.setFocusableInTouchMode(false);
        labelRecyclerView.setFocusable(false);
        labelRecyclerView.requestFocus();
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        labelRecyclerView.setLayoutManager(linearLayoutManager1);
        collegeLabelAdapter = new CollegeLabelAdapter(getContext(),R.layout.college_label_item,collegeLabelModelList);
        collegeLabelAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {

                // Ignores positions outside the current label list, for example a tap that lands
                // after the labels were replaced with a shorter list.
                if(position < collegeLabelModelList.size()){
                    // Example: with nothing selected, tapping label 2 highlights it, takes its
                    // labelId and requests page 1; tapping label 2 again goes to the else branch
                    // and clears the filter.
                    if(preSelectedIndex != position){
                        collegeLabelAdapter.setSelectIndex(position);
                        preSelectedIndex = position;
                        labelId = collegeLabelModelList.get(position).getLabelId();
                        // Page goes back to 1 so the new filter starts from its first page instead
                        // of continuing the old paging.
                        page = 1;
                        viewModel.getCollegeItemList(contentType,labelId,page);

                    }else {
                        // Tapping the selected label again clears the label filter
                        preSelectedIndex = -1;
                        collegeLabelAdapter.setSelectIndex(preSelectedIndex);
                        labelId = null;
                        page = 1;
                        viewModel.getCollegeItemList(contentType,labelId,page);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                return false;
            }
        });
        labelRecyclerView.setAdapter(collegeLabelAdapter);

        // Pull-to-refresh drops the label filter and the highlight, then reloads both the first
        // item page and the label list.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            labelId = null;
            preSelectedIndex = -1;
            if(collegeLabelAdapter!=null){
                collegeLabelAdapter.setSelectIndex(-1);
            }
            viewModel.getCollegeItemList(contentType,labelId,page);
            viewModel.getCollegeLabelList(contentType);
        });
        // Load-more keeps the current labelId; the observer replaces the whole shown list with
        // each emission, so the rows shown are whatever the view model emits, not this page
        // appended locally.
        smartRefreshLayout.setOnLoadMoreListener(loadMoreLayout->{
            page++;
            viewModel.getCollegeItemList(contentType,labelId,page);
        });

        // The first load uses the initial field values, so labelId is null and page is 1.
        viewModel.getCollegeLabelList(contentType);
        viewModel.getCollegeItemList(contentType,labelId,page);
    }

    @Override
    public void initViewObservable() {
        viewModel.getMediatorLiveData().observe(this, new Observer<List<CollegeItemModel>>() {
            @Override
            public void onChanged(@Nullable List<CollegeItemModel> collegeItemModelList) {
                // A null emission keeps the current rows, but it still ends the refresh and
                // load-more states below.
                if(collegeItemModelList!=null){
                    CollegeSubFragment.this.collegeItemModelList.clear();
                    CollegeSubFragment.this.collegeItemModelList.addAll(collegeItemModelList);
                    CollegeSubFragment.this.collegeItemAdapter.setList(CollegeSubFragment.this.collegeItemModelList);
                }
                // Both finish calls run on every emission because the fragment does not track
                // which kind of request is pending.
                CollegeSubFragment.this.smartRefreshLayout.finishRefresh(0);
                CollegeSubFragment.this.smartRefreshLayout.finishLoadMore(0);

                // When isHasNext() is false, load-more is turned off until a later emission
                // reports more data.
                CollegeSubFragment.this.smartRefreshLayout.setNoMoreData(!viewModel.isHasNext());
                // An empty result shows noNetworkLl, and isHasError() decides whether its text is
                // the empty message or the network error.
                if(CollegeSubFragment.this.collegeItemModelList.size() < 1){
                    CollegeSubFragment.this.noNetworkLl.setVisibility(View.VISIBLE);
                    TextView textView = CollegeSubFragment.this.noNetworkLl.findViewById(R.id.error_msg);
                    if(!viewModel.isHasError()){
                        textView.setText(R.string.empty_message);
                    }
                    else {
                        textView.setText(R.string.network_error);
                    }
                }
                else{
                    CollegeSubFragment.this.noNetworkLl.setVisibility(View.GONE);
                }
            }
        });

        viewModel.getMediatorLabelLiveData().observe(this, new Observer<List<CollegeLabelModel>>() {
            @Override
            public void onChanged(@Nullable List<CollegeLabelModel> collegeLabelModels) {
                // Clearing first means a null or empty emission leaves no stale labels, and the
                // strip is hidden.
                collegeLabelModelList.clear();
                if(collegeLabelModels!=null&&collegeLabelModels.size()>0){
                    collegeLabelModelList.addAll(collegeLabelModels);
                    collegeLabelAdapter.setList(collegeLabelModelList);
                    labelRecyclerView.setVisibility(View.VISIBLE);
                }
                else{
                    labelRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Both bound views route here. top_btn closes any open header or footer and then scrolls to
     * the top. no_network_tv retries the labels and items with the current labelId and page.
     */
    void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.top_btn:
                smartRefreshLayout.closeHeaderOrFooter();

                recyclerView.smoothScrollToPosition(0);

                break;
            case R.id.no_network_tv:
                viewModel.getCollegeLabelList(contentType);
                viewModel.getCollegeItemList(contentType,labelId,page);
                break;

        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the listener added in initData before the view is torn down.
        if(scrollListener!=null){
            recyclerView.removeOnScrollListener(scrollListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
