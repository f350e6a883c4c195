/*
 * Constant permission groups from android.Manifest, plus two request codes, so a whole group can
 * be passed to PermissionHelper in one call. The interface only declares values, and code reads
 * them as Permissions.PERMISSIONS_CAMERA and so on.
 */
package com.aldenix.baseservices.permission;

import android.Manifest;

public interface Permissions{
    /**
     * The two codes are distinct, so a handler comparing request codes can tell them apart.
     */
    int PERMISSION_REQUEST_CODE=0x190;
    int PERMISSION_SETTING_CODE=0x191;
    /**
     * Each array lists the permissions of one group, so a single request asks for all of them
     * together.
     */
    String[] PERMISSIONS_CALENDAR =new String[]{
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR,
    };
    String[] PERMISSIONS_CALL_LOG =new String[]{
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG,
    };
    String[] PERMISSIONS_CAMERA =new String[]{
            Manifest.permission.CAMERA,
    };
    String[] PERMISSIONS_CONTACTS =new String[]{
            Manifest.permission.READ_CONTACTS,
    };
    String[] PERMISSIONS_LOCATION =new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
    };
    /**
     * Covers reading phone state and phone numbers, answering calls and placing calls.
     */
    String[] PERMISSIONS_PHONE_STATE =new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ANSWER_PHONE_CALLS,
            Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.CALL_PHONE,
    };
    String[] PERMISSIONS_SENSORS=new String[]{
            Manifest.permission.BODY_SENSORS
    };
    String[] PERMISSIONS_EXTERNAL_STORAGE=new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    String[] PERMISSIONS_RECORD_AUDIO=new String[]{
            Manifest.permission.RECORD_AUDIO,
    };
    String[] PERMISSIONS_SMS=new String[]{
            Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.SEND_SMS
    };
}
