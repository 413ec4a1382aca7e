/*
 * Sends one HTTP request to a JSON server off the UI thread and returns the outcome as a Bundle.
 * The constructor stores the target URL exactly as given, together with an optional JSON body, the
 * progress-dialog choice and an optional message. After that, execute must be called with a
 * ServerCallType mode: doInBackground builds a POST or GET from it, and onPostExecute dismisses
 * the dialog and hands the Bundle to the ServiceCallInterface callback. A static log list shared
 * by all instances is reloaded from and saved to the default SharedPreferences as the call
 * proceeds. postWithOutAnotherThread performs a blocking POST on the caller's thread instead.
 */
package com.fensalio.blackbox.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.fensalio.blackbox.R;
import com.fensalio.blackbox.interfaces.ServiceCallInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/*
*	Entry point for all the server calls
 */
public class ServiceCallsNew extends AsyncTask<Integer, Void, Bundle>
{

    /**
     * Base URL reachable through getServerUrl; the constructor never adds it to the given URL.
     */
    private static final String mHUrl = "http://tracking-api.example/api/";

    /**
     * Timeouts are in milliseconds: 100 seconds to connect and 150 seconds of socket inactivity
     * while reading.
     */
    static final int mTimeOutConn = 100000;
    static final int mTimeOutConn_Upload = 100000;
    static final int mTimeOutSocket = 150000;
    static final int mTimeOutSocket_upload = 180000;

    String mUrl;
    String mJson;
    Context mcontext;
    SharedPreferences prefs;
    SharedPreferences pref;
    /**
     * Static, so every instance shares one list across calls. It is persisted under "save_log" as
     * its toString text, and each constructor adds "On service" to it.
     */
    static ArrayList<String> arrLog = new ArrayList<String>();
    boolean createProDialog;

    private String message;


    /**
     * Ignores urlType and returns the single base URL; only callers that build their own address
     * from it reach that host.
     */
    public static String getServerUrl( int urlType )
    {
        return mHUrl;
    }


    ProgressDialog mBar;

    /**
     * Receives the result in onPostExecute and must be non-null.
     */
    ServiceCallInterface regInterfaceObj;


    public class ServerURLType
    {
        public static final int FENSALIO = 1;
    }

    /**
     * Mode values for execute; doInBackground picks the request from the first one, and
     * getHTTPParams picks timeouts from it.
     */
    public class ServerCallType
    {
        public static final int POST = 1;
        public static final int GET = 2;
        public static final int UPLOAD = 4;

        public static final int POST_UPLOAD = 5;
        public static final int GET_UPLOAD = 6;
    }

    /**
     * Bundle keys. RESPONSE carries the body; MESSAGE carries "OK", "FAIL" or an error text;
     * MESSAGE_1 carries "ExpiredCheck" when a non-empty message was given.
     */
    public class ServiceCallReturnType
    {
        public static final String RESPONSE = "RESPONSE";
        public static final String MESSAGE= "MESSAGE";
        public static final String MESSAGE_1 = "MESSAGE_1";
        public static final String UPLOAD_MESSAGE = "UPLOAD_MESSAGE";
    }

    final String mCompleteUrl;

    private String tag;

     /**
      * The shorter constructors pass a null body and an empty message, so their POSTs carry no
      * entity and never set MESSAGE_1.
      */
     public ServiceCallsNew(Context mcontext,
                            ServiceCallInterface regInterfaceObj, String mCompleteUrl, int mServerUrlType)
    {
        this(mcontext, regInterfaceObj, mCompleteUrl, null, mServerUrlType, false, "");
    }
    public ServiceCallsNew(Context mcontext,
                           ServiceCallInterface regInterfaceObj, String mCompleteUrl, int mServerUrlType, boolean createProDialog)
    {
        this(mcontext, regInterfaceObj, mCompleteUrl, null, mServerUrlType, createProDialog, "");
    }

    public ServiceCallsNew(Context mcontext,
                           ServiceCallInterface regInterfaceObj, String mCompleteUrl, int mServerUrlType, boolean createProDialog, String message)
    {

        this(mcontext, regInterfaceObj, mCompleteUrl, null, mServerUrlType, createProDialog, message);
    }

    public ServiceCallsNew(Context mcontext, ServiceCallInterface regInterfaceObj,
                           String mCompleteUrl, String mJson, int mServerUrlType, boolean createProDialog, String message)
    {
        // Every branch keeps the URL exactly as given, so callers must pass a complete address:
        // "Status" alone stays "Status" and the request fails into the error message.
        if( mServerUrlType == ServerURLType.FENSALIO )
        {
            if( mCompleteUrl.contains("http://"))
            {
                this.mCompleteUrl =  mCompleteUrl;
            }
            else
            {
                this.mCompleteUrl =  mCompleteUrl;
            }
        }
        else
        {
            if( mCompleteUrl.contains("http://"))
                this.mCompleteUrl =  mCompleteUrl;
            else
                this.mCompleteUrl = mCompleteUrl;
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(mcontext);
        String savedArrlog = prefs.getString("save_log", "");
        if (!TextUtils.isEmpty(savedArrlog)) {
            // Rebuilds the shared log from its saved "[a, b]" text. For example, "[On service,
            // post]" is trimmed to "On service, post" and split on ", " into two entries,
            // replacing the in-memory list.
            List<String> items = Arrays.asList(savedArrlog.substring(1, savedArrlog.length() - 1).split(", "));
            arrLog = new ArrayList<>(items);
        }
        arrLog.add("On service");
        // commit writes synchronously on the constructor's thread.
        prefs.edit().putString("save_log", arrLog.toString()).commit();
        tag = mcontext.getString(R.string.app_name);
        this.createProDialog = createProDialog;
        this.regInterfaceObj = regInterfaceObj;


        // Created now from the given Context so onPreExecute can show it; showing it needs a
        // Context able to host a window.
        mBar = new ProgressDialog( mcontext );
        if(mBar.isShowing())
            mBar.dismiss();

        this.mJson = mJson;
        this.mcontext = mcontext;
        mUrl = mCompleteUrl;
        this.message = message;


        if( !TextUtils.isEmpty(mJson))
        {

        }

    }

    // ////////////////////////////////////////////////////////////////////////
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // setting the default string for progress bar
        if( createProDialog ) {
            mBar.setMessage("Loading depends on your connection speed.");
            mBar.setCancelable(false);
            mBar.show();
        }
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected Bundle doInBackground(Integer... params)
    {
        try {
            Bundle data = new Bundle();
            // execute needs at least one Integer: this read is outside the inner catch, so an
            // empty array throws rather than returning an error Bundle.
            int  iMode = params[0];

            try {

                HttpParams mParams = getHTTPParams( iMode );

                HttpClient httpClient = new DefaultHttpClient(mParams);

                // stays null for UPLOAD and unknown modes, so execute fails into the error message
                HttpRequestBase httpRMethod = null;

                switch( iMode )
                {
                    case ServerCallType.POST:
                        HttpPost httpPost = new HttpPost(mCompleteUrl);
                        httpPost.setHeader("Accept", "application/json");
                        httpPost.setHeader("Content-type", "application/json");
                        // mJson comes only from the seven-argument constructor; otherwise the POST
                        // has JSON headers and no body.
                        if (mJson != null)
                            httpPost.setEntity(new StringEntity(mJson, "UTF-8"));
                        httpRMethod = httpPost;
                        break;

                    case ServerCallType.GET:
                        httpRMethod = new HttpGet(mCompleteUrl);
                        break;

                    // Both upload modes issue the same GET as GET mode and receive the GET
                    // timeouts.
                    case ServerCallType.POST_UPLOAD:
                    case ServerCallType.GET_UPLOAD:
                        httpRMethod = new HttpGet(mCompleteUrl);
                        break;
                }

                arrLog.add("post");
                prefs.edit().putString("save_log", arrLog.toString()).commit();

                // Execute HTTP Get Request
                HttpResponse response = httpClient.execute(httpRMethod);

                HttpEntity entity = response.getEntity();
                String sString = EntityUtils.toString(entity);

                // Strips a quote sitting directly before [ or { and directly after ] or },
                // anywhere in the text, so JSON returned as a quoted string parses as an array or
                // object; escaped inner quotes are kept.
                sString = sString.replace("\"[", "[");
                sString = sString.replace("]\"", "]");
                sString = sString.replace("\"{", "{");
                sString = sString.replace("}\"", "}");

                arrLog.add("response" + sString);
                prefs.edit().putString("save_log", arrLog.toString()).commit();

                data.putString(ServiceCallReturnType.RESPONSE, sString);

                // A body containing "DOCTYPE" is marked "FAIL" yet still stored under RESPONSE;
                // other bodies are "OK".
                if( sString.contains("DOCTYPE"))
                {
                    data.putString(ServiceCallReturnType.MESSAGE, "FAIL");
                }
                else if (!TextUtils.isEmpty(message))
                {
                    // Only a non-empty constructor message adds MESSAGE_1 "ExpiredCheck" next to
                    // "OK".
                    data.putString(ServiceCallReturnType.MESSAGE_1, "ExpiredCheck");
                    data.putString(ServiceCallReturnType.MESSAGE, "OK");
                }
                else
                {
                    data.putString(ServiceCallReturnType.MESSAGE, "OK");
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // Any exception after the mode is read leaves only MESSAGE with this text and no
                // RESPONSE key, so callers should test MESSAGE first.
                data.putString(ServiceCallReturnType.MESSAGE,
                        "There was an error connecting to server, Please retry!");
            }

            return data;
        }
        finally
        {
        }
    }

    /**
     * Fresh settings per call. Since both connect constants are 100000, every mode, including
     * unknown ones, ends with a 100-second connect timeout and a 150-second socket timeout; the
     * duplicate set calls overwrite identical values.
     */
    private HttpParams getHTTPParams( int iMode )
    {
        HttpParams mParams = new BasicHttpParams();

        switch( iMode )
        {
            case ServerCallType.POST:
            case ServerCallType.GET:
            case ServerCallType.POST_UPLOAD:
            case ServerCallType.GET_UPLOAD:

                HttpConnectionParams.setConnectionTimeout(mParams,
                        mTimeOutConn);
                HttpConnectionParams.setSoTimeout(mParams, mTimeOutSocket);

                HttpConnectionParams.setConnectionTimeout(mParams,
                        mTimeOutConn);
                HttpConnectionParams.setSoTimeout(mParams, mTimeOutSocket);
                break;

            case ServerCallType.UPLOAD:

                HttpConnectionParams.setConnectionTimeout(mParams,
                        mTimeOutConn_Upload);
                HttpConnectionParams.setSoTimeout(mParams,
                        mTimeOutSocket);

                HttpConnectionParams.setConnectionTimeout(mParams,
                        mTimeOutConn_Upload);
                HttpConnectionParams.setSoTimeout(mParams,
                        mTimeOutSocket);
                break;

            default:


                HttpConnectionParams.setConnectionTimeout(mParams,mTimeOutConn);
                HttpConnectionParams.setSoTimeout(mParams, mTimeOutSocket);
                break;
        }

        return mParams;
    }

    // ////////////////////////////////////////////////////////////////////////
    @Override
    protected void onPostExecute(Bundle response) {
        super.onPostExecute(response);

        // Runs on the UI thread; an exception from dismiss here is not caught, so it would stop
        // onPostExecute before the callback.
        if( mBar.isShowing())
        {

                mBar.dismiss();

        }

        response.containsKey(ServiceCallReturnType.RESPONSE);

        // Passes the doInBackground Bundle on success or error; AsyncTask does not call
        // onPostExecute for a cancelled task.
        regInterfaceObj.onCallComplete(response);
    }

    /**
     * Posts data synchronously on the caller's thread, so it must stay off the Android main
     * thread. It ignores mJson, the mode, the dialog, the log and the callback, and returns the
     * Bundle itself; a null data throws inside the try and yields the error message.
     */
    public Bundle postWithOutAnotherThread( JSONObject data  )
    {
        HttpParams mParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(mParams, mTimeOutConn);
        HttpConnectionParams.setSoTimeout(mParams, mTimeOutSocket);

        String sString = null;
        Bundle receivedBundle = new Bundle( 2 ) ;

        try
        {
            try
            {
                HttpClient httpClient = new DefaultHttpClient(mParams);

                HttpPost httpRMethod = new HttpPost( mCompleteUrl );
                httpRMethod.setHeader("Accept", "application/json");
                httpRMethod.setHeader("Content-type", "application/json");

                httpRMethod.setEntity( new StringEntity( data.toString(), "UTF-8" ) );

                // Execute HTTP Post Request
                HttpResponse response = httpClient.execute(httpRMethod);

                HttpEntity entity = response.getEntity();
                sString = EntityUtils.toString(entity);

                // Backslashes go first so escaped quotes become real ones before unwrapping. For
                // example, a quoted string holding {\"Sno\":\"1\"} ends as {"Sno":"1"}.
                sString = sString.replace("\\", "");
                sString = sString.replace("\"[", "[");
                sString = sString.replace("]\"", "]");
                sString = sString.replace("\"{", "{");
                sString = sString.replace("}\"", "}");

                receivedBundle.putString(ServiceCallReturnType.RESPONSE, sString);
                // Any received reply is reported "OK", with no "DOCTYPE" test.
                receivedBundle.putString(ServiceCallReturnType.MESSAGE, "OK");
            }
            catch (Exception e1)
            {
                e1.printStackTrace();

                receivedBundle.putString(ServiceCallReturnType.MESSAGE,
                        "There was an error connecting to server, Please retry!");
            }

            return receivedBundle;
        }
        finally
        {
        }

    }

}
