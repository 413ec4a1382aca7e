/*
 * Shows the logged-in customer's notification history in a list, lets the user tick rows, and
 * sends mark-read or delete requests for the ticked rows or for all of them. Every request is a
 * GET through ServiceCalls, and each reply comes back to onCallComplete. A digits-only reply is
 * taken as an acknowledged update: it clears the selection and reloads the list. A JSON array
 * reply is parsed into NotificationHandlerList entries and bound through the inner adapter.
 * mArrSelectedId is shared by the row-click handler, the action-bar icons and the adapter. The
 * icons join it into notificationId before sending a request.
 */
package com.fensalio.blackbox;

import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fensalio.blackbox.interfaces.ServiceCallInterface;
import com.fensalio.blackbox.list.NotificationHandlerList;
import com.fensalio.blackbox.network.ServiceCalls;
import com.fensalio.blackbox.util.AlertClass;
import com.fensalio.blackbox.util.AnnouncementDetails;
import com.fensalio.blackbox.util.DateFormatter;
import com.fensalio.blackbox.ui.utils.Network;
import com.fensalio.blackbox.util.PasswordCheckPermission;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ServiceCallInterface so that each ServiceCalls request started here reports back to
 * onCallComplete, and OnItemClickListener so that row taps toggle a row's selection.
 */
public class NotificationHandlerActivity extends Activity implements ServiceCallInterface,AdapterView.OnItemClickListener{

	/**
	 * Created once in onCreate and shown before every update request. It is dismissed only when a
	 * JSON array reply arrives or when the reply is not valid JSON.
	 */
	private ProgressDialog mBar; 
	public 	NotificationHandlerAdapter	mNotificationHandlerAdapter;
	/**
	 * mCompleteURL holds the relative path of the latest request; each request method overwrites
	 * it before building ServiceCalls. The three message fields are scratch values that are reset
	 * and refilled for each parsed entry.
	 */
	String 	mCompleteURL = "", mUserID,mMessageID,mNotificationMessage,mNotificationDate ;
	/**
	 * The customer ID is appended to this prefix in serviceForNotificationHandling.
	 */
	String 	mGetURL = "pumas/getnotificationshistory/?custid=";
	TextView 	mTxtNoRecord;
	ListView  	mListView;
	ArrayList<NotificationHandlerList> mNotificationHandlerList;
	SharedPreferences	mPrefs;
	AlertClass					alert;
	ImageView mImgDelete,mImgTick,mImgSelectAll;
	/**
	 * Message IDs of the ticked rows, at most 25 because of the check in onItemClick. It is
	 * replaced by a new empty list after each digits-only acknowledgement, so ticks vanish when
	 * the list is rebuilt.
	 */
	private ArrayList<String> mArrSelectedId;
	/**
	 * The comma-joined selection built by the delete and tick icons. It stays null until one of
	 * them runs, and the mark-all and delete-all URLs reuse whatever it last held.
	 */
	private String notificationId;
	private StringBuilder stringBuilder;
	/**
	 * Filled only from the optional "message_ID" launch extra and read only by
	 * serviceForUpdateBadge.
	 */
	String messageID;
	/**
	 * Never assigned in this class, so it keeps the int default of 0 when the adapter scrolls to
	 * it.
	 */
	int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The action bar is styled here before super.onCreate, then configured again below with a
		// custom title view.
		final ActionBar ab = getActionBar();
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setHomeButtonEnabled(true);
		ab.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		ab.setDisplayShowTitleEnabled(false);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_handler);
		mTxtNoRecord 			= (TextView) findViewById(R.id.tvnotifynorecord);
		mListView 				= (ListView) findViewById(R.id.lvnotify);
		mPrefs					= PreferenceManager.getDefaultSharedPreferences(this);
		// An empty default means a request URL that ends in "custid=" when no customer ID is
		// stored.
		mUserID					= mPrefs.getString("customer_id","");
		// The extra is optional; without it messageID stays null.
		if(getIntent().getExtras() != null && 
				getIntent().getExtras().containsKey("message_ID"))
		{
			messageID = getIntent().getExtras().getString("message_ID");
		}
		Log.e("TAG--", "i am here");
		mBar					= new ProgressDialog(this);
		mBar.setMessage("Loading depends on your connection speed");

		getActionBar().setDisplayShowTitleEnabled(true);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setBackgroundDrawable(new ColorDrawable(getResources()
				.getColor(android.R.color.white)));
		getActionBar().setCustomView(R.layout.without_logo_action_bar);
		// The custom action-bar layout supplies the title text and three icons. All three are made
		// visible whether or not any row is selected.
		TextView textView = (TextView) getActionBar().getCustomView().findViewById(R.id.textView1);
		mImgDelete = (ImageView) getActionBar().getCustomView().findViewById(R.id.imgDelete);
		mImgTick = (ImageView) getActionBar().getCustomView().findViewById(R.id.imgTick);
		mImgSelectAll = (ImageView) getActionBar().getCustomView().findViewById(R.id.imgChecked);
		mImgDelete.setVisibility(View.VISIBLE);
		mImgTick.setVisibility(View.VISIBLE);
		mImgSelectAll.setVisibility(View.VISIBLE);
		// The select-all icon opens a dialog that cannot be cancelled. Its close image only
		// dismisses the dialog; its two buttons send the all-notifications requests.
		mImgSelectAll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Dialog dialog_new = new Dialog(NotificationHandlerActivity.this);
				dialog_new.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog_new.setContentView(R.layout.dialog_notfication);
				// In this dialog the button with id btnOk triggers mark-all-read and the button
				// with id btnCancel triggers delete-all.
				Button mMarkAllRead =(Button) dialog_new.findViewById(R.id.btnOk);
				Button mDeleteAll = (Button) dialog_new.findViewById(R.id.btnCancel);
				ImageView imgdeletestatus = (ImageView) dialog_new.findViewById(R.id.ivdeletestatus);
				TextView mDialogTitle = (TextView) dialog_new.findViewById(android.R.id.title); 
				TextView mDiscription = (TextView) dialog_new.findViewById(R.id.textView1);
				mDiscription.setText("Do you want to Mark Read/Delete all notifications?"); 
				imgdeletestatus.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						dialog_new.dismiss();

					}
				});
				getActionBar().setDisplayShowCustomEnabled(true);
				mMarkAllRead.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						MarkAllNotification();
						dialog_new.dismiss();
					}
				});
				mDeleteAll.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						DeleteAllNotification();
						dialog_new.dismiss();
					}
				});
				dialog_new.setCancelable(false);
				dialog_new.show();
			}
		});

		// The delete icon does nothing unless at least one row is ticked.
		mImgDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				if(mArrSelectedId!=null && mArrSelectedId.size()>0)
				{
					// Each ID is appended with a trailing comma, and the last character is then
					// cut off: a selection of "12" and "15" gives "12,15," and then "12,15".
					stringBuilder = new StringBuilder();
					for(int i=0;i<mArrSelectedId.size();i++)
					{
						stringBuilder.append(mArrSelectedId.get(i));
						stringBuilder.append(",");

					}

					if(!stringBuilder.toString().isEmpty()){
						notificationId = stringBuilder.toString().substring(0,stringBuilder.toString().length()-1);
					}
					else{
						notificationId = "";
					}

					serviceForDeleteNotification();	
				}	
			}
		});

		// Builds notificationId the same way as the delete icon, then sends a mark-read request
		// instead of a delete.
		mImgTick.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if(mArrSelectedId!=null && mArrSelectedId.size()>0)
				{
					stringBuilder = new StringBuilder();
					for(int i=0;i<mArrSelectedId.size();i++)
					{
						stringBuilder.append(mArrSelectedId.get(i));
						stringBuilder.append(",");

					}

					if(!stringBuilder.toString().isEmpty()){
						notificationId = stringBuilder.toString().substring(0,stringBuilder.toString().length()-1);
					}
					else{
						notificationId = "";
					}

					serviceForReadNotification();
				}	
			}
		});
		// The list must exist before the first bind or row tap, because getView and onItemClick
		// call methods on it without a null check.
		mArrSelectedId = new ArrayList<String>();
		// Both helpers are created only for what their constructors do; no reference to either is
		// kept.
		new PasswordCheckPermission(NotificationHandlerActivity.this);
		new AnnouncementDetails(this, (TextView) findViewById(R.id.tvScroll));
		textView.setText("Notifications");
		// The first load passes true so that ServiceCalls shows its progress; reloads after an
		// update pass false.
		serviceForNotificationHandling(true);
		mListView.setOnItemClickListener(this);
	}


	/*
	 * Service implementation for Updating Notification Handling count
	 */
	private void serviceForUpdateBadge() {

		// Marks the single message from the launch intent as read. Its reply goes through
		// onCallComplete like every other request.
		mCompleteURL = "pumas/NotificationMarkRead/?messageid="+messageID;
		Log.e("url", "is:"+mCompleteURL);
		// Without a network, only the alert is shown and nothing is sent; mBar is not shown
		// either.
		if (Network.isNetworkAvailable(getBaseContext())) {
			mBar.show();
			new ServiceCalls(this,this,mCompleteURL,ServiceCalls.ServerURLType.FENSALIO,true).execute(ServiceCalls.ServerCallType.GET);
		} else {
			alert = new AlertClass(this,"No Network Connection");
		}

	}

	/**
	 * Service Implementation to load the List For Notification Handling Messages.<br>
	 * <b> Parameters : User ID of the logged in user,provide the URL.</b>
	 * @param showBar whether the service call shows its progress bar
	 */
	private void serviceForNotificationHandling(boolean showBar) {

		// The customer ID becomes the custid query value; this method does not show mBar itself.
		mCompleteURL = mGetURL+mUserID;
		if (Network.isNetworkAvailable(getBaseContext())) {
			Log.e("URL-->", mCompleteURL);
			new ServiceCalls(this,this,mCompleteURL,ServiceCalls.ServerURLType.FENSALIO,showBar).execute(ServiceCalls.ServerCallType.GET);
		}else {
			alert = new AlertClass(this,"No Network Connection");
		} 
	}
	
	private void MarkAllNotification() {

		// The "all" flag, custid and entityname tell the server to act on every notification of
		// the customer. The notificationId part carries the last joined selection, if there was
		// one.
		mCompleteURL = "pumas/PumaUpdateNotificationStatus?notificationIds="+notificationId+"&all&custid="+mUserID+"&entityname=blackbox";
		Log.e("url", "is:"+mCompleteURL);
		if (Network.isNetworkAvailable(getBaseContext())) {
			mBar.show();
			new ServiceCalls(this,this,mCompleteURL,ServiceCalls.ServerURLType.FENSALIO,true).execute(ServiceCalls.ServerCallType.GET);
		} else {
			alert = new AlertClass(this,"No Network Connection");
		}

	}
	
	private void DeleteAllNotification() {

		mCompleteURL = "pumas/PumaDeleteNotification?notificationIds="+notificationId+"&all&custid="+mUserID+"&entityname=blackbox";
		Log.e("url", "is:"+mCompleteURL);
		if (Network.isNetworkAvailable(getBaseContext())) {
			mBar.show();
			// Unlike mark-all, this passes false as the ServiceCalls progress flag, so only mBar
			// is shown while the request runs.
			new ServiceCalls(this,this,mCompleteURL,ServiceCalls.ServerURLType.FENSALIO,false).execute(ServiceCalls.ServerCallType.GET);
		} else {
			alert = new AlertClass(this,"No Network Connection");
		}

	}

	private void serviceForDeleteNotification() {

		// Sends only the joined IDs, with no custid or entity name.
		mCompleteURL = "pumas/PumaDeleteNotification?notificationIds="+notificationId;
		Log.e("url", "is:"+mCompleteURL);
		if (Network.isNetworkAvailable(getBaseContext())) {
			mBar.show();
			new ServiceCalls(this,this,mCompleteURL,ServiceCalls.ServerURLType.FENSALIO,false).execute(ServiceCalls.ServerCallType.GET);
		} else {
			alert = new AlertClass(this,"No Network Connection");
		}

	}

	private void serviceForReadNotification() {

		// Uses the same endpoint as mark-all, but only with the joined IDs of the ticked rows.
		mCompleteURL = "pumas/PumaUpdateNotificationStatus?notificationIds="+notificationId;
		Log.e("url", "is:"+mCompleteURL);
		if (Network.isNetworkAvailable(getBaseContext())) {
			mBar.show();
			new ServiceCalls(this,this,mCompleteURL,ServiceCalls.ServerURLType.FENSALIO,true).execute(ServiceCalls.ServerCallType.GET);
		} else {
			alert = new AlertClass(this,"No Network Connection");
		}

	}


	@Override
	public void onCallComplete(Bundle responseData) {
		// With no bundle, only a toast appears; mBar is left as it was.
		if (responseData == null) {
			Toast("nothing returned");
			return;
		}
		// The MESSAGE value must contain "OK"; otherwise the no-record text and a retry alert are
		// shown, and mBar is not dismissed.
		if (!responseData.getString("MESSAGE")
				.contains("OK")) {
			mTxtNoRecord.setVisibility(View.VISIBLE);
			alert = new AlertClass(this,"There was an error connecting to server, Please retry!");
			return;
		}
		try {
			// Quotes are stripped first, so a reply of "\"1\"" becomes "1" and counts as
			// digits-only.
			String response = responseData.getString("RESPONSE").replace("\"", "");
			// A digits-only reply is taken as success for any mark or delete request. It sets the
			// is_bar_showing preference, drops the selection, and reloads the list without the
			// ServiceCalls progress.
			if (TextUtils.isDigitsOnly(response)) 
			{
				SharedPreferences.Editor editor = mPrefs.edit();
				editor.putBoolean("is_bar_showing", true);
				editor.commit();
				mArrSelectedId = new ArrayList<String>();
				serviceForNotificationHandling(false);
			}
			else if(isJSONValid(responseData.getString("RESPONSE")))
			{
				// The list is rebuilt from scratch on every load, so entries from an earlier load
				// never remain.
				JSONArray jsonarray 	= new JSONArray(responseData.getString("RESPONSE"));
				mNotificationHandlerList 	= new ArrayList<NotificationHandlerList>();

				if (jsonarray.length() > 0) {
					/*
					 * If data fetched from server
					 */
					if(mBar!=null && mBar.isShowing())
						mBar.dismiss();

					for (int i = 0; i < jsonarray.length(); i++) {
						JSONObject jsonobject = jsonarray.getJSONObject(i);
						// ResponseStatus arrives as a JSON string inside the entry and must be
						// parsed a second time.
						JSONObject responseStatus = new JSONObject(
								jsonobject.getString("ResponseStatus"));
						String status = responseStatus.getString("Status");
						// A first entry whose ResponseStatus is not "true" stops the loop and returns
						// before an adapter is built; such a later entry is skipped.
						if (status.equalsIgnoreCase("true")) {
							// Empty or "null" fields are not assigned and stay empty for this entry.
							mMessageID = mNotificationMessage = mNotificationDate = "";
							// MessageId is read with get().toString(), so a numeric ID works as
							// well as a string one.
							if(!TextUtils.isEmpty(jsonobject.get("MessageId").toString()) && 
									!jsonobject.get("MessageId").toString().equalsIgnoreCase("null")){
								mMessageID 					= jsonobject.get("MessageId").toString();
							}
							if(! TextUtils.isEmpty(jsonobject.getString("NotificationMsg")) &&
									!jsonobject.getString("NotificationMsg").equalsIgnoreCase("null")){ 
								mNotificationMessage 			= jsonobject.getString("NotificationMsg");
							}
							if(! TextUtils.isEmpty(jsonobject.getString("NotificationDate")) &&
									!jsonobject.getString("NotificationDate").equalsIgnoreCase("null")){
								Date date = null;
								// The server date has no time zone part; it is reparsed and
								// reformatted for display in the form "EEE, MMM dd yyyy, h:mm a".
								SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
								try {
									date = formatter.parse(jsonobject.get("NotificationDate").toString());
								} catch (ParseException e) {
									e.printStackTrace();
								}

								mNotificationDate 				= DateFormatter.getCurrentDateTime(
										"EEE, MMM dd yyyy, h:mm a",
										date.getTime(), null, -1);
							}
							/*
							 * adding objects into the list 
							 */
							mNotificationHandlerList.add(new NotificationHandlerList(mMessageID, mNotificationMessage, 
									mNotificationDate,jsonobject.getString("TypeId") ,jsonobject.getString("NotificationRead")));

						} else if (i == 0) {
							mTxtNoRecord.setVisibility(View.VISIBLE);
							return;
						}
					}
					/*
					 * Adding listView set adapter
					 */
					mNotificationHandlerAdapter = new NotificationHandlerAdapter(this,
							R.layout.set_notificationhandlerlistview);
					mNotificationHandlerAdapter.clear();
					mNotificationHandlerAdapter.addAll(mNotificationHandlerList);
					mNotificationHandlerAdapter.notifyDataSetChanged();
					mListView.setAdapter(mNotificationHandlerAdapter);


				} else {
					mNotificationHandlerAdapter = new NotificationHandlerAdapter(this,
							R.layout.set_notificationhandlerlistview);
					mNotificationHandlerAdapter.clear();
					mListView.setAdapter(mNotificationHandlerAdapter);
					mTxtNoRecord.setVisibility(View.VISIBLE);
					if(mBar!=null && mBar.isShowing())
						mBar.dismiss();
				}

			}
			else
			{
				// Reached when RESPONSE is neither digits-only nor a JSON array.
				if(mBar!=null && mBar.isShowing())
					mBar.dismiss();

				Toast.makeText(NotificationHandlerActivity.this, 
						"Server could not reach , please try again later.", 
						Toast.LENGTH_SHORT).show();

			}

		} catch (JSONException e) {
			// Any parse failure shows the no-record text; an adapter set by an earlier load stays
			// on the list.
			mTxtNoRecord.setVisibility(View.VISIBLE);
			e.printStackTrace();
		}

	}

	/**
	 * Accepts only a JSON array; a string holding a JSON object returns false.
	 */
	public boolean isJSONValid(String response) {

		try {
			new JSONArray(response);
		} catch (JSONException ex) {
			return false;
		}
		return true;
	}

	/**
	 * Adapter class extends with array adapter.
	 *
	 */
	public class NotificationHandlerAdapter extends ArrayAdapter<NotificationHandlerList> {

		Context context; 
		/**
		 * False on every new adapter until the first row is bound.
		 */
		boolean mSelectionApplied;

		public NotificationHandlerAdapter(Context context, int resourceId) {
			super(context, resourceId);
			this.context = context;
		}

		/*private view holder class*/
		private class ViewHolder {
			ImageView	mImgnotification,mImgTick;
			RelativeLayout mLayout;
			TextView mTxtMessage;
			TextView mTxtDate,mTxtNotifacationType;
		}

		/**
		 * Binds one entry: message and date text, a tick if its ID is selected, a background by
		 * read state, and a label and icon chosen from its type.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {

			final ViewHolder holder;
			NotificationHandlerList notificationList;
			LayoutInflater mInflater = (LayoutInflater) getApplicationContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			// A new row is inflated only when no recycled view is given; its ViewHolder is kept as
			// the view's tag and reused later.
			if (convertView == null) {
				holder = new ViewHolder();

				convertView = mInflater.inflate(R.layout.set_notificationhandlerlistview, parent, false);

				holder.mTxtMessage 		= (TextView) convertView.findViewById(R.id.tvnotifymsg);
				holder.mTxtDate    		= (TextView) convertView.findViewById(R.id.tvnotifydate);
				holder.mTxtNotifacationType	= (TextView) convertView.findViewById(R.id.textView1);
				holder.mImgnotification	= (ImageView) convertView.findViewById(R.id.imageview1);
				holder.mLayout     		= (RelativeLayout)convertView.findViewById(R.id.LinearLayout1);
				holder.mImgTick 		= (ImageView) findViewById(R.id.imgTick);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}


			notificationList = getItem(position);
			holder.mTxtMessage.setText(notificationList.getmNotificationMessage());
			holder.mTxtDate.setText(notificationList.getmNotificationDate());
			// TypeId must be numeric, since a non-numeric value makes parseInt throw
			// NumberFormatException during the bind.
			int	   type = Integer.parseInt(notificationList.getTypeId());
			String notificationRead = notificationList.getNotificationRead();
			// The tick is recomputed from mArrSelectedId on every bind, so a recycled row never
			// shows the tick of the row it showed before.
			convertView.findViewById(R.id.imgTick).setVisibility(
					mArrSelectedId.contains(notificationList.getmMessageID()) ? View.VISIBLE : View.GONE);
			
			// When the read status is empty, no background is set, and a recycled row keeps
			// whatever background it had.
			if(!TextUtils.isEmpty(notificationRead)){
				if(notificationRead.equalsIgnoreCase("Read")){
					holder.mLayout.setBackgroundResource(R.drawable.listview_layoutbackground);
				}
				else{
					holder.mLayout.setBackgroundResource(R.drawable.unread_notification_bg);
				}
			}
			// The first row bind of this adapter scrolls to the stored position field, which this
			// activity never assigns, so it stays at 0.
			if (!mSelectionApplied) {
				mSelectionApplied = true;
				mListView.setSelection(NotificationHandlerActivity.this.position); 
				mListView.requestFocus();
			}
			// Each known type code picks a label and an icon; any other code falls through to the
			// default "Blackbox Alert" row.
			switch(type)
			{
			case 1:
			{
				holder.mTxtNotifacationType.setText("Geofence");
				holder.mImgnotification.setBackgroundResource(R.drawable.geofenceoff);
				break;
			}
			case 2:
			{
				holder.mTxtNotifacationType.setText("Over-speed");
				holder.mImgnotification.setBackgroundResource(R.drawable.overspeed0ff);
				break;
			}
			case 9:
			{
				holder.mTxtNotifacationType.setText("Main Battery Disconnection");
				holder.mImgnotification.setBackgroundResource(R.drawable.battery_disconnectionoff);
				break;
			}
			case 68:
			{
				holder.mTxtNotifacationType.setText("OverStoppage");
				holder.mImgnotification.setBackgroundResource(R.drawable.overstop);
				break;
			}
			case 70:
			{
				holder.mTxtNotifacationType.setText("IgnitionOn");
				holder.mImgnotification.setBackgroundResource(R.drawable.dailylocoff);
				break;
			}
			case 78:
			{
				holder.mTxtNotifacationType.setText("Service Request(Complaint)");
				holder.mImgnotification.setBackgroundResource(R.drawable.service_request);
				break;
			}
			case 99:
			{
				holder.mTxtNotifacationType.setText("Vehicle Service Reminder");
				holder.mImgnotification.setBackgroundResource(R.drawable.repair_maintainance);
				break;
			}
			case 100:
			{
				holder.mTxtNotifacationType.setText("Vehicle Document Reminder");
				holder.mImgnotification.setBackgroundResource(R.drawable.vehicle_document);
				break;
			}
			case 101:
			{
				holder.mTxtNotifacationType.setText("Employee Contract Over Reminder");
				holder.mImgnotification.setBackgroundResource(R.drawable.manage_orders);
				break;
			}
			case 102:
			{
				holder.mTxtNotifacationType.setText("Driver Doc Renewal Reminder");
				holder.mImgnotification.setBackgroundResource(R.drawable.driver_document);
				break;
			}
			case 103:
			{
				holder.mTxtNotifacationType.setText("Bill Notification");
				holder.mImgnotification.setBackgroundResource(R.drawable.vehicle_document);
				break;
			}
			case 126:
			{
				holder.mTxtNotifacationType.setText("Fuel Alert");
				holder.mImgnotification.setBackgroundResource(R.drawable.fuel_alert);
				break;
			}
			

			default:
				holder.mTxtNotifacationType.setText("Blackbox Alert");
				holder.mImgnotification.setBackgroundResource(R.drawable.black_box);
				break;
			}

			return convertView;
		}

	}

	/**
	 * Shows the given message as a short toast.
	 */
	private void Toast(String msg) {
		// Inside this helper, Toast.makeText still resolves to the Android Toast class, because
		// Java keeps method names and type names apart.
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	} 

	@Override 
	public boolean onOptionsItemSelected(MenuItem item) {

		// Only the home (up) item is handled here; any other item goes to the default handling.
		int id = item.getItemId();
		// The up button always opens DashboardActivity, whatever the sub-user flag.
		if (id == android.R.id.home) {
			Intent intent = new Intent(this, DashboardActivity.class);
			startActivity(intent);
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/* 
	 * Returns to the parent home for sub users, otherwise to the home screen.
	 */
	@Override
	public void onBackPressed() {
		// Calls the default back handling before the sub-user check below.
		super.onBackPressed();	
		// super.onBackPressed has already started finishing this activity; the chosen home screen
		// is started after it. Sub users go to DashboardActivity, all others to DashboardActivity.
		if(LogInActivity.prefs.getBoolean("is_sub_user", false)){
			startActivity(new Intent(NotificationHandlerActivity.this, DashboardActivity.class));
			
		}else{
		startActivity(new Intent(NotificationHandlerActivity.this, DashboardActivity.class));
		finish();
		}
	}

	/**
	 * Returns true without inflating anything, so the options menu is enabled but empty.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Reads the tapped entry from the current adapter; taps can only arrive once a load has
		// set an adapter with rows.
		NotificationHandlerList notificationList = mNotificationHandlerAdapter.getItem(position);
		String NotificationRead = notificationList.getNotificationRead();
		String MessageId = notificationList.getmMessageID();
		// The limit is checked before toggling. With 25 IDs selected, even tapping a ticked row
		// shows the toast instead of unticking it.
		if(mArrSelectedId.size()<25){

			// The visible tick, not list membership, decides whether this tap selects or deselects
			// the row.
			if( view.findViewById(R.id.imgTick).getVisibility() == View.GONE)
			{
				mArrSelectedId.add(MessageId);
				view.findViewById(R.id.imgTick).setVisibility(View.VISIBLE);
				mImgDelete.setVisibility(View.VISIBLE);
				mImgTick.setVisibility(View.VISIBLE);
			}else
			{
				if(mArrSelectedId.contains(MessageId))
				{
					// Removes the first matching string from the list; the contains check skips
					// the removal when the ID was never added.
					mArrSelectedId.remove(MessageId);
				}			

				view.findViewById(R.id.imgTick).setVisibility(View.GONE);
			}	
		}else{
			Toast.makeText(NotificationHandlerActivity.this, "You can select maximum 25 notifications", Toast.LENGTH_SHORT).show();
		}

	}

}
