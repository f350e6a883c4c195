/*
 * Screen for reporting a material: it loads complaint types from the server into a two-column
 * grid, lets the user pick one and submits the choice with the material id. The material id comes
 * from the router extras and defaults to -1 when absent. The adapter reports each pick through
 * onSelect, which stores the type and enables submit. Both requests show a progress dialog and
 * hide it on success and on error alike; a successful submit closes the screen and shows a toast.
 */
package com.aldenix.zmjx.find.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.RouterViewActivity;
import com.aldenix.zmjx.api.NewApi;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.find.model.ComplainParam;
import com.aldenix.zmjx.find.model.ComplainType;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.network.RequestHelper;

@Service(path = "/app/complain")
public class ComplainActivity extends RouterViewActivity<CommonViewModel> implements ComplainAdapter.OnSelectListener, IService {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private ComplainAdapter adapter;
    /**
     * Null until the user picks a type; onSelect sets it and submit sends it unchanged.
     */
    private String complainType;
    private int materialId;

    @Override
    public int initLayoutId() {
        return R.layout.activity_complain;
    }

    @OnClick({R.id.left_btn, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this, 0);
        StatusBarUtil.StatusBarLightMode(this);
        // A missing materialId becomes -1, which is sent to the server as is.
        materialId = getRouterInt("materialId", -1);
        adapter = new ComplainAdapter(this, this);
        // The span of 2 matches the adapter's GridLayoutHelper(2).
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        getComplainTypeList();
    }

    private void getComplainTypeList() {
        showProgressDialog();
        RequestHelper.obtain(NewApi.class)
                .getComplainTypes()
                .callback(getViewModel(), new DefaultCallback<CommonListEntry<ComplainType>>() {
                    @Override
                    public void onSuccess(CommonListEntry<ComplainType> commonListEntry) {
                        hideProgressDialog();
                        adapter.setDataList(commonListEntry.getEntry());
                    }

                    @Override
                    public void onError(Throwable throwable, String s) {
                        hideProgressDialog();
                        // Calling super keeps DefaultCallback's own error handling after the
                        // dialog is hidden.
                        super.onError(throwable, s);
                    }
                });
    }

    private void submit() {
        showProgressDialog();
        ComplainParam params = new ComplainParam();
        params.setComplaintType(complainType);
        params.setMaterialId(materialId);
        RequestHelper.obtain(NewApi.class)
                .submitComplain("application/json", params)
                .callback(getViewModel(), new DefaultCallback<BaseEntry>() {
                    @Override
                    public void onSuccess(BaseEntry baseEntry) {
                        hideProgressDialog();
                        finish();
                        ToastUtil.show(ComplainActivity.this, "提交成功");
                    }

                    @Override
                    public void onError(Throwable throwable, String s) {
                        hideProgressDialog();
                        super.onError(throwable, s);
                    }
                });
    }

    @Override
    public void onSelect(String type) {
        // Submit is enabled on the first pick and stays enabled, since nothing here disables it
        // again.
        tvSubmit.setEnabled(true);
        complainType = type;
    }
}
