/*
 * Shows a poster screen with a grid of up to six gift items and a mini program code image.
 * initView reads the item list and URL from the launching intent. If no list was passed, it starts
 * with an empty one and fetches items from the server. The adapter reads the shared model field on
 * every call, so assigning model and then calling notifyDataSetChanged is how fetched items reach
 * the grid.
 */
package com.aldenix.zmjx.home.ui.poster;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.ObservableCall;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.home.model.VipItemPage;
import com.aldenix.zmjx.imageloader.ImageLoader;

import java.util.Collections;
import java.util.List;

/**
 * Registers the screen in the service pool under this path, and gen_ServiceFactory in this package
 * builds its instances.
 */
@Service(path = "/app/whaleVipPoster")
public class WhaleVIPGiftPoster extends ShowPosterActivity implements IService {

    @BindView(R.id.whale_poster_grid_view)
    GridView goodsView;

    @BindView(R.id.whale_poster_mini_program)
    ImageView miniProgramView;

    /**
     * Created only after model has been set, so getCount has a list to measure on first layout.
     */
    private WhalePosterGoodsAdapter goodsAdapter;
    String miniProgramUrl;
    List<VipItemPage> model;

    /**
     * Caches the three child views of one grid cell so that a recycled cell skips the findViewById
     * lookups.
     */
    class ViewHolder {
        ImageView imageView;
        TextView titleView;
        TextView priceView;
    }

    class WhalePosterGoodsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Caps the grid at six cells: with nine items only the first six show, and with four
            // items all four show.
            return Math.min(model.size(), 6);
        }

        @Override
        public VipItemPage getItem(int position) {
            return model.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A null convertView means no recycled cell exists, so one is inflated and its holder
            // stored as the tag; otherwise the holder from that earlier inflation is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(getBaseContext()).inflate(R.layout.whale_vip_poster_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.imageView = convertView.findViewById(R.id.whale_vip_poster_image);
                viewHolder.titleView = convertView.findViewById(R.id.whale_vip_poster_title);
                viewHolder.priceView = convertView.findViewById(R.id.whale_vip_poster_price);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ImageLoader.displayImage(viewHolder.imageView, getItem(position).getMainImgUrl());
            viewHolder.titleView.setText(getItem(position).getItemTitle());
            viewHolder.priceView.setText(String.valueOf(getItem(position).getMoney()));
            return convertView;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.whale_vip_poster;
    }

    @Override
    public void initView() {

        ImageLoader.displayImage(miniProgramView, miniProgramUrl);
        // The extra must hold a serializable list of VipItemPage, since this cast is not checked
        // here.
        model = (List<VipItemPage>) getIntent().getSerializableExtra("model");
        miniProgramUrl = getIntent().getStringExtra("url");
        // An empty list keeps getCount at zero until the request below replaces model.
        if (model == null) {
            model = Collections.emptyList();
            appQueryItemPage();
        }
        goodsAdapter = new WhalePosterGoodsAdapter();
        goodsView.setAdapter(goodsAdapter);
        getMiniCode();

    }

    private void appQueryItemPage() {
        // On success the response list replaces model and the grid redraws; on error a toast shows
        // the message and the grid keeps its current items.
        RequestServer.getNewServer().appQueryItemPage(5,1,9)
                .callback(getViewModel(), new ObservableCall.Callback<CommonEntry<List<VipItemPage>>>() {
                    @Override
                    public void onSuccess(CommonEntry<List<VipItemPage>> entry) {
                        model = entry.getEntry();
                        goodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t, String message) {
                        ToastUtil.show(getApplicationContext(), message);
                    }
                });
    }

    private void getMiniCode() {
        // The returned string is loaded as an image into miniProgramView, replacing whatever was
        // shown there.
        RequestServer.getNewServer().getMiniCode("p-1").callback(getViewModel(), new ObservableCall.Callback<CommonEntry<String>>() {
            @Override
            public void onSuccess(CommonEntry<String> entry) {
                ImageLoader.displayImage(miniProgramView, entry.getEntry());
            }

            @Override
            public void onError(Throwable t, String message) {

            }
        });
    }

}
