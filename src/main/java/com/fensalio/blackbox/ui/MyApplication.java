package com.fensalio.blackbox.ui;

import android.app.Application;
import android.preference.PreferenceManager;

import com.fensalio.blackbox.LogInActivity;
import com.fensalio.blackbox.ui.data.db.CommonData;
import com.fensalio.blackbox.ui.data.models.CanVehicleListExpiry;
import com.fensalio.blackbox.ui.data.models.GeoFenceStatu;
import com.fensalio.blackbox.ui.data.models.ObjStoppageReport;
import com.fensalio.blackbox.ui.data.models.OverSpeedData;
import com.fensalio.blackbox.ui.data.models.TempChild;
import com.fensalio.blackbox.ui.data.models.VehMakeModelItem;
import com.fensalio.blackbox.ui.data.models.VehicleType;
import com.fensalio.blackbox.ui.data.models.WithoutCanVehicle;

import java.util.ArrayList;

/**
 * The application class. Its statics carry app-wide state: the single-call flag of ApiCaller, the
 * account block flag, and the lists one screen hands to the next.
 */
public class MyApplication extends Application {

    /** True while ApiCaller has a call in flight; other calls are skipped meanwhile. */
    public static boolean apiCalling = false;

    /** "yes" once the account check finds the account expired and unpaid: screens can't be skipped into. */
    public static String cantSkip = "";

    /** The fence events of the vehicle picked in the violation report, for its detail screen. */
    public static ArrayList<GeoFenceStatu> fenceData = new ArrayList<>();

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show here.
     */
    public static void setFenceData(ArrayList<GeoFenceStatu> data) {
        fenceData = data;
    }

    /** The vehicle types of the vehicle the settings list hands to the edit screen. */
    public static ArrayList<VehicleType> vehicleTypeList = new ArrayList<>();

    /** The events of the overspeed report row that its detail screen shows. */
    public static ArrayList<OverSpeedData> overSpeedDetailList = new ArrayList<>();

    /** The stoppages of the stoppage report row that its detail screen shows. */
    public static ArrayList<ObjStoppageReport> stoppageList = new ArrayList<>();

    /** The CAN dashboard's lists, handed to the CAN purchase screen. */
    public static ArrayList<WithoutCanVehicle> withoutCanList = new ArrayList<>();
    /**
     * makeList and vehExpiryList travel with withoutCanList to the CAN purchase screen.
     */
    public static ArrayList<VehMakeModelItem> makeList = new ArrayList<>();
    public static ArrayList<CanVehicleListExpiry> vehExpiryList = new ArrayList<>();

    public static ArrayList<WithoutCanVehicle> getWithoutCanList() {
        return withoutCanList;
    }

    public static ArrayList<VehMakeModelItem> getMakeList() {
        return makeList;
    }

    public static ArrayList<CanVehicleListExpiry> getVehExpiryList() {
        return vehExpiryList;
    }

    /** The engine temperature readings of the vehicle picked in the report, for its detail screen. */
    public static ArrayList<TempChild> engineTempDetails = new ArrayList<>();

    /** True once a vehicle has been picked on the CAN graph screen. */
    public static boolean vehSelected = false;

    /**
     * Stores the caller's list reference; nothing is copied.
     */
    public static void setEngineTempDetails(ArrayList<TempChild> details) {
        engineTempDetails = details;
    }

    public static void setVehSelected(boolean selected) {
        vehSelected = selected;
    }

    /**
     * These statics live only as long as the process. After it is killed, they are back to their
     * initial values, while screens may be restored.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before any activity, so every screen finds CommonData initialised.
        CommonData.INSTANCE.init(this);
        // prefs is set here, not only at login, so a screen restored without passing through login
        // still has it.
        LogInActivity.prefs = PreferenceManager.getDefaultSharedPreferences(this);
    }
}
