/*
 * Central store of request codes, endpoint base URLs and paths, and intent or preference keys. It
 * also has a check for whether this app owns the foreground task. The endpoint path strings are
 * non-final statics, so any code can reassign them at run time.
 */
package com.fensalio.blackbox.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

public class Constants {

    /**
     * As a compile-time false constant, DEBUG lets javac drop any code it guards.
     */
    public static final boolean DEBUG = false;


    public static final String MESSAGE_ID = "message_ID";

    public static final int REQ_GET_BANNER = 100;
    public static final int REQ_GET_UPDATE = 102;
    public static final int REQ_GET_OCCASION = 103;
    public static final int REQ_GET_IMMOBILIZE_VEHICLE = 104;
    public static final int REQ_SET_IMMOBILIZE_VEHICLE = 105;
    public static final int REQ_LOCATION_ON_MAP = 106;
    public static final int REQ_GET_ROUTE = 107;
    public static final int REQ_GET_ALL_VEHICLES = 108;
    public static final int REQ_LOCATION_ON_MAP_SEARCH = 109;
    public static final int REQ_GET_LAST_FIVELocations = 109;
    public static final int REQ_GET_CURRENT_VEHICLE_LOCATION = 110;
    public static final String MOD = "mod";
    public static final String MAP_KEY = "key";


    /**
     * Captured once when the class is initialised; SDK_INT does not change while the process runs.
     */
    public static final int DEVICE_SDK_INT = Build.VERSION.SDK_INT;

    public static final int NewCustomer = 13000;
    public static final String RETURN_MODE = "return_mode";

    public static final String BASEURL = "http://api1.fleet-service.example/";
    public static final String HITECH_BASE = "http://htp2.point-service.example/api/";
    public static final String API_ONE_URL = "http://api1.fleet-service.example/";
    public static final String API_TWO_URL = "http://api1.fleet-service.example/";
    /**
     * Most paths end in "?", ready for a query string to be appended after the base URL and path.
     */
    public static  String GET_BANNER  = "api/InvoiceAPI/GetAppBanner?";
    public static  String GET_UPDATE = "api/adminapi/UpdateVesrion?";
    public static  String GET_OCCASION = "";
    public static  String GET_IMMOBILIZE_VEHICLE = "api/BlackboxInstallation/Getimmoblizerveh?";
    public static  String SET_IMMOBILIZE_VEHICLE = "api/BlackboxInstallation/updateimmoblizer?";
    public static  String LOCATION_ON_MAP = "blackbox/live/?";
    public static  String LOCATION_ON_MAP_SEARCH = "blackbox/live/?";
    public static  String GET_ROUTE = "api/MapAPI/GetPlayBackDataResult?";
    public static  String GET_ALL_VEHICLES = "Blackbox/Vehicles?";
    public static  String GET_LAST_FIVELocations = "api/Reportsapi/GetTrailMobileAPP?";
    public static  String GET_CURRENT_VEHICLE_LOCATION = "report/vehiclelocation/?";



    public static final String OPEN_DRAWER_FIRST_TIME = "open_drawer";
    //Firebase notification key
    public static final String NOTIFICATION_KEY = "notification_key";


    //Keys  for Fragments
    public static final String FRAGMENT_TAG = "fragment_tag";
    public static final String CONTENT = "content";

    public static final String BILL_ARRAY = "bil_array";

    /**
     * URI scheme prefix; appending a number gives a dial URI such as tel:5551234.
     */
    public static final String PHONE_CALL = "tel:";

    //To check if app is running or not
    public  static  boolean checkActivation(Context context){
        boolean running = false;

        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);

        // getRunningTasks lists the most recent task first, so index 0 is the foreground task.
        // Since API 21 it returns only the caller's own tasks, and an empty list would throw
        // IndexOutOfBoundsException.
        ComponentName cn = am.getRunningTasks(Integer.MAX_VALUE).get(0).topActivity;

        // Package names are compared ignoring case, so running is true only when the top activity
        // belongs to this app.
        running = cn.getPackageName().toString().equalsIgnoreCase(context.getPackageName().toString());
        // This is logged at error level on every call, whatever the DEBUG flag says.
        Log.e(" FCM ", "Activity open: " + running);
        return running;
    }



}
