/*
 * Small UI and formatting helpers. They hide a commission label whose value is empty or zero,
 * apply the bundled DIN font, and open a Fragment class inside the FragmentContainer activity with
 * an extras bundle. They also shorten counts above 10000 into a string ending in 万.
 */
package com.aldenix.zmjx.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aldenix.zmjx.business.ui.FragmentContainer;

import java.text.DecimalFormat;

public class BusinessUtil {
    public static void setupCommission(View commissionTextView, String commission) {
        if (commissionTextView == null) {
            return;
        }
        // startsWith is called on the literal, so any prefix of "0.00" counts as zero: "0", "0."
        // and "0.00" hide the view, while "0.5" or "00" keep it visible. INVISIBLE keeps the
        // view's layout space.
        if (TextUtils.isEmpty(commission) || "0.00".startsWith(commission)) {
            // 佣金为空或为0时不显示
            commissionTextView.setVisibility(View.INVISIBLE);
        } else {
            commissionTextView.setVisibility(View.VISIBLE);
        }
    }

    public static void setupDingFont(TextView textView) {
        if (textView != null) {
            // The typeface is loaded from assets again on every call.
            Typeface typeFace = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/DIN.otf");
            textView.setTypeface(typeFace);
        }
    }

    public static void showFragmentContainer(Context context, Class<? extends Fragment> containerClass, Bundle params) {
        Intent intent = FragmentContainer.buildContainerIntent(context, containerClass);
        // A null bundle is replaced so that putExtras always receives a real Bundle.
        if (params == null) {
            params = new Bundle();
        }
        intent.putExtras(params);
        context.startActivity(intent);
    }

    public static String number2W(String text) {
        // Any parse failure, including null or non-integer text, yields "0" instead of an
        // exception.
        try {
            int number = Integer.parseInt(text);
            return number2W(number);
        } catch (Throwable e) {
            return "0";
        }
    }

    public static String number2W(int number) {
        // Only values strictly above 10000 are converted, so 10000 prints as "10000". For 12345
        // the value is 1.2345, which the pattern formats as "1.23万".
        if (number > 10000) {
            String pattern = "#.00万";
            DecimalFormat decimalFormat = new DecimalFormat(pattern);
            double fullNumber = number / 10000.00;
            return decimalFormat.format(fullNumber);
        } else {
            return String.valueOf(number);
        }
    }
}
