/*
 * Shows a pop-up with a text field and a commit button. On commit it sends the typed text as wxNo
 * through the personalEdit request. On success it shows a toast, saves the value locally, opens
 * another page and closes itself.
 */
package com.aldenix.zmjx.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.util.SPUtils;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;
import com.aldenix.zmjx.ui.home.query.PersonalEditQuery;
import com.aldenix.zmjx.utils.NewPageUtil;

/**
 * Registered under this path with the service pool, whose factory builds it through
 * createInstance.
 */
@Service(path = "/dialog/wxForm")
public class WXFormDialog extends PopDialog implements View.OnClickListener, IService {

    private TextView wxEditView;

    /**
     * Builds a new dialog on every call and shows it through the activity's support fragment
     * manager.
     */
    public static void show(FragmentActivity activity) {
        new WXFormDialog().show(activity, activity.getSupportFragmentManager());
    }

    @Override
    protected void onBindView(View view) {
        wxEditView = view.findViewById(R.id.wx_form_dialog_edit);
        // Only the commit button gets this listener, so onClick treats any click as a commit.
        view.findViewById(R.id.wx_form_dialog_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        PersonalEditQuery personalEditQuery = new PersonalEditQuery();
        // The text is sent as typed, with no trimming or empty check here.
        final String wxNo = wxEditView.getText().toString();
        personalEditQuery.setWxNo(wxNo);
        RequestServer.getNewServer().personalEdit(personalEditQuery).callback(getViewModel(), new DefaultCallback<CommonEntry<Void>>() {
            @Override
            public void onSuccess(CommonEntry<Void> ztkClipboardCodeBody) {
                ToastUtil.show(getActivity(), "微信号添加成功!");
                // The ID that was submitted with the request is what gets saved.
                SPUtils.putData("wxNo", wxNo);
                // The values 0 and 2 are passed along with the route, which holds two %d
                // placeholders.
                NewPageUtil.pushPage(getActivity(), "zhimajx://beanCenter?needLogin=1&missionsTab=%d&toPosition=%d", 0 ,2);

                // dismiss is called only on this success path.
                dismiss();

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wx_form_dialog;
    }
}
