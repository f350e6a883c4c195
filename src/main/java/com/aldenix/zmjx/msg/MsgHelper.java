/*
 * Turns a JSON push message into a dialog on the hosting screen, using fastjson. The text is first
 * parsed as BaseMsgEntry only to read its type, then parsed again into the class that type
 * selects. No type means a plain NormalPushMsg shown as a push dialog; jingBeanTask, userCoupon
 * and dailyRedPacket each map to their own entry and dialog; any other type is logged and dropped.
 * Each branch that shows something casts the context to ZMActivity, so callers must pass one.
 */
package com.aldenix.zmjx.msg;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.activities.AssistRedPackDialog;
import com.aldenix.zmjx.msg.entry.AssitEntry;
import com.aldenix.zmjx.msg.entry.BaseMsgEntry;
import com.aldenix.zmjx.msg.entry.CouponEntry;
import com.aldenix.zmjx.msg.entry.JBeanEntry;
import com.aldenix.zmjx.msg.entry.NormalPushMsg;

public class MsgHelper {
    /**
     * Compared with equals against the message type, so case and spelling must match exactly.
     */
    private static final String BEAN_TYPE = "jingBeanTask";
    private static final String COUPON_TYPE = "userCoupon";
    private static final String ASSIST_REDPACK = "dailyRedPacket";


    public static void parse(Context context, String msg) {
        Log.d("TAG", "parse : " + msg);
        // This pass needs only the type field; a null result shows nothing.
        BaseMsgEntry baseMsgEntry = JSONObject.parseObject(msg, BaseMsgEntry.class);
        if (baseMsgEntry == null) {
            return;
        }
        if (TextUtils.isEmpty(baseMsgEntry.getType())) {
            //展示推送消息
            NormalPushMsg normalPushMsg = JSONObject.parseObject(msg, NormalPushMsg.class);
            if (normalPushMsg != null) {
                ((ZMActivity) context).showPushDialog(normalPushMsg);
            }
        } else {
            // 活动推送消息
            // 其他类型不做展示
            String type = baseMsgEntry.getType();
            Log.d("TAG", "type : " + type);
            Log.d("TAG", "msg : " + msg);
            if (BEAN_TYPE.equals(type)) {
                //京豆信息
                JBeanEntry jBeanEntry = JSONObject.parseObject(msg, JBeanEntry.class);
                ((ZMActivity)context).showBeanDialog(jBeanEntry.getData());
            } else if (COUPON_TYPE.equals(type)) {
                //优惠券
                CouponEntry couponEntry = JSONObject.parseObject(msg, CouponEntry.class);
                if (couponEntry.getData() != null && couponEntry.getData().size() > 0) {
                    ((ZMActivity)context).showCouponDialog(couponEntry.getData());
                }
            } else if (ASSIST_REDPACK.equals(type)) {
                //助力红包
                AssitEntry entry = JSONObject.parseObject(msg, AssitEntry.class);
                AssistRedPackDialog.showAssistDialog((ZMActivity) context, entry.getTitle(), entry.getDesc(), entry.getPage());
            }
        }
    }
}
