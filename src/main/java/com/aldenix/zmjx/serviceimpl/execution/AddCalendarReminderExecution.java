/*
 * Handles the /calendar/addReminder service call: it first asks for the calendar permission group,
 * and only once that passes turns the reminder's timestamp in seconds into a one-minute event and
 * adds it through CalendarUtils. The call is settled later from the calendar listener, resolving
 * with "OK" after a toast on success and rejecting with a Throwable on failure.
 */
package com.aldenix.zmjx.serviceimpl.execution;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.baseservices.ENV;
import com.aldenix.baseservices.permission.PermissionHelper;
import com.aldenix.baseservices.permission.PermissionListener;
import com.aldenix.baseservices.permission.Permissions;
import com.aldenix.util.CalendarUtils;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.MCApp;
import com.aldenix.zmjx.serviceimpl.model.CalendarReminder;

/**
 * 添加日历提醒
 */
@Service(path = "/calendar/addReminder")
public class AddCalendarReminderExecution extends SyncExecution<CalendarReminder> implements IService {

    @Override
    protected void onExecution(CalendarReminder calendarReminder, final BridgeCallback bridgeCallback) {
        PermissionHelper.requestPermissions(MCApp.appContext, Permissions.PERMISSIONS_CALENDAR, new PermissionListener() {
            @Override
            public void onPassed() {
                // For example a timestamp of 10 gives a start of 10000 ms, and the next line gives
                // an end of 70000 ms.
                long startTime = calendarReminder.getTimestamp() * 1000L; //秒转毫秒
                long endTime = startTime + 60 * 1000; //开始时间加1分钟

                String title = calendarReminder.getTitle();
                // Only null falls back to the fixed default title; an empty string is kept as it
                // is.
                if (title == null) {
                    title = "惠鲸";
                }
                CalendarUtils.addCalendarEventRemind(MCApp.appContext, title, calendarReminder.getMsg()
                    , startTime, endTime, 1, new CalendarUtils.onCalendarRemindListener() {
                        @Override
                        public void onFailed(Status failedStatus) {
                            ENV.logger.log("add calender event failed: " + failedStatus);
                            // The failure status only goes to the log; the caller gets a generic
                            // "failed" Throwable.
                            rejectByException(new Throwable("failed"));
                        }

                        @Override
                        public void onSuccess() {
                            ToastUtil.show(MCApp.appContext, "已添加到日历提醒");
                            resolved("OK");
                        }

                    });
            }
        });
    }

}
