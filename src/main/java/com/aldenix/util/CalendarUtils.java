/*
 * Adds a calendar event and its alert reminder through the CalendarContract provider.
 * addCalendarEventRemind first gets a calendar id: the first calendar found, or else a local
 * calendar it creates. It then inserts the event, then a reminder row that points at the new
 * event's id, so each step needs the one before it. The outcome goes to the optional listener,
 * either as onSuccess or as onFailed naming the step that failed. Any exception, such as a
 * SecurityException when the permission is missing, is reported as _CALENDAR_ERROR.
 */
package com.aldenix.util;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Writes an event with a reminder into the device calendar. The caller must hold the calendar
 * permissions.
 */
public class CalendarUtils {

    private static final String ACCOUNT_NAME = "huijing";
    private static final String ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;
    private static final String CALENDAR_NAME = "惠鲸";

    /**
     * @param remindMinutes minutes before start at which the alert fires
     */
    public static void addCalendarEventRemind(Context context, String title, String description,
                                              long beginTimeMillis, long endTimeMillis, int remindMinutes,
                                              onCalendarRemindListener listener) {
        try {
            long calendarId = obtainCalendarAccountId(context);
            // A negative id means the query found no calendar and creating one returned no URI.
            if (calendarId < 0) {
                if (listener != null) listener.onFailed(onCalendarRemindListener.Status._CALENDAR_ERROR);
                return;
            }

            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.DTSTART, beginTimeMillis);
            event.put(CalendarContract.Events.DTEND, endTimeMillis);
            // HAS_ALARM = 1 marks the event as having reminders, matching the reminder row added
            // below.
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // The provider requires a time zone on inserted events, so the device default is used;
            // the begin and end times are epoch milliseconds.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                if (listener != null) listener.onFailed(onCalendarRemindListener.Status._EVENT_ERROR);
                return;
            }

            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
            // E.g. remindMinutes 15 with a begin of 10:00 fires the alert at 9:45.
            reminder.put(CalendarContract.Reminders.MINUTES, remindMinutes);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            Uri reminderUri = context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            if (reminderUri == null) {
                if (listener != null) listener.onFailed(onCalendarRemindListener.Status._REMIND_ERROR);
                return;
            }
            if (listener != null) listener.onSuccess();
        } catch (Exception e) {
            if (listener != null) listener.onFailed(onCalendarRemindListener.Status._CALENDAR_ERROR);
        }
    }

    /**
     * The first calendar on the device, or one created for this app when there is none; -1 when
     * neither works.
     */
    private static long obtainCalendarAccountId(Context context) {
        // The query has no selection, so any calendar on the device qualifies and the first row in
        // provider order is used.
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } finally {
                // Closing in finally releases the cursor on the early return as well.
                cursor.close();
            }
        }
        // Reached when the query returned no cursor or no rows.
        return addCalendarAccount(context);
    }

    private static long addCalendarAccount(Context context) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        // A local calendar can only be created through the sync-adapter form of the URI.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
                .build();
        Uri result = context.getContentResolver().insert(uri, values);
        // -1 is the failure value that obtainCalendarAccountId passes on to the caller.
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * Receives the result of addCalendarEventRemind; the listener may be null, in which case no
     * result is reported.
     */
    public interface onCalendarRemindListener {

        enum Status {
            /** no calendar could be found or created */
            _CALENDAR_ERROR,
            /** the event was not inserted */
            _EVENT_ERROR,
            /** the reminder was not inserted */
            _REMIND_ERROR
        }

        void onFailed(Status status);

        void onSuccess();
    }
}
