/*
 * Shows a two-pane category browser. The left list holds top-level categories loaded from the
 * server. The right list holds, for the selected category, a title and a three-column grid for
 * each group of subcategories. initData builds both lists and then calls getCategories, which
 * selects the first category and calls getNextList. Tapping a left row sets the selection, scrolls
 * the right pane to the top and reloads it. The catId field holds the current selection and is
 * read again when a grid cell is clicked.
 */
package com.aldenix.zmjx.home.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.business.http.SimpleCallback;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.home.entry.CategoryEntry;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.home.model.CategoryModel;
import com.aldenix.zmjx.home.model.SecondaryItemModel;
import com.aldenix.zmjx.home.model.SecondaryModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The servicepool annotation registers the activity under the given path.
 */
@Service(path = "/app/secondaryCategory")
public class SecondaryCategoryActivity extends SimpleTitleActivity<CommonViewModel> implements IService {

    /**
     * Left pane. It and secondaryView are found by id in initData, after the base class has
     * inflated the content layout into its stub.
     */
    RecyclerView categoriesView;
    RecyclerView secondaryView;
    private CategoriesAdapter categoriesAdapter;
    private DelegateAdapter delegateAdapter;
    /**
     * Id of the selected top-level category. It is 0 until the first category list arrives with at
     * least one entry.
     */
    private long catId;

    @Override
    public void initParam() {
        super.initParam();
        StatusBarUtil.transparencyBar(this, 90);
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    public void initData() {
        super.initData();
        // These ids live in secondary_category_page. That layout is inflated into the base class
        // stub, so it must be in place before this lookup.
        categoriesView = (RecyclerView) findViewById(R.id.categories);
        secondaryView = (RecyclerView) findViewById(R.id.secondary_categories);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        categoriesAdapter = new CategoriesAdapter();
        categoriesView.setLayoutManager(layoutManager);
        categoriesView.setAdapter(categoriesAdapter);
        // Every row gets a bottom gap of the qb_px_25 dimension and no top gap, so rows are spaced
        // evenly from the first to the last.
        categoriesView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                int position = lp.getViewLayoutPosition();
                outRect.bottom = ResourceUtils.getSize(R.dimen.qb_px_25);
                outRect.top = 0;
            }
        });

        // VirtualLayoutManager with a DelegateAdapter lets several sub-adapters, each with its own
        // LayoutHelper, stack inside one RecyclerView. getNextList relies on this to interleave
        // titles and grids.
        VirtualLayoutManager layoutManager1 = new VirtualLayoutManager(this, LinearLayoutManager.VERTICAL);
        delegateAdapter = new DelegateAdapter(layoutManager1);
        secondaryView.setLayoutManager(layoutManager1);
        secondaryView.setAdapter(delegateAdapter);

        // Called last, because both callbacks write to categoriesAdapter and delegateAdapter,
        // which must already exist.
        getCategories();
    }

    private void getCategories() {
        RequestServer.getNewServer()
                .getCategoryList()
                .callback(getViewModel(),new SimpleCallback<CategoryEntry>(){
                    @Override
                    public void onSuccess(CategoryEntry entry) {
                        List<CategoryModel> data = entry.getEntry();
                        List<CategoryModel> categories = new ArrayList<>();
                        // Only entries with a positive id are kept. For example, ids [0, 3, 7]
                        // become [3, 7], and row 0 then shows category 3.
                        for(CategoryModel model : data) {
                            if(model.getCatId() > 0)
                                categories.add(model);
                        }
                        categoriesAdapter.setCategories(categories);

                        // With no usable category the right pane is not loaded and catId keeps its
                        // old value.
                        if(categories.size() > 0) {
                            // The first category is loaded to match checkedPosition, which starts
                            // at 0, so the highlighted row and the shown groups agree.
                            catId = categories.get(0).getCatId();
                            getNextList(catId);
                        }
                    }
                });
    }

    /**
     * The parameter shadows the field. Callers set the field first and then pass the same value.
     */
    private void getNextList(long catId) {
        RequestServer.getNewServer()
                .nextList(catId)
                .callback(getViewModel(),
                        new SimpleCallback<CommonListEntry<SecondaryModel>>(){

                            @Override
                            public void onSuccess(CommonListEntry<SecondaryModel> entry) {
                                List<SecondaryModel> data = entry.getEntry();
                                // Old groups are dropped before the new ones are added. Without
                                // this, each selection would append its groups below the previous
                                // ones.
                                delegateAdapter.clear();

                                // Each group adds two sub-adapters in order: title, then grid.
                                // Three groups therefore give six sections, ordered title, grid,
                                // title, grid, title, grid.
                                for (SecondaryModel model :
                                        data) {
                                    delegateAdapter.addAdapter(new SecondaryTitleAdapter(
                                            SecondaryCategoryActivity.this,
                                            model.getNextName()));
                                    delegateAdapter.addAdapter(new SecondaryGridAdapter(
                                            SecondaryCategoryActivity.this,
                                            model.getSubList()
                                    ));
                                }
                                // After the loop, so a category without groups also clears the
                                // groups shown before.
                                delegateAdapter.notifyDataSetChanged();
                            }
                        });
    }

    @Override
    public int getSimpleLayoutId() {
        return R.layout.secondary_category_page;
    }

    @Override
    public String getSimpleTitle() {
        return "商品分类";
    }

    /**
     * Adapter for the left pane. It keeps a single selection in checkedPosition and redraws every
     * row when that selection changes.
     */
    private class CategoriesAdapter extends RecyclerView.Adapter<ViewHolder> {
        private List<CategoryModel> categories;

        /**
         * Replaces the list and redraws it without resetting checkedPosition, so the selected
         * index carries over to the new list.
         */
        public void setCategories(List<CategoryModel> categories) {
            this.categories = categories;
            notifyDataSetChanged();
        }

        /**
         * Index of the highlighted row. It starts at 0 to match the first category that
         * getCategories loads.
         */
        private int checkedPosition = 0;

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return ViewHolder.createViewHolder(
                    SecondaryCategoryActivity.this,
                    parent,
                    R.layout.secondary_category_item);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            final CheckedTextView textView = holder.getView(R.id.categories_title);
            textView.setText(categories.get(position).getCatName());
            // Clicking a row records it as selected and rebinds all rows so the old highlight
            // clears. It then scrolls the right pane to the top and reloads that pane for the
            // category.
            textView.setOnClickListener(v -> {
                checkedPosition = holder.getAdapterPosition();

                notifyDataSetChanged();

                secondaryView.scrollToPosition(0);

                catId = categories.get(position).getCatId();
                getNextList(catId);
            });

            // Both branches set every property because row views are recycled. A view last bound
            // as selected would otherwise keep its larger, bold, coloured text.
            if (checkedPosition == position) {
                textView.setChecked(true);
                textView.setTextSize(16);
                textView.getPaint().setFakeBoldText(true);
                textView.setTextColor(Color.parseColor("#FF6116"));
            } else {
                textView.setChecked(false);
                textView.setTextSize(14);
                textView.getPaint().setFakeBoldText(false);
                textView.setTextColor(Color.parseColor("#3F3F3F"));
            }
            // The check icon is visible only on the selected row and is GONE on the others, so it
            // takes no space there.
            holder
                    .getView(R.id.categories_checked_icon)
                    .setVisibility(checkedPosition == position ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            // The list is null before the first response arrives, and the pane then shows no rows.
            return categories == null ? 0 : categories.size();
        }
    }

    /**
     * Single-item section that shows one group title, laid out by its own LinearLayoutHelper.
     */
    private class SecondaryTitleAdapter extends SingleItemTypeAdapter<String> {

        private String titleData;

        public SecondaryTitleAdapter(Context context, String titleData) {
            super(context, R.layout.secondary_category_title, titleData, new LinearLayoutHelper());
            this.titleData = titleData;
        }

        @Override
        protected void convert(@NonNull ViewHolder holder, String title) {
            // The root view of secondary_category_title must itself be a TextView, or this cast
            // throws. The text comes from the title stored at construction.
            TextView textView = (TextView) holder.itemView;
            textView.setText(titleData);
        }
    }

    /**
     * Single-item section whose view is a GridView listing the subcategories of one group.
     */
    private class SecondaryGridAdapter extends SingleItemTypeAdapter<List<SecondaryItemModel>> {

        private List<SecondaryItemModel> datas;

        public SecondaryGridAdapter(Context context, List<SecondaryItemModel> datas) {
            super(context, R.layout.secondary_category_grid, datas, new LinearLayoutHelper());
            this.datas = datas;
        }


        @Override
        protected void convert(@NonNull ViewHolder holder, List<SecondaryItemModel> itemModels) {
            // The root of secondary_category_grid must be a GridView. With three columns, seven
            // items fill three rows (3 + 3 + 1).
            GridView gridView = (GridView) holder.itemView;
            gridView.setNumColumns(3);
            // A new GridAdapter is set on every bind. It reads the datas field captured when this
            // section was created.
            gridView.setAdapter(new GridAdapter());
        }

        private class GridAdapter extends BaseAdapter {

            @Override
            public int getCount() {
                // A group with a null sub-list shows an empty grid.
                return datas == null ? 0 : datas.size();
            }

            @Override
            public SecondaryItemModel getItem(int position) {
                return datas.get(position);
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // GridView recycles cell views through convertView, so lookups are done only for
                // new cells.
                ViewHolder viewHolder;
                // A row view is inflated and given its holder only the first time. Every binding
                // refreshes its image, name and click listener.
                if (convertView == null) {
                    convertView = LayoutInflater.from(SecondaryCategoryActivity.this)
                            .inflate(R.layout.secondary_category_detail_item, null, false);

                    viewHolder = new ViewHolder();
                    viewHolder.nameView = convertView.findViewById(R.id.secondary_categories_detail_name);
                    viewHolder.imgView = convertView.findViewById(R.id.secondary_categories_detail_image);
                    convertView.setTag(viewHolder);

                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                // The click routes with the activity's current catId, which is the selected left
                // category, and with this cell's sub-name.
                convertView.setOnClickListener(v ->
                        AppRouter.showCategoryActivity(
                                SecondaryCategoryActivity.this,
                                catId,
                                getItem(position).getSonName()));
                // The image, the name and the click listener are all set on every bind, so a
                // recycled cell never shows data from its previous position.
                ImageLoader.displayImage(viewHolder.imgView, getItem(position).getImgUrl());
                viewHolder.nameView.setText(getItem(position).getSonName());
                return convertView;
            }

            /**
             * Caches the two child views of a cell. It is stored as the view tag so later binds
             * can skip findViewById.
             */
            private class ViewHolder{
                private ImageView imgView;
                private TextView nameView;
            }
        }
    }
}
