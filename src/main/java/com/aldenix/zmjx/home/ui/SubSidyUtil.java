/*
 * Shows the subsidy view only when the model flags extra commission, and hides it otherwise.
 */
package com.aldenix.zmjx.home.ui;

import android.view.View;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.home.model.SubSidyModel;

public class SubSidyUtil {


    public static void setupSubSidy(View linearLayout,SubSidyModel subSidyModel){
        View subsity = linearLayout.findViewById(R.id.global_cps_subsidy);
        // Layouts without this view are skipped, and the model is read only after the view is
        // found.
        if(subsity==null){
            return;
        }
        if(subSidyModel.isExtraCommission()){
            subsity.setVisibility(View.VISIBLE);
        }else {
            subsity.setVisibility(View.GONE);
        }
    }

}
