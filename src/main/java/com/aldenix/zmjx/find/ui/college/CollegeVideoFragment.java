/*
 * Shows a paged vertical list of college items for one content type, with an optional horizontal
 * row of labels that filters that list. initData wires both lists, the scroll, refresh and
 * load-more listeners, and label taps, then asks the view model for the labels and the first page.
 * The fields page, labelId and preSelectedIndex together make up the current query, and every
 * getCollegeItemList call passes page and labelId. initViewObservable observes the view model's
 * two LiveData streams and copies each result into the lists the adapters display. initData uses
 * the bound view fields, so the views must be bound before it runs.
 */
package com.aldenix.zmjx.find.ui.college;

import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.base.decoration.DividerItemDecoration;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.find.model.CollegeItemModel;
import com.aldenix.zmjx.find.model.CollegeLabelModel;
import com.aldenix.zmjx.find.viewmodel.CollegeViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CollegeVideoFragment extends BaseFragment<CollegeViewModel> {
    //normal fields
    private int page = 1;

    /**
     * Holds the default of 1 only until onCreate replaces it with the value from the arguments.
     */
    private int contentType = 1;

    private List<CollegeItemModel> collegeItemModelList = new ArrayList<>();
    private CollegeVideoAdapter collegeVideoAdapter;
    private CollegeLabelAdapter collegeLabelAdapter;
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * A value of -1 means no label is selected; tapping the selected label again returns it to -1.
     */
    private int preSelectedIndex = -1;
    /**
     * A null value means the item list is requested without a label filter.
     */
    private String labelId;

    private List<CollegeLabelModel> collegeLabelModelList = new ArrayList<>();


    //bind view
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    View topBtn;
    RecyclerView labelRecyclerView;
    View noNetworkLl;

    @Override
    public int initLayoutId() {
        return R.layout.college_sub_page;
    }

    public static CollegeVideoFragment newInstance(int contentType) {
        Bundle args = new Bundle();
        args.putInt("contentType", contentType);
        CollegeVideoFragment fragment = new CollegeVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments set by newInstance; a fragment created any other way has no
        // arguments here.
        contentType = getArguments().getInt("contentType");
        Log.d("TAG", "contentType : " + contentType);
    }

    @Override
    public void initData() {
        super.initData();
        collegeVideoAdapter = new CollegeVideoAdapter(getActivity(), R.layout.college_video_item, collegeItemModelList);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, Color.parseColor("#F6F6F6"), getResources().getDimensionPixelSize(R.dimen.qb_px_15));
        recyclerView.addItemDecoration(divider);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(collegeVideoAdapter);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // If the top button is null, return;
                if (topBtn == null) {
                    return;
                }

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Runs only when the scroll state changes, not on every scrolled pixel; for
                // example, coming to rest with item 3 first on screen shows the button, and with
                // item 0 first it hides it.
                if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    topBtn.setVisibility(View.GONE);

                } else {
                    topBtn.setVisibility(View.VISIBLE);

                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A pull-to-refresh drops any label filter and returns to page 1, then reloads both
            // the items and the labels.
            page = 1;
            labelId = null;
            preSelectedIndex = -1;
            if (collegeLabelAdapter != null) {
                collegeLabelAdapter.setSelectIndex(preSelectedIndex);
            }
            viewModel.getCollegeItemList(contentType, labelId, page);
            viewModel.getCollegeLabelList(contentType);
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Keeps the current labelId, so with label "x" on page 2 the next request is for page
            // 3 filtered by "x".
            page++;
            viewModel.getCollegeItemList(contentType, labelId, page);
        });

        labelRecyclerView.setFocusableInTouchMode(false);
        labelRecyclerView.setFocusable(false);
        labelRecyclerView.requestFocus();
        LinearLayoutManager labelLinearLayoutManager = new LinearLayoutManager(getContext());
        labelLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        labelRecyclerView.setLayoutManager(labelLinearLayoutManager);
        collegeLabelAdapter = new CollegeLabelAdapter(getContext(), R.layout.college_label_item, collegeLabelModelList);
        collegeLabelAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // Ignores a position that is no longer inside the label list, for example after a
                // new, shorter list has arrived.
                if (position < collegeLabelModelList.size()) {
                    // Tapping a new label selects it and restarts at page 1 with its id; tapping
                    // the label already selected (for example 2 and then 2 again) clears the
                    // filter instead.
                    if (preSelectedIndex != position) {
                        collegeLabelAdapter.setSelectIndex(position);
                        preSelectedIndex = position;
                        labelId = collegeLabelModelList.get(position).getLabelId();
                        page = 1;
                        viewModel.getCollegeItemList(contentType, labelId, page);
                    } else {
                        preSelectedIndex = -1;
                        collegeLabelAdapter.setSelectIndex(preSelectedIndex);
                        labelId = null;
                        page = 1;
                        viewModel.getCollegeItemList(contentType, labelId, page);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                return false;
            }
        });
        labelRecyclerView.setAdapter(collegeLabelAdapter);

        // First load: labelId is still null and page is 1, so the list is unfiltered.
        viewModel.getCollegeLabelList(contentType);
        viewModel.getCollegeItemList(contentType, labelId, page);

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getMediatorLiveData().observe(this, new Observer<List<CollegeItemModel>>() {
            @Override
            public void onChanged(List<CollegeItemModel> collegeItemModels) {
                // A null emission keeps the items already shown but still ends the refresh
                // spinners and updates the empty and no-more states.
                if (collegeItemModels != null) {
                    // The emitted list replaces everything shown, so each emission is treated as
                    // the full list to display, not as one extra page.
                    collegeItemModelList.clear();
                    collegeItemModelList.addAll(collegeItemModels);
                    collegeVideoAdapter.setList(collegeItemModelList);
                }

                smartRefreshLayout.finishRefresh(0);
                smartRefreshLayout.finishLoadMore(0);

                noNetworkLl.setVisibility(View.GONE);
                // Shows the empty view only when nothing is shown; isHasError picks the
                // network-error message over the empty message.
                if (collegeItemModelList.size() < 1) {
                    noNetworkLl.setVisibility(View.VISIBLE);
                    TextView textView = (TextView) noNetworkLl.findViewById(R.id.error_msg);
                    if (!viewModel.isHasError()) {
                        textView.setText(R.string.empty_message);
                    } else {
                        textView.setText(R.string.network_error);
                    }
                }

                // When the view model reports no next page, load-more is switched off until this
                // is called again with a next page.
                smartRefreshLayout.setNoMoreData(!viewModel.isHasNext());
            }
        });
        viewModel.getMediatorLabelLiveData().observe(this, new Observer<List<CollegeLabelModel>>() {
            @Override
            public void onChanged(List<CollegeLabelModel> collegeLabelModels) {
                collegeLabelModelList.clear();
                // The backing list is always cleared; with a null or empty emission the label row
                // is hidden rather than refreshed.
                if (collegeLabelModels != null && collegeLabelModels.size() > 0) {
                    collegeLabelModelList.addAll(collegeLabelModels);
                    collegeLabelAdapter.setList(collegeLabelModelList);
                    labelRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    labelRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Receives clicks from the binding class: the top button scrolls back to the first item after
     * closing any open header or footer, and the retry text reloads the labels and items with the
     * current label and page.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_btn:
                smartRefreshLayout.closeHeaderOrFooter();
                recyclerView.smoothScrollToPosition(0);
                break;

            case R.id.no_network_tv:
                viewModel.getCollegeLabelList(contentType);
                viewModel.getCollegeItemList(contentType, labelId, page);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // scrollListener is null if initData never ran; it is removed before the view is torn down
        // so the list stops calling back into this fragment.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
