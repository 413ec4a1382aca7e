/*
 * Shows the latest reported state of each vehicle for the stored customer and lets the user narrow
 * the list by status or by vehicle name. onCreate wires the search box, the six status tabs, the
 * action bar spinner and the refresh icon, then requests blackbox/live/?id=<customer_id> through
 * ServiceCalls. The reply arrives in onCallComplete, which parses it into liveStatusList, recounts
 * each status for the tab labels and rebuilds LiveStatusAdapter. The tabs, spinner and search box
 * never fetch anything: each refills the adapter from liveStatusList, using mSearchList as a
 * scratch list. A Handler runnable repeats the request every minute once a successful parse has
 * cleared isFirstTime, and onDestroy removes it.
 */
package com.fensalio.blackbox;

import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.fensalio.blackbox.interfaces.ServiceCallInterface;
import com.fensalio.blackbox.list.LiveStatusList;
import com.fensalio.blackbox.network.ServiceCalls;
import com.fensalio.blackbox.util.AlertClass;
import com.fensalio.blackbox.util.AnnouncementDetails;
import com.fensalio.blackbox.util.DateFormatter;
import com.fensalio.blackbox.ui.utils.Network;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveStatusActivity extends Activity implements ServiceCallInterface,OnClickListener
{
	/**
	 * Scratch values for the row being parsed. onCallComplete resets all nine to empty text before
	 * each JSON object and passes them to the LiveStatusList constructor, so afterwards they hold
	 * only the last row.
	 */
	String currVehicleName;
	String blackBoxID;
	String currDateTime;
	String currStatus;
	String currSpeed;
	String distance;
	String currLocation;
	String currLatitude;
	String currLongitude;
	/**
	 * liveStatusList is the full set of rows from the last reply that parsed, and every filter
	 * starts from it. mSearchList is a scratch list: a filter creates it when null, fills it,
	 * copies it into the adapter and sets it back to null, except when it stays empty.
	 */
	ArrayList<LiveStatusList> liveStatusList,mSearchList;
	/**
	 * Relative request path. callServiceForLiveStatus appends the customer id, so an id of 42
	 * gives blackbox/live/?id=42, and ServiceCalls is given its FENSALIO server type for the rest
	 * of the address.
	 */
	String url="blackbox/live/?id=";
	EditText mEdtSearch;
	ListView mListView;
	/**
	 * Null until the first reply parses. onCallComplete replaces it with a new adapter on every
	 * good reply, and the filters, search box and compact toggle all write into whichever instance
	 * is current.
	 */
	public LiveStatusAdapter mLiveStatusAdapter;
	AlertClass alert;
	public String mUserID;
	ImageView mImgCompactView,imgRefresh;
	/**
	 * Read by LiveStatusAdapter.getView for every row it binds, so flipping it and calling
	 * notifyDataSetChanged redraws the visible rows in the other layout.
	 */
	boolean isCompactView;
	ActionBar actionBar;
	Spinner navSpinner;
	 TextView mTxtAll,mTxtMoving,mTxtIgnitionOn,mTxtUnreachable,mTxtStopped,mTxtHiSpeed,mTxtNoRecord;
	 final Handler handler = new Handler();
	 /**
	  * Stays true from creation, and again after the refresh icon is tapped, until onCallComplete
	  * finishes a reply. While it is true, the minute poll sends nothing, callServiceForLiveStatus
	  * skips the is_bar_showing write and onCallComplete skips re-applying the search text.
	  */
	 boolean isFirstTime=true;
	/**
	 * Spinner labels and icons, matched by index. Position 0 is All, and 1 to 5 are the statuses
	 * that onItemSelected filters on in this same order, so both arrays and that switch must
	 * change together.
	 */
	final String [] text=new String[]{"All","Moving","Ignition ON","Unreachable","Stopped","HiSpeed"};
    final int [] icon= new int []{R.drawable.marker_all,R.drawable._moving,R.drawable._ignitionon,R.drawable._unreachable,R.drawable._stopped,R.drawable._hispeed};
	SharedPreferences prefs;
	/**
	 * Per-status row counts for the tab labels. callServiceForLiveStatus zeroes them before each
	 * request, and onCallComplete increments them once per matching row.
	 */
	int ignition=0, moving=0, stopped=0, hispeed=0, unreachable=0;
	private Runnable statusRunnable;
	/**
	 * SDK level, read once in onCreate and used to choose between setBackgroundDrawable and
	 * setBackground; setBackground only exists from API 16 (Jelly Bean) on.
	 */
	int sdk;
	/**
	 * Builds the screen in a fixed order: views and listeners first, then the custom action bar,
	 * then the spinner, and only then the first request and the poll loop. The reply handler and
	 * the poll both use views and fields set up before them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		actionBar=getActionBar();
		// The bar is hidden here and shown again a second later by showActionBar, which the
		// isShowing() check below calls.
		actionBar.hide();
		setContentView(R.layout.activity_livestatus);
		isCompactView=false;
		mImgCompactView=(ImageView) findViewById(R.id.imageView1);
		mImgCompactView.setOnClickListener(this);
		// The compact toggle stays hidden until onCallComplete adds at least one row, so it is
		// never tapped before an adapter exists.
		mImgCompactView.setVisibility(View.GONE);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Customer id from the default preferences; it is appended to url for every request this
		// screen makes.
		mUserID = prefs.getString("customer_id", "");
		
		new AnnouncementDetails(this, (TextView) findViewById(R.id.tvScroll));
		isFirstTime = true;
		mListView=(ListView) findViewById(R.id.lvlivestatus);
		mEdtSearch=(EditText) findViewById(R.id.edtlivesearch);
		
		 mTxtAll=(TextView) findViewById(R.id.txtAll);
		 mTxtMoving=(TextView) findViewById(R.id.txtMoving);
		 mTxtIgnitionOn=(TextView) findViewById(R.id.txtIgnitionOn);
		 mTxtUnreachable=(TextView) findViewById(R.id.txtUnreachable);
		 mTxtStopped=(TextView) findViewById(R.id.txtStopped);
		 mTxtHiSpeed=(TextView) findViewById(R.id.txtHiSpeed);
		 
		 mTxtAll.setOnClickListener(this);
		 mTxtMoving.setOnClickListener(this);
		 mTxtIgnitionOn.setOnClickListener(this);
		 mTxtUnreachable.setOnClickListener(this);
		 mTxtStopped.setOnClickListener(this);
		 mTxtHiSpeed.setOnClickListener(this);
		 sdk = android.os.Build.VERSION.SDK_INT;
		 // All is the tab highlighted at start. setBackground only exists from API 16, so older
		 // devices use the deprecated setBackgroundDrawable.
		 if(sdk < Build.VERSION_CODES.JELLY_BEAN)
		 {
		     mTxtAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_color_background));
		 }
		 else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		 {
		     mTxtAll.setBackground(getResources().getDrawable(R.drawable.signal_btn_color_background));
		 }
		  mTxtAll.setTextColor(getResources().getColor(R.color.white));
		 mTxtNoRecord=(TextView) findViewById(R.id.tvnorecord);
		// Keeps the soft keyboard closed on entry, even though the search EditText could take
		// focus.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// The search icon is shown only while the box is empty; afterTextChanged below removes it
		// and puts it back.
		mEdtSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0);
		mEdtSearch.addTextChangedListener(new TextWatcher() {

            // Filters by vehicle name on every keystroke, always from the full liveStatusList, so
            // the current status tab or spinner choice is ignored. Matching is a case-insensitive
            // substring test: typing "ab" keeps "TAB 12" and "Cab-7", and an empty box matches
            // every name, which restores the whole list.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


               // Before the first reply the list is null, so typing changes nothing.
               if (liveStatusList != null && liveStatusList.size() > 0) {
                    if (mSearchList == null) {
                        mSearchList = new ArrayList<LiveStatusList>();
                      
                    }
                    // The loop adds to whatever mSearchList holds. Here it is null or empty,
                    // because each earlier filter either nulled it or left it empty after finding
                    // nothing.
                    for (LiveStatusList i : liveStatusList) {
                        String name = i.getCurrVehicleName();
                      
                        if (name.toLowerCase().contains(s.toString().toLowerCase())) {
                            mSearchList.add(i);
                        }
                    }
                    // On a match the adapter is refilled and mSearchList is dropped. With no match
                    // the adapter is emptied, and mTxtNoRecord becomes the list's empty view
                    // instead of being made visible directly as the tabs do.
                    if (mSearchList.size() > 0) {
                        mLiveStatusAdapter.clear();
                        mLiveStatusAdapter.addAll(mSearchList);
                        mLiveStatusAdapter.notifyDataSetChanged();
                        mSearchList = null;
                    } 
                    else {
                        mLiveStatusAdapter.clear();
                        mListView.setEmptyView(mTxtNoRecord);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removes the left search icon whenever the box holds text and puts it back once
                // the box is cleared.
                if (s.toString().length() > 0) {
                	mEdtSearch
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                    0, 0);
                }
                else{
                	
                	mEdtSearch
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_search, 0, 0, 0);
                }
            }
        });
		// isShowing() is false after the hide() call above, so this schedules the delayed show.
		if (!getActionBar().isShowing()) {
			showActionBar();
		}
		// Replaces the default title with the actionbar_item layout, which holds the title text,
		// the refresh icon and the status spinner used below.
		getActionBar().setDisplayShowTitleEnabled(false);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(getResources().getColor(
						android.R.color.white)));
		getActionBar().setCustomView(R.layout.actionbar_item);
		View v = getActionBar().getCustomView();
		TextView tv = (TextView) getActionBar().getCustomView().findViewById(
				R.id.textView1);
		tv.setText("Live Status");
		imgRefresh = (ImageView) v.findViewById(R.id.imgRefresh);
		imgRefresh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Setting isFirstTime first pauses the minute poll and shows progress until this
				// reply is parsed; onCallComplete then clears the flag again.
				isFirstTime = true;

				callServiceForLiveStatus(true);
			}
		});

		
		navSpinner=(Spinner) v.findViewById(R.id.spinner1);
        // The spinner gets 200 px on displays wider than 700 px and 100 px otherwise, so a 720 px
        // wide screen takes the 200 branch. The width is set through getLayoutParams, so the
        // custom view must already be inflated, as it is above.
        Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int width = size.x;
		 if(width>700)
	        	navSpinner.getLayoutParams().width=200;
	        else
	             navSpinner.getLayoutParams().width=100;
        // NavAdapter draws the entries from the text and icon arrays by position; its own getView
        // and getDropDownView choose the layouts.
        NavAdapter adapter = new NavAdapter(LiveStatusActivity.this,
              R.layout.set_livespinnerview,text,icon);
        navSpinner.setAdapter(adapter);
        navSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			// Filters the list by the chosen status. Position 0 restores every row; positions 1 to
			// 5 keep rows whose lowercased status contains "moving", "ignitionon", "unreachable",
			// "stopped" or "hispeed". The spinner does not change the tab highlight. While
			// liveStatusList is still null, as at an initial selection before any reply, every
			// case leaves the list alone.
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View arg1, int poSelection, long id) {
				switch(poSelection)
		       {
		           case 0:
		        	   // All refills only when there is data; an empty list leaves the adapter and
		        	   // mTxtNoRecord as they are.
		        	   if (liveStatusList != null && liveStatusList.size() > 0) {
		        		   mTxtNoRecord.setVisibility(View.GONE);
		        		   mLiveStatusAdapter.clear();
		        		   mLiveStatusAdapter.addAll(liveStatusList);
		        		   mLiveStatusAdapter.notifyDataSetChanged();
		                 }
		        	   break;
		           // Moving uses a substring test, unlike the exact equalsIgnoreCase counts in
		           // onCallComplete. A status that merely contains "moving" therefore appears in
		           // this list but is not counted in Moving(n).
		           case 1:
		        	   if (liveStatusList != null  ) {
                    		   if (liveStatusList.size() > 0) {
	                   	            if (mSearchList == null) {
	                   	                mSearchList = new ArrayList<LiveStatusList>();
	                   	            }
	                   	           
	                   	            for (LiveStatusList i : liveStatusList) {
	                   	            	String status = i.getCurrStatus();
	                   	                if (status.toLowerCase().contains("Moving".toLowerCase())) {
	                   	                	 mSearchList.add(i);
	                   	                }
	                   	                	
	                   	            }
	                   	            Log.e("mSearchList ", "is: "+ mSearchList.size());
	                	            if (mSearchList.size() > 0) {
	                	            	mTxtNoRecord.setVisibility(View.GONE);
	                   	                mLiveStatusAdapter.clear();
	                   	                mLiveStatusAdapter.addAll(mSearchList);
	                   	                mLiveStatusAdapter.notifyDataSetChanged();
	                   	                // Nulling mSearchList makes the next filter start from a
	                   	                // fresh list. ArrayAdapter.addAll has already added the
	                   	                // rows to the adapter's own list.
	                   	                mSearchList = null;
	                   	            } 
            	            else {
            	                // No match: the adapter is emptied and the no-record text is
            	                // shown, and the next filter that finds rows hides it again.
            	                mLiveStatusAdapter.clear();
            	                mTxtNoRecord.setVisibility(View.VISIBLE);
            	            }
                        
                    }
                }
		        	   break;
		           // IgnitionON is lowercased to "ignitionon", so a status written "Ignition ON"
		           // with a space would not match. The spinner label's space is only for display.
		           case 2:
		        	   if (liveStatusList != null  ) {
                    		   if (liveStatusList.size() > 0) {
	                   	            if (mSearchList == null) {
	                   	                mSearchList = new ArrayList<LiveStatusList>();
	                   	            }
	                   	           
	                   	            for (LiveStatusList i : liveStatusList) {
	                   	            	String status = i.getCurrStatus();
	                   	                if (status.toLowerCase().contains("IgnitionON".toLowerCase())) {
	                   	                	 mSearchList.add(i);
	                   	                }
	                   	                	
	                   	            }
	                	            if (mSearchList.size() > 0) {
	                	            	 	mTxtNoRecord.setVisibility(View.GONE);
	                   	                mLiveStatusAdapter.clear();
	                   	                mLiveStatusAdapter.addAll(mSearchList);
	                   	                mLiveStatusAdapter.notifyDataSetChanged();
	                   	                mSearchList = null;
	                   	            } 
            	            else {
            	                mLiveStatusAdapter.clear();
            	                mTxtNoRecord.setVisibility(View.VISIBLE);
            	            }
                        
                    }
                }
		        	   break;
		           // Unreachable follows the same pattern as Moving and matches on "unreachable".
		           case 3:
		        	 
		        	   if (liveStatusList != null  ) {
                    		   if (liveStatusList.size() > 0) {
	                   	            if (mSearchList == null) {
	                   	                mSearchList = new ArrayList<LiveStatusList>();
	                   	            }
	                   	           
	                   	            for (LiveStatusList i : liveStatusList) {
	                   	            	String status = i.getCurrStatus();
	                   	                if (status.toLowerCase().contains("Unreachable".toLowerCase())) {
	                   	                	
	                   	                	 mSearchList.add(i);
	                   	                
	                   	                }
	                   	                	
	                   	            }
	                	            if (mSearchList.size() > 0) {
	                	            	mTxtNoRecord.setVisibility(View.GONE);
	                   	                mLiveStatusAdapter.clear();
	                   	                mLiveStatusAdapter.addAll(mSearchList);
	                   	                mLiveStatusAdapter.notifyDataSetChanged();
	                   	                mSearchList = null;
	                   	            } 
            	            else {
            	                mLiveStatusAdapter.clear();
            	                mTxtNoRecord.setVisibility(View.VISIBLE);
            	            }
                        
                    }
                }
		        	   break;
		           // Stopped follows the same pattern and matches on "stopped".
		           case 4:
		        	   if (liveStatusList != null  ) {
                    		   if (liveStatusList.size() > 0) {
	                   	            if (mSearchList == null) {
	                   	                mSearchList = new ArrayList<LiveStatusList>();
	                   	            }
	                   	           
	                   	            for (LiveStatusList i : liveStatusList) {
	                   	            	String status = i.getCurrStatus();
	                   	                if (status.toLowerCase().contains("Stopped".toLowerCase())) {
	                   	                	 mSearchList.add(i);
	                   	                }
	                   	                	
	                   	            }
	                	            if (mSearchList.size() > 0) {
	                	            	mTxtNoRecord.setVisibility(View.GONE);
	                   	                mLiveStatusAdapter.clear();
	                   	                mLiveStatusAdapter.addAll(mSearchList);
	                   	                mLiveStatusAdapter.notifyDataSetChanged();
	                   	                mSearchList = null;
	                   	            } 
            	            else {
            	                mLiveStatusAdapter.clear();
            	                mTxtNoRecord.setVisibility(View.VISIBLE);
            	            }
                        
                    }
                }
		        	   break;
		           // Hispeed is lowercased to "hispeed", the same word onCallComplete counts for
		           // the HiSpeed tab.
		           case 5:
		        	 if (liveStatusList != null  ) {
                    		   if (liveStatusList.size() > 0) {
	                   	            if (mSearchList == null) {
	                   	                mSearchList = new ArrayList<LiveStatusList>();
	                   	            }
	                   	           
	                   	            for (LiveStatusList i : liveStatusList) {
	                   	            	String status = i.getCurrStatus();
	                   	                if (status.toLowerCase().contains("Hispeed".toLowerCase())) {
	                   	                	 mSearchList.add(i);
	                   	                }
	                   	                	
	                   	            }
	                	            if (mSearchList.size() > 0) {
	                	            	mTxtNoRecord.setVisibility(View.GONE);
	                   	                mLiveStatusAdapter.clear();
	                   	                mLiveStatusAdapter.addAll(mSearchList);
	                   	                mLiveStatusAdapter.notifyDataSetChanged();
	                   	                mSearchList = null;
	                   	            } 
            	            else {
            	                mLiveStatusAdapter.clear();
            	             
            	                mTxtNoRecord.setVisibility(View.VISIBLE);
            	            }
                        
                    }
                }
		        	   break;
		       }
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			
				
			}
		});

		// The first request shows progress. isFirstTime is still true, so the poll started next
		// waits for this reply.
		callServiceForLiveStatus(true);
		// Polls the live status again every minute once the first load is done
		statusRunnable=new Runnable() {
			 // The runnable schedules itself again every 60000 ms, that is once a minute; it sends
			 // a request only after a first load has finished, so its first run below does
			 // nothing but start the cycle.
			 public void run() {
				        if(!isFirstTime)
				        {
				 			 callServiceForLiveStatus(false);
				        }

					    handler.postDelayed(statusRunnable, 60000);
			 }
		};

		statusRunnable.run();
	}
	/**
	 * Shows the action bar after 1000 ms through a Handler created on the main thread, so the show
	 * runs on the UI thread.
	 */
	private void showActionBar() {
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {

				getActionBar().show();
			}
		}, 1000);
	}
	/**
	 * Starts one GET of the live status. The five counters are zeroed here rather than in
	 * onCallComplete, so they restart for every request, including ones that never get a reply.
	 * The activity is passed both as the Context and as the ServiceCallInterface whose
	 * onCallComplete handles the reply. showProgress is true for the first load and for the
	 * refresh icon, and false for the minute poll.
	 */
	private void callServiceForLiveStatus(boolean showProgress)
	{
		moving=0;
        ignition=0;
        unreachable=0;
        stopped=0;
        hispeed=0;
		String pURL = url+mUserID;
		// After the first load, every request, including each minute poll, stores is_bar_showing
		// as true. commit() writes synchronously on this thread.
		if (!isFirstTime) {
			Editor editor = prefs.edit();
		    editor.putBoolean("is_bar_showing", true);
		    editor.commit();
		}
		// Without a network, only an alert is shown and no request starts; the poll keeps
		// rescheduling and tries again a minute later.
		if (Network.isNetworkAvailable(this)) {
			ServiceCalls call = new ServiceCalls(this, this, pURL,ServiceCalls.ServerURLType.FENSALIO,showProgress);
			call.execute(ServiceCalls.ServerCallType.GET);

		} else {
			alert = new AlertClass(this,
					"No Network Connection");
		}
	}
	/**
	 * Home goes to DashboardActivity for sub users and to DashboardActivity otherwise, then closes this
	 * screen, like onBackPressed.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		int id = menuItem.getItemId();
		switch (id) {
		case android.R.id.home:
			getActionBar().hide();
			
			if(prefs.getBoolean("is_sub_user", false))
				 startActivity(new Intent(this,DashboardActivity.class));

			else
				 startActivity(new Intent(this,DashboardActivity.class));

			// finish() takes this screen off the back stack after the dashboard is started.
			finish();
			
			return true;


		}
		return super.onOptionsItemSelected(menuItem);
	}
	/**
	 * Handles the ServiceCalls reply. A null bundle only shows a toast. A MESSAGE without "OK", or
	 * an empty RESPONSE array, shows mTxtNoRecord and keeps the previous list and adapter.
	 * Otherwise it builds a new liveStatusList, recounts statuses for the tab labels, swaps in a
	 * new adapter at the same scroll position, re-applies any search text and finally clears
	 * isFirstTime.
	 */
	@Override
	public void onCallComplete(Bundle data)
	{
		if (data == null) {
			Toast("nothing returned");
			return;
		}
		// MESSAGE is matched as a substring, so any text containing "OK" passes; anything else
		// leaves the list unchanged.
		if (!data.getString("MESSAGE").contains("OK"))
		{
			mTxtNoRecord.setVisibility(View.VISIBLE);

			return;
		}

		try
		{
			// RESPONSE must be JSON array text. Anything else throws a JSONException, which is
			// caught at the end, and nothing on screen changes.
			JSONArray jsArray=new JSONArray(data.getString("RESPONSE"));
			if (jsArray.length() <= 0)
			{
				mTxtNoRecord.setVisibility(View.VISIBLE);
				return;
			}
				// The new list replaces the old one before the loop. If a JSONException stops the
				// loop partway, liveStatusList keeps only the rows read so far, while the adapter
				// and tab counts still show the previous reply.
				liveStatusList=new ArrayList<LiveStatusList>();

				for(int i = 0 ; i < jsArray.length() ;i++)
				{
					JSONObject info1 = jsArray.getJSONObject(i);
					// ResponseStatus holds a JSON object written as a string, so it is parsed a
					// second time to read Status.
					JSONObject res=new JSONObject(info1.getString("ResponseStatus"));

					// A first row whose ResponseStatus.Status is not "true" stops parsing, and the
					// adapter and tab counts stay as they were; such a later row is skipped.
					if (res.getString("Status").equalsIgnoreCase("true"))
					{

					// A value that is empty or the text "null" is not assigned, so the row keeps
					// the empty text it starts with.
					currVehicleName=blackBoxID=currDateTime=currStatus=currSpeed=distance=currLocation=currLatitude=currLongitude="";
					// getString throws a JSONException when a key is absent, and that ends the
					// whole parse, so every key read in this block is required in each row.
					if(!TextUtils.isEmpty(info1.getString("VehName"))&&!info1.getString("VehName").equalsIgnoreCase("null"))
					{
							currVehicleName=info1.get("VehName").toString();

					}
					else
							info1.get("VehName");

				    if(!TextUtils.isEmpty(info1.getString("BoxId"))&&!info1.getString("BoxId").equalsIgnoreCase("null"))
					{
						    blackBoxID=info1.get("BoxId").toString();

					}
					else
						    info1.get("BoxId");


					if(!TextUtils.isEmpty(info1.getString("Lastdate"))&&!info1.getString("Lastdate").equalsIgnoreCase("null"))
					{
							    // Lastdate is parsed as yyyy-MM-dd'T'HH:mm:ss in the device's
							    // default time zone. It is then handed to DateFormatter as epoch
							    // milliseconds with the display pattern EEE, MMM dd yyyy, h:mm a.
							    SimpleDateFormat apiFromat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
						        Date d = null;
				    			try 
						    	{
				    				d = apiFromat.parse(info1.get("Lastdate").toString()); 
				    			}
				    			catch (ParseException e) 
						    	{
						    		e.printStackTrace();
						    	}
                               currDateTime=DateFormatter.getCurrentDateTime("EEE, MMM dd yyyy, h:mm a",d.getTime(), null, -1);
                         	   Log.e("TAG--->",currDateTime);
					}

					// VehicleStatus is kept as sent. The counts and filters compare it
					// case-insensitively, so "MOVING" and "moving" are treated alike.
					if(!TextUtils.isEmpty(info1.getString("VehicleStatus"))&&!info1.getString("VehicleStatus").equalsIgnoreCase("null"))
					{
							     currStatus=info1.get("VehicleStatus").toString();

					}

					if(!TextUtils.isEmpty(info1.getString("Speed"))&&!info1.getString("Speed").equalsIgnoreCase("null"))
					{
							     currSpeed=info1.get("Speed").toString();
					}

				    if(!TextUtils.isEmpty(info1.getString("Distance"))&&!info1.getString("Distance").equalsIgnoreCase("null"))
					{
						     distance=info1.get("Distance").toString();
					}

				    if(!TextUtils.isEmpty(info1.getString("Location"))&&!info1.getString("Location").equalsIgnoreCase("null"))
					{
					     		currLocation=info1.get("Location").toString();
					}

					if(!TextUtils.isEmpty(info1.getString("Latitude"))&&!info1.getString("Latitude").equalsIgnoreCase("null"))
					{
			     		currLatitude=info1.get("Latitude").toString();
				    }

					if(!TextUtils.isEmpty(info1.getString("Longitude"))&&!info1.getString("Longitude").equalsIgnoreCase("null"))
					{
		     			currLongitude=info1.get("Longitude").toString();
				    }

					// ACStatus skips the empty or "null" guard used above and is stored exactly as
					// getString returns it.
					liveStatusList.add(new LiveStatusList(currVehicleName, blackBoxID, currDateTime,currStatus, currSpeed, distance, currLocation, currLatitude, currLongitude,info1.getString("ACStatus")));
					// At least one row has been added, so the compact toggle now becomes usable.
					mImgCompactView.setVisibility(View.VISIBLE);
					}
					else if (i == 0)
					{
						mTxtNoRecord.setVisibility(View.VISIBLE);
						return;
					}
			   }
			// All counts every row kept, while the five status counts use exact case-insensitive
			// equality. With statuses Moving, moving and Stopped, the labels read All(3),
			// Moving(2) and Stopped(1), and the other three read (0).
			mTxtAll.setText("All("+liveStatusList.size()+")");
			for(LiveStatusList	list:liveStatusList) {
				 if (list.getCurrStatus().equalsIgnoreCase("moving")) moving++;
				 if (list.getCurrStatus().equalsIgnoreCase("ignitionon")) ignition++;
				 if (list.getCurrStatus().equalsIgnoreCase("unreachable")) unreachable++;
				 if (list.getCurrStatus().equalsIgnoreCase("stopped")) stopped++;
				 if (list.getCurrStatus().equalsIgnoreCase("hispeed")) hispeed++;
			}
			 mTxtHiSpeed.setText("Hispeed(" + hispeed + ")"); 
		     mTxtIgnitionOn.setText("Ignition ON(" + ignition + ")");
		     mTxtMoving.setText("Moving(" + moving + ")");
		     mTxtStopped.setText("Stopped(" + stopped + ")");
		     mTxtUnreachable.setText("Unreachable(" + unreachable + ")");
			// The scroll position is captured before the adapter is swapped: the first visible
			// index and how far its view sits above the top. If row 7 is first with 30 px hidden,
			// top is -30, and setSelectionFromTop(7, -30) below restores the same view.
			int index = mListView.getFirstVisiblePosition();
            View v = mListView.getChildAt(0);
            int top = (v == null) ? 0 : v.getTop();
	 // A fresh adapter always holds every row. Each refresh, including the minute poll, therefore
	 // drops any tab or spinner filter, while the highlighted tab stays as it was; only the search
	 // text is re-applied below.
	 if(mLiveStatusAdapter!=null)
		 mLiveStatusAdapter.clear();
			mTxtNoRecord.setVisibility(View.GONE);
			mLiveStatusAdapter=new LiveStatusAdapter(this,R.layout.set_livestatuslistview);
			mLiveStatusAdapter.addAll(liveStatusList);
			mLiveStatusAdapter.notifyDataSetChanged();
			mListView.setAdapter(mLiveStatusAdapter);
			mListView.setSelectionFromTop(index, top);
			 // Re-applies the search box after a refresh, using the same substring rule as its
			 // TextWatcher. It is skipped on the first load and after the refresh icon, where
			 // isFirstTime is still true.
			 if (!TextUtils.isEmpty(mEdtSearch.getText().toString())&&!isFirstTime) {
	                if (liveStatusList != null && liveStatusList.size() > 0) {
	                    if (mSearchList == null) {
	                        mSearchList = new ArrayList<LiveStatusList>();
	                      
	                    }
	                    for (LiveStatusList i : liveStatusList) {
                            String name = i.getCurrVehicleName();
                          
                            if (name.toLowerCase().contains(mEdtSearch.getText().toString().toLowerCase())) {
                                mSearchList.add(i);
                            }
                        }
	                    if (mSearchList.size() > 0) {
	                        mLiveStatusAdapter.clear();
	                        mLiveStatusAdapter.addAll(mSearchList);
	                        mLiveStatusAdapter.notifyDataSetChanged();
	                        mSearchList = null;
	                    } 
	                    else {
	                        mLiveStatusAdapter.clear();
	                        mListView.setEmptyView(mTxtNoRecord);
	                    }
	                }
	            }
			// Only a reply that parsed to the end reaches this line, so polling starts or resumes
			// only after such a reply.
			isFirstTime=false;
			
		}
		catch (JSONException e)
		{
			// A malformed reply is only logged. isFirstTime keeps its value, so polling continues
			// or stays paused as it was.
			e.printStackTrace();
		}
	}

	/**
	 * Shows a short toast on this activity. The method shares the widget's name, but
	 * Toast.makeText inside still refers to the android.widget.Toast class.
	 */
	private void Toast(String string) {
		Toast.makeText(LiveStatusActivity.this, string, Toast.LENGTH_SHORT).show();

	}
	/**
	 * Back does not call super: it hides the action bar, opens the dashboard and finishes, the
	 * same route as the Home item.
	 */
	@Override
	public void onBackPressed() {
		getActionBar().hide();
		if(prefs.getBoolean("is_sub_user", false))
			 startActivity(new Intent(this,DashboardActivity.class));

		else
			 startActivity(new Intent(this,DashboardActivity.class));

		finish();
	}
	/**
	 * Handles the compact toggle and the six status tabs. Each tab highlights itself with the
	 * coloured background and white text and resets the other five to the plain background and
	 * black text. It then filters the adapter from liveStatusList the same way as the spinner
	 * position with the same status.
	 */
	@Override
	public void onClick(View view)
	{
		switch (view.getId()) {
		// Switches every row between the full and compact layouts. The icon shows arrow_expand
		// while compact and arrow_shrink otherwise, and notifyDataSetChanged makes getView rebind
		// the visible rows.
		case R.id.imageView1:
			if(isCompactView)
			{
				isCompactView=false;
				mImgCompactView.setBackgroundResource(R.drawable.arrow_shrink);
			}
			else
			{
				isCompactView=true;
				mImgCompactView.setBackgroundResource(R.drawable.arrow_expand);
			}
			mLiveStatusAdapter.notifyDataSetChanged();
			break;
		case R.id.txtAll:

				

			    if(sdk < Build.VERSION_CODES.JELLY_BEAN)
				  {
				      mTxtAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_color_background));
				  }
			    else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
	             {
	        	         mTxtAll.setBackground(getResources().getDrawable(R.drawable.signal_btn_color_background));
	             }
				 mTxtAll.setTextColor(getResources().getColor(R.color.white));
				 // The five plain tabs use setBackgroundDrawable on every SDK level; only the
				 // highlighted tab picks its setter by sdk.
				 mTxtMoving.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
			     mTxtMoving.setTextColor(getResources().getColor(R.color.black));
			     mTxtIgnitionOn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
			     mTxtIgnitionOn.setTextColor(getResources().getColor(R.color.black));
			     mTxtUnreachable.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
			     mTxtUnreachable.setTextColor(getResources().getColor(R.color.black));
			     mTxtStopped.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
			     mTxtStopped.setTextColor(getResources().getColor(R.color.black));
			     mTxtHiSpeed.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
			     mTxtHiSpeed.setTextColor(getResources().getColor(R.color.black));
			     // Restores every row only when data exists; with none, the adapter and no-record
			     // text are left alone.
			     if (liveStatusList != null && liveStatusList.size() > 0) {
			    	 mTxtNoRecord.setVisibility(View.GONE);
			    	 mLiveStatusAdapter.clear();
			    	 mLiveStatusAdapter.addAll(liveStatusList);
	                 mLiveStatusAdapter.notifyDataSetChanged();
	                 }
		
			break;
		// Moving tab: keeps rows whose lowercased status contains "moving", the same rule as
		// spinner position 1.
		case R.id.txtMoving:
			 if(sdk < Build.VERSION_CODES.JELLY_BEAN)
			  {
			      mTxtMoving.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_color_background));
			  }
	          else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                   {
        	   mTxtMoving.setBackground(getResources().getDrawable(R.drawable.signal_btn_color_background));
               }
	        mTxtMoving.setTextColor(getResources().getColor(R.color.white));
	        mTxtAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
    	    mTxtAll.setTextColor(getResources().getColor(R.color.black));
    	    mTxtIgnitionOn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
		    mTxtIgnitionOn.setTextColor(getResources().getColor(R.color.black));
		    mTxtUnreachable.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
		    mTxtUnreachable.setTextColor(getResources().getColor(R.color.black));
		    mTxtStopped.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
		    mTxtStopped.setTextColor(getResources().getColor(R.color.black));
		    mTxtHiSpeed.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
		    mTxtHiSpeed.setTextColor(getResources().getColor(R.color.black));
		    if (liveStatusList != null  ) {
                   if (liveStatusList.size() > 0) {
                       if (mSearchList == null) {
                           mSearchList = new ArrayList<LiveStatusList>();
                       }
                      
                       for (LiveStatusList i : liveStatusList) {
                       	String status = i.getCurrStatus();
                           if (status.toLowerCase().contains("Moving".toLowerCase())) {
                           	                           	
                           	 mSearchList.add(i);
                            
                           }
                           	
                       }
                       Log.e("mSearchList ", "is: "+ mSearchList.size());
       	            if (mSearchList.size() > 0) {
       	            	mTxtNoRecord.setVisibility(View.GONE);
                           mLiveStatusAdapter.clear();
                           mLiveStatusAdapter.addAll(mSearchList);
                           mLiveStatusAdapter.notifyDataSetChanged();
                           mSearchList = null;
                       } 
	            else {
	                mLiveStatusAdapter.clear();
	                mTxtNoRecord.setVisibility(View.VISIBLE);
	            }
               
           }
       }
        	   break;
		// Ignition tab: matches "ignitionon", the same rule as spinner position 2.
		case R.id.txtIgnitionOn:
			 if(sdk < Build.VERSION_CODES.JELLY_BEAN)
			  {
			      mTxtIgnitionOn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_color_background));
			  }
	          else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                   {
		           mTxtIgnitionOn.setBackground(getResources().getDrawable(R.drawable.signal_btn_color_background));
                   }
	          mTxtIgnitionOn.setTextColor(getResources().getColor(R.color.white));
		    mTxtAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
		    mTxtAll.setTextColor(getResources().getColor(R.color.black));
		    mTxtMoving.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
		    mTxtMoving.setTextColor(getResources().getColor(R.color.black));
		    mTxtUnreachable.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
		    mTxtUnreachable.setTextColor(getResources().getColor(R.color.black));
		    mTxtStopped.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
		    mTxtStopped.setTextColor(getResources().getColor(R.color.black));
		    mTxtHiSpeed.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
		    mTxtHiSpeed.setTextColor(getResources().getColor(R.color.black));
		    if (liveStatusList != null  ) {
                   if (liveStatusList.size() > 0) {
                       if (mSearchList == null) {
                           mSearchList = new ArrayList<LiveStatusList>();
                       }
                      
                       for (LiveStatusList i : liveStatusList) {
                       	String status = i.getCurrStatus();
                           if (status.toLowerCase().contains("IgnitionON".toLowerCase())) {
                           	 mSearchList.add(i);
                           }
                           	
                       }
                       Log.e("mSearchList ", "is: "+ mSearchList.size());
       	            if (mSearchList.size() > 0) {
       	            	mTxtNoRecord.setVisibility(View.GONE);
                           mLiveStatusAdapter.clear();
                           mLiveStatusAdapter.addAll(mSearchList);
                           mLiveStatusAdapter.notifyDataSetChanged();
                           mSearchList = null;
                       } 
	            else {
	                mLiveStatusAdapter.clear();
	                mTxtNoRecord.setVisibility(View.VISIBLE);
	            }
               
           }
       }
		    
			break;

		// Unreachable tab: matches "unreachable", as spinner position 3 does.
		case R.id.txtUnreachable:
			 if(sdk < Build.VERSION_CODES.JELLY_BEAN)
			  {
			      mTxtUnreachable.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_color_background));
			  }
	          else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    {
		           mTxtUnreachable.setBackground(getResources().getDrawable(R.drawable.signal_btn_color_background));
                   }
	          mTxtUnreachable.setTextColor(getResources().getColor(R.color.white));
		    mTxtAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
		    mTxtAll.setTextColor(getResources().getColor(R.color.black));
		    mTxtMoving.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
		    mTxtMoving.setTextColor(getResources().getColor(R.color.black));
		    mTxtIgnitionOn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
		    mTxtIgnitionOn.setTextColor(getResources().getColor(R.color.black));
		    mTxtStopped.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
		    mTxtStopped.setTextColor(getResources().getColor(R.color.black));
		    mTxtHiSpeed.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
		    mTxtHiSpeed.setTextColor(getResources().getColor(R.color.black));
		    if (liveStatusList != null  ) {
 if (liveStatusList.size() > 0) {
     if (mSearchList == null) {
         mSearchList = new ArrayList<LiveStatusList>();
     }
    
     for (LiveStatusList i : liveStatusList) {
     	String status = i.getCurrStatus();
         if (status.toLowerCase().contains("Unreachable".toLowerCase())) {
         	
         	 mSearchList.add(i);
          
         }
         	
     }
     if (mSearchList.size() > 0) {
     	mTxtNoRecord.setVisibility(View.GONE);
            mLiveStatusAdapter.clear();
            mLiveStatusAdapter.addAll(mSearchList);
            mLiveStatusAdapter.notifyDataSetChanged();
            mSearchList = null;
        } 
     else {
         mLiveStatusAdapter.clear();
         mTxtNoRecord.setVisibility(View.VISIBLE);
     }
    
}
}

			break;
		// Stopped tab: matches "stopped", as spinner position 4 does.
		case R.id.txtStopped:
			 if(sdk < Build.VERSION_CODES.JELLY_BEAN)
			  {
			      mTxtStopped.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_color_background));
			  }
	          else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                   {
		           mTxtStopped.setBackground(getResources().getDrawable(R.drawable.signal_btn_color_background));
                   }
	          mTxtStopped.setTextColor(getResources().getColor(R.color.white));
		    mTxtAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
		    mTxtAll.setTextColor(getResources().getColor(R.color.black));
		    mTxtMoving.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
		    mTxtMoving.setTextColor(getResources().getColor(R.color.black));
		    mTxtIgnitionOn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
		    mTxtIgnitionOn.setTextColor(getResources().getColor(R.color.black));
		    mTxtUnreachable.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
		    mTxtUnreachable.setTextColor(getResources().getColor(R.color.black));
		    mTxtHiSpeed.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
		    mTxtHiSpeed.setTextColor(getResources().getColor(R.color.black));
		    if (liveStatusList != null  ) {
       if (liveStatusList.size() > 0) {
           if (mSearchList == null) {
               mSearchList = new ArrayList<LiveStatusList>();
           }
          
           for (LiveStatusList i : liveStatusList) {
           	String status = i.getCurrStatus();
               if (status.toLowerCase().contains("Stopped".toLowerCase())) {
               	 mSearchList.add(i);
               }
               	
           }
           if (mSearchList.size() > 0) {
           	mTxtNoRecord.setVisibility(View.GONE);
                  mLiveStatusAdapter.clear();
                  mLiveStatusAdapter.addAll(mSearchList);
                  mLiveStatusAdapter.notifyDataSetChanged();
                  mSearchList = null;
              } 
           else {
               mLiveStatusAdapter.clear();
               mTxtNoRecord.setVisibility(View.VISIBLE);
           }
          
      }
  }
			break;
		// HiSpeed tab: matches "hispeed", as spinner position 5 does.
		case R.id.txtHiSpeed:
			 if(sdk < Build.VERSION_CODES.JELLY_BEAN)
			  {
			     mTxtHiSpeed.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_color_background));
			  }
	          else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                     {
		       mTxtHiSpeed.setBackground(getResources().getDrawable(R.drawable.signal_btn_color_background));
                   }
	          mTxtHiSpeed.setTextColor(getResources().getColor(R.color.white));
		    mTxtAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
		    mTxtAll.setTextColor(getResources().getColor(R.color.black));
		    mTxtMoving.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
		    mTxtMoving.setTextColor(getResources().getColor(R.color.black));
		    mTxtIgnitionOn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
		    mTxtIgnitionOn.setTextColor(getResources().getColor(R.color.black));
		    mTxtUnreachable.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
		    mTxtUnreachable.setTextColor(getResources().getColor(R.color.black));
		    mTxtStopped.setBackgroundDrawable(getResources().getDrawable(R.drawable.signal_btn_background));
		    mTxtStopped.setTextColor(getResources().getColor(R.color.black));
		    if (liveStatusList != null && liveStatusList.size() > 0) {
		    	if (liveStatusList.size() > 0) {
            if (mSearchList == null) {
                mSearchList = new ArrayList<LiveStatusList>();
            }
            
            for (LiveStatusList i : liveStatusList) {
                String status = i.getCurrStatus();
              
                if (status.toLowerCase().contains("Hispeed".toLowerCase())) {
                	 mSearchList.add(i);
                }
            }
               if (mSearchList.size() > 0) {
            	   mTxtNoRecord.setVisibility(View.GONE);
                mLiveStatusAdapter.clear();
                mLiveStatusAdapter.addAll(mSearchList);
                mLiveStatusAdapter.notifyDataSetChanged();
                mSearchList = null;
            } 
            else {
                mLiveStatusAdapter.clear();
                mTxtNoRecord.setVisibility(View.VISIBLE);
            }
        }
                }
			break;
		// Any other view id does nothing.
		default:
			break;
		}
		
	}
	/**
	 * Binds LiveStatusList rows to set_livestatuslistview. As an inner class, it reads the
	 * activity's isCompactView and prefs at bind time, so a change to either shows at the next
	 * bind.
	 */
	public class LiveStatusAdapter extends ArrayAdapter<LiveStatusList>
	{
		Context context;
		public LiveStatusAdapter(Context context, int resource) {
			super(context, resource);
			this.context = context;
		}

		/**
		 * Recycles rows through a ViewHolder kept in the view tag. A recycled row keeps whatever
		 * visibility, text and background its last item left, so each branch below sets the
		 * visibility of every view it uses instead of relying on the layout's defaults.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			final ViewHolder holder;
			View rowView = convertView;
			if (convertView == null)
			{
				holder = new ViewHolder();

				rowView = inflater.inflate(R.layout.set_livestatuslistview, parent, false);
				holder.mTxtVehicleName = (TextView) rowView.findViewById(R.id.tvVehicleName);
				holder.mImgStatus = (ImageView) rowView.findViewById(R.id.ivcurrentstatus);
				holder.mTxtDateTime = (TextView) rowView.findViewById(R.id.tvCurrentDateTime);
				holder.mTxtStatus = (TextView) rowView.findViewById(R.id.tvCurrentStatus);
				holder.mTxtSpeed = (TextView) rowView.findViewById(R.id.tvCurrentSpeed);
				holder.mTxtDistanse = (TextView) rowView.findViewById(R.id.tvDistance);
				holder.mTxtLocation = (TextView) rowView.findViewById(R.id.tvCurrentLocation);
				holder.mImgMap = (ImageView) rowView.findViewById(R.id.ivMapIcon);
				holder.mImgRoute = (ImageView) rowView.findViewById(R.id.ivAcStatusrouteicon);
				holder.mTxtACStatus=(TextView)rowView.findViewById(R.id.tvacStatus);
				holder.mTxtAcTitle=(TextView)rowView.findViewById(R.id.tv6);
				holder.mTxtStatusTitle = (TextView) rowView.findViewById(R.id.tv2);
				holder.mTxtSpeedTitle = (TextView) rowView.findViewById(R.id.tv3);
				holder.mTxtDistanceTitle = (TextView) rowView.findViewById(R.id.tv4);
				holder.mTxtLocationTitle = (TextView) rowView.findViewById(R.id.tv5);
				holder.mTxtDateTitle = (TextView) rowView.findViewById(R.id.tv1);
				
				holder.mImgAcStatus=(ImageView)rowView.findViewById(R.id.ivAcStatusIcon);
				rowView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			// Values are written with a ": " prefix and with km/h and km units. The status icon
			// lookup further down relies on that exact prefix.
			final LiveStatusList liveStatusList = getItem(position);
			holder.mImgMap.setVisibility(View.VISIBLE);
			holder.mTxtVehicleName.setText(liveStatusList.getCurrVehicleName());
			holder.mTxtDateTime.setText(": "+liveStatusList.getCurrDateTime());
			holder.mTxtStatus.setText(": "+liveStatusList.getCurrStatus());
			holder.mTxtSpeed.setText(": "+liveStatusList.getCurrSpeed()+" km/h");
			holder.mTxtDistanse.setText(": "+liveStatusList.getDistance()+" km");
			holder.mTxtLocation.setText(": "+liveStatusList.getCurrLocation());
			
			// Compact layout: the date title shows "date - location", the detail fields and their
			// titles are hidden, and the status icon moves to mImgAcStatus.
			if(isCompactView)
			{
				holder.mTxtDateTitle.setText(liveStatusList.getCurrDateTime()+" - "+liveStatusList.getCurrLocation());
				// Width 0 with weight 2.0 gives the date title twice the weight it has in full
				// mode, where the weight is 1.0.
				LayoutParams param = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT , 2.0f);
				holder.mTxtDateTitle.setLayoutParams(param);
				holder.mTxtDateTime.setVisibility(View.GONE);
				holder.mTxtStatus.setVisibility(View.GONE);
				holder.mTxtSpeed.setVisibility(View.GONE);
				holder.mTxtDistanse.setVisibility(View.GONE);
				holder.mTxtLocation.setVisibility(View.GONE);
				holder.mImgStatus.setVisibility(View.GONE);
				holder.mTxtStatusTitle.setVisibility(View.GONE);
				holder.mTxtSpeedTitle.setVisibility(View.GONE);
				holder.mTxtDistanceTitle.setVisibility(View.GONE);
				holder.mTxtLocationTitle.setVisibility(View.GONE);
				holder.mTxtACStatus.setVisibility(View.GONE);
				holder.mTxtAcTitle.setVisibility(View.GONE);
				holder.mImgStatus.setVisibility(View.GONE);
				holder.mImgAcStatus.setVisibility(View.VISIBLE);
				// The status is read back from mTxtStatus, which was just set to ": " plus the
				// status, so stripping ": " from ": Moving" gives "Moving" and the _moving icon. A
				// status that matches none of the five names leaves the icon's background as it
				// was.
				String status=holder.mTxtStatus.getText().toString();
				if(status.replace(": ", "").equalsIgnoreCase("Stopped"))
					holder.mImgAcStatus.setBackgroundResource(R.drawable._stopped);
				else if(status.replace(": ", "").equalsIgnoreCase("Moving"))
					holder.mImgAcStatus.setBackgroundResource(R.drawable._moving);
				else if(status.replace(": ", "").equalsIgnoreCase("IgnitionOn"))
					holder.mImgAcStatus.setBackgroundResource(R.drawable._ignitionon);
				else if(status.replace(": ", "").equalsIgnoreCase("Unreachable"))
					holder.mImgAcStatus.setBackgroundResource(R.drawable._unreachable);
				else if(status.replace(": ", "").equalsIgnoreCase("Hispeed"))
					holder.mImgAcStatus.setBackgroundResource(R.drawable._hispeed);
			}
			else
			{
				// The full layout restores the views that compact mode hid and puts the date title
				// back to weight 1 with its fixed label.
				holder.mImgAcStatus.setVisibility(View.INVISIBLE);
				holder.mTxtDateTitle.setText("Date and Time ");
				LayoutParams param = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT , 1.0f);
				holder.mTxtDateTitle.setLayoutParams(param);
				holder.mTxtDateTime.setVisibility(View.VISIBLE);
				holder.mImgStatus.setVisibility(View.VISIBLE);
				holder.mTxtStatus.setVisibility(View.VISIBLE);
				holder.mTxtSpeed.setVisibility(View.VISIBLE);
				holder.mTxtDistanse.setVisibility(View.VISIBLE);
				holder.mTxtLocation.setVisibility(View.VISIBLE);
				holder.mTxtStatusTitle.setVisibility(View.VISIBLE);
				holder.mTxtSpeedTitle.setVisibility(View.VISIBLE);
				holder.mTxtDistanceTitle.setVisibility(View.VISIBLE);
				holder.mTxtLocationTitle.setVisibility(View.VISIBLE);
				// The AC line is first shown only when the row has an AC value. The is_sub_user
				// check after it then sets the visibility again either way.
				if(!TextUtils.isEmpty(liveStatusList.getAcStatus()))
				{
					holder.mTxtACStatus.setVisibility(View.VISIBLE);
					holder.mTxtAcTitle.setVisibility(View.VISIBLE);
					holder.mTxtACStatus.setText(": "+liveStatusList.getAcStatus());
				}else{
					holder.mTxtACStatus.setVisibility(View.GONE);
					holder.mTxtAcTitle.setVisibility(View.GONE);
				}
				// Non-sub users see the AC line even when its value is empty, because this
				// replaces the choice just made. Sub users also lose the speed line and its title.
				if (!prefs.getBoolean("is_sub_user", false)) {
					holder.mTxtACStatus.setVisibility(View.VISIBLE);
					holder.mTxtAcTitle.setVisibility(View.VISIBLE);
				}
				else
				{
					holder.mTxtACStatus.setVisibility(View.GONE);
					holder.mTxtAcTitle.setVisibility(View.GONE);
					holder.mTxtSpeed.setVisibility(View.GONE);
					holder.mTxtSpeedTitle.setVisibility(View.GONE);
				}
				// The same ": "-stripping lookup as in compact mode, here setting the main status
				// icon.
				String status=holder.mTxtStatus.getText().toString();
				if(status.replace(": ", "").equalsIgnoreCase("Stopped"))
					holder.mImgStatus.setBackgroundResource(R.drawable._stopped);
				else if(status.replace(": ", "").equalsIgnoreCase("Moving"))
					holder.mImgStatus.setBackgroundResource(R.drawable._moving);
				else if(status.replace(": ", "").equalsIgnoreCase("IgnitionOn"))
					holder.mImgStatus.setBackgroundResource(R.drawable._ignitionon);
				else if(status.replace(": ", "").equalsIgnoreCase("Unreachable"))
					holder.mImgStatus.setBackgroundResource(R.drawable._unreachable);
				else if(status.replace(": ", "").equalsIgnoreCase("Hispeed"))
					holder.mImgStatus.setBackgroundResource(R.drawable._hispeed);
			}
			

			// The map icon is made visible at the start of every bind. It is hidden only when the
			// location equals " GPS SIGNAL NOT AVAILABLE", leading space included, ignoring case.
			if(liveStatusList.getCurrLocation().equalsIgnoreCase(" GPS SIGNAL NOT AVAILABLE"))
				holder.mImgMap.setVisibility(View.INVISIBLE);
			// A new listener is set on every bind, so it captures this position's item rather than
			// the one a recycled row showed before.
			holder.mImgMap.setOnClickListener(new OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					Bundle info = new Bundle();
					// These keys are what MapmyIndiaSingleVehicle reads; "log" holds the
					// longitude.
					info.putString("key", "1");
					info.putString("lat",liveStatusList.getCurrLatitude());
					info.putString("log",liveStatusList.getCurrLongitude());
					info.putString("vehiclename", liveStatusList.getCurrVehicleName());
					info.putString("status", liveStatusList.getCurrStatus());
					info.putString("speed",liveStatusList.getCurrSpeed());
					info.putString("distance", liveStatusList.getDistance());
					info.putString("location",liveStatusList.getCurrLocation());
					info.putBoolean("liveStatus", true);
					info.putString("time",liveStatusList.getCurrDateTime());
					info.putString("boxId", liveStatusList.getBBID());
					// Opens the single-vehicle map with the row's coordinates, details and box id
					// as string extras, and with liveStatus set to true.
					Intent passValues = new Intent(LiveStatusActivity.this, MapmyIndiaSingleVehicle.class);
					passValues.putExtras(info);
					startActivity(passValues);
				}
			});
			// The route icon opens the route playback of the row's vehicle (its single-vehicle mode).
			holder.mImgRoute.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Passes only the vehicle name and box id.
					Intent route = new Intent(LiveStatusActivity.this, RouteMapMyIndia.class);
					route.putExtra("vehiclename", liveStatusList.getCurrVehicleName());
					route.putExtra("boxId", liveStatusList.getBBID());
					startActivity(route);
				}
			});


			return rowView;
		}

		/**
		 * Holds the views found once when a row is inflated, so rebinding skips the findViewById
		 * calls.
		 */
		private class ViewHolder
		{
			TextView mTxtVehicleName;
			ImageView mImgStatus;
			TextView mTxtDateTime;
			TextView mTxtStatus;
			TextView mTxtSpeed;
			TextView mTxtDistanse;
			TextView mTxtLocation;
			ImageView mImgMap;
			ImageView mImgRoute;
			TextView mTxtACStatus;
			TextView mTxtAcTitle;
			TextView mTxtStatusTitle;
			TextView mTxtSpeedTitle;
			TextView mTxtDistanceTitle;
			TextView mTxtLocationTitle;
			TextView mTxtDateTitle;
			ImageView mImgAcStatus;
		}
	}
	 /**
	  * Draws the spinner entries. Both methods inflate a new row on every call and take the label
	  * and icon from the activity's text and icon arrays by position.
	  */
	 public class NavAdapter extends ArrayAdapter<String>
	    {

	                /**
	                 * The array passed as objects sets the entry count through ArrayAdapter, so it
	                 * must be no longer than the activity's text and icon arrays that the
	                 * positions index.
	                 */
	                public NavAdapter(Context context, int textViewResourceId,String[] objects, int [] iconid) {
	                        super(context, textViewResourceId, objects);

	                }

	                /**
	                 * getDropDownView builds the rows of the open list from spinner_dropdown_item;
	                 * getView below builds the closed spinner from set_livespinnerview.
	                 */
	                @Override
	                public View getDropDownView(int position, View convertView,
	                                ViewGroup parent) {
	                        LayoutInflater inflater=getLayoutInflater();
	                        View row=inflater.inflate(R.layout.spinner_dropdown_item, parent, false);    
	                        TextView label=(TextView)row.findViewById(R.id.tvspinner1text);
	                        label.setText(text[position]);

	                        ImageView icon=(ImageView)row.findViewById(R.id.ivspinner1icon);
	                        icon.setImageResource(LiveStatusActivity.this.icon[position]);

	                              return row;
	                }
	                @Override
	                public View getView(int position, View convertView, ViewGroup  parent) {
	                        LayoutInflater inflater=getLayoutInflater();
	                        View row=inflater.inflate(R.layout.set_livespinnerview, parent, false);
	                        TextView label=(TextView)row.findViewById(R.id.tvspinnertext);
	                        label.setText(text[position]);

	                        ImageView icon=(ImageView)row.findViewById(R.id.ivspinnericon);
	                        icon.setImageResource(LiveStatusActivity.this.icon[position]);

	                              return row;
	                }

	    }
	/**
	 * Removes any pending poll so no further request is scheduled after the activity is gone; a
	 * request already started is not cancelled here.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(statusRunnable);
	}
}
