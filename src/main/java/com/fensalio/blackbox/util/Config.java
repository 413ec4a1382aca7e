/*
 * Static helpers for one-decimal formatting, a hashed device identifier, resource lookups across
 * API levels and delivering a registration id. getRegId keeps its callback in a static field and
 * reports the static gcmId to it from a background thread.
 */
package com.fensalio.blackbox.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;
import java.text.NumberFormat;

public class Config {

    public  static final String SENDER_ID= "YOUR_GCM_SENDER_ID";
    static String gcmId="";
    private static gcmIdInterface minterface;
    /**
     * Always gives exactly one fraction digit in the default locale with grouping. For example,
     * 3.14f gives "3.1", 2f gives "2.0" and 12345f gives "12,345.0" in an English locale.
     */
    public static String formatter(float f1){
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMinimumFractionDigits(1);
        nf.setMaximumFractionDigits(1);
        return nf.format(f1);
    }

    public static String createId(Context context){
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Device name and ANDROID_ID are concatenated, so the SHA-1 hash depends on both.
        String myDeviceId=Build.DEVICE + android_id ;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            byte[] result = digest.digest(myDeviceId.getBytes("UTF-8"));
            return HexCoder.toHex(result);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null is returned if the algorithm or encoding is unavailable, so callers must handle a
        // missing id.
        return null;
    }
    public static Drawable getResourceDrawable(Context context, int id){
        // From API 23 the Context lookup is used; below that, the deprecated
        // Resources.getDrawable.
        if(isAboveOrEqualAPILvl(Build.VERSION_CODES.M)){
            return context.getDrawable(id);
        }
        else{
            return context.getResources().getDrawable(id);
        }
    }

    /**
     * Context.getColor exists only from API 23, so earlier versions fall back to the deprecated
     * Resources.getColor.
     */
    public static int getResourceColor(Context context, int color){
        if (isAboveOrEqualAPILvl(Build.VERSION_CODES.M)){
            return context.getColor(color);
        } else {
            return context.getResources().getColor(color);
        }
    }

    public static boolean isAboveOrEqualAPILvl(int apiLvl){
        if (Build.VERSION.SDK_INT >= apiLvl){
            return true;
        } else {
            return false;
        }
    }

    public interface gcmIdInterface{

        void getGcmId(String id);
    }
    public static String getRegId(Context context, gcmIdInterface mCallback){
        // The background task reads the static field when it runs, so a second call before then
        // replaces the first callback.
        minterface=mCallback;
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // The callback runs on the AsyncTask worker thread, not the main thread, so it
                // must not touch views directly.
                Config.minterface.getGcmId(Config.gcmId);
                return Config.gcmId;
            }

            @Override
            protected void onPostExecute(String s) {

            }

        }.execute(null, null, null);
        // Returns the current gcmId immediately, without waiting for the task to run.
        return gcmId;
    }

}
