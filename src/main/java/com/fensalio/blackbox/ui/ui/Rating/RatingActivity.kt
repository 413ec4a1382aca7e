/*
 * Shows a five-star rating screen that sends the chosen score and comment to the server, then
 * sends the user to the dashboard or to the app's store listing. Tapping a star goes through
 * onStarClicked and updateStarState, which set numStars, the star images, the mood image and the
 * title colour. Submit sends the rating only once numStars is non-zero. A rating of 4 or 5 sets
 * reviewed and opens the store, so the next onResume leaves for the dashboard, just as the back
 * button does. Both exits also send an account details request tagged 141, whose reply is parsed
 * off the main thread and may open a banner screen.
 */
package com.fensalio.blackbox.ui.ui.Rating

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.net.toUri

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivityRatingBinding
import com.fensalio.blackbox.ui.Utility.LocaleHelper
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.data.models.RateUsModel
import com.fensalio.blackbox.ui.retofit.Retrofit2
import com.fensalio.blackbox.ui.retofit.RetrofitResponse
import com.fensalio.blackbox.ui.retofit.RxDisposableCall
import com.fensalio.blackbox.ui.retofit.RxJavaClient
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.ui.banner.BillBanner
import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity
import com.fensalio.blackbox.ui.utils.Constants
import com.fensalio.blackbox.ui.utils.Network

import java.io.IOException
import java.util.concurrent.Executors

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

class RatingActivity : BaseActivity(), RetrofitResponse {
    private val binding: ActivityRatingBinding by lazy { ActivityRatingBinding.inflate(layoutInflater) }
    /**
     * A single thread parses the request-141 replies one at a time and keeps the blocking body
     * read off the main thread.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Stays 0 until a star is tapped, and submit refuses to send while it is 0.
     */
    var numStars = 0
    private var reviewManager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null
    /**
     * Set just before the store is opened, so onResume can tell the user is coming back from the
     * store.
     */
    var reviewed = false
    /**
     * Starts at -1, which matches no star, so the first tap on any star is always handled.
     */
    private var selectedStarIndex = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setToolbarOptions()
    }

    private fun setToolbarOptions() {
        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBack.visibility = View.VISIBLE
        binding.toolbar.ivBell.visibility = View.GONE
        binding.toolbar.tvTitle.text = getString(R.string.review_and_rating)
        val context: Context = this

        // Disposing first drops any rating request still in flight, so its callbacks do not touch
        // the progress overlay of a finishing activity.
        binding.toolbar.ivBack.setOnClickListener {
            compositeDisposable.dispose()
            startActivity(Intent(context, DashboardActivity::class.java))
            finish()
            // The account details request is tagged 141, and onServiceResponse only handles
            // replies carrying that code.
            if (Network.isNetworkAvailable(context)) {
                val retro = Retrofit2(
                    context,
                    this, 141,
                    Constants.EXPIRE_ACCOUNT_DETAILS + "custid=" + CommonData.getCustIdFromDB()
                )
                retro.callService(false)
            }
        }
        binding.star1.setOnClickListener {
            onStarClicked(
                1,
                binding.star1,
                "Very Bad",
                1
            )
        }
        binding.star2.setOnClickListener { onStarClicked(2, binding.star2, "Bad", 2) }
        binding.star3.setOnClickListener { onStarClicked(3, binding.star3, "Average", 3) }
        binding.star4.setOnClickListener { onStarClicked(4, binding.star4, "Good", 4) }
        binding.star5.setOnClickListener { onStarClicked(5, binding.star5, "Excellent", 5) }
        // Submit checks numStars, not selectedStarIndex, so a rating counts only after
        // updateStarState has stored a value from 1 to 5.
        binding.submit.setOnClickListener {
            if (numStars == 0) {
                Constants.alertDialog(this, "Kindly select star rating.")
            } else {
                binding.progress.progressLayout.visibility =
                    View.VISIBLE
                val apiServices = RxJavaClient.apiService
                // Sends the customer id from the local database, the star count as a string, the
                // free-text comment and the platform label "android".
                RxDisposableCall.callApi(
                    compositeDisposable,
                    apiServices.rateUs(
                        CommonData.getCustIdFromDB(),
                        numStars.toString(),
                        binding.editTextComments.text.toString(),
                        "android"
                    ), { responseModel: RateUsModel ->
                        if (responseModel.data == "success") {
                            // Good ratings go on to the store page, on return to the dashboard.
                            if (numStars >= 4) {
                                reviewed = true
                                openPlayStoreReview(this)
                            } else Constants.alertWithIntentFinish(
                                this, "Thank you for review.",
                                DashboardActivity::class.java
                            )
                        }
                        Unit
                    }, { onError: Throwable ->
                        binding.progress.progressLayout.visibility =
                            View.GONE
                        Unit
                    }, {
                        binding.progress.progressLayout.visibility =
                            View.GONE
                        Unit
                    })
            }
        }
    }

    /**
     * Tries the market: scheme first and falls back to the web listing when no app handles it. For
     * a package named a.b, the two URIs differ only in their prefix before details?id=a.b.
     */
    private fun openPlayStoreReview(context: Context) {
        val packageName = context.packageName

        val uri = "market://details?id=$packageName".toUri()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store activity out of the back stack, and MULTIPLE_TASK with
        // NEW_DOCUMENT opens it as a separate task. Returning then resumes this activity, where
        // reviewed triggers the move to the dashboard.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    ("https://play.google.com/store/apps/details?id=$packageName").toUri()
                )
            )
        }
    }

    /**
     * Star views are looked up by the resource names star1 to star5, so those ids must exist in
     * the layout. For starId 3, stars 1 to 3 get the selected image and the scale animation, and
     * stars 4 and 5 are reset to unselected.
     */
    private fun updateStarState(starId: Int, title: String, index: Int) {
        for (i in 1..5) {
            val starView =
                findViewById<ImageView>(resources.getIdentifier("star$i", "id", packageName))
            if (i <= starId) {
                starView.setImageResource(R.drawable.ic_star_selected)
                val scaleAnimation =
                    AnimationUtils.loadAnimation(this, R.anim.star_scale)
                starView.startAnimation(scaleAnimation)
            } else {
                starView.setImageResource(R.drawable.ic_star_unselected)
            }
        }
        // index picks numStars, the mood image and the title colour. A value outside 1 to 5
        // matches no branch, so numStars keeps its old value while the stars and title still
        // change.
        when (index) {
            1 -> {
                numStars = 1
                binding.mood.setImageResource(R.drawable.poor)
                binding.title.setTextColor(
                    this.resources
                        .getColor(R.color.red)
                )
            }

            2 -> {
                numStars = 2
                binding.mood.setImageResource(R.drawable.bad)
                binding.title.setTextColor(
                    this.resources
                        .getColor(R.color.primary_main_orange)
                )
            }

            3 -> {
                numStars = 3
                binding.mood.setImageResource(R.drawable.avergae)
                binding.title.setTextColor(
                    this.resources
                        .getColor(R.color.yellow)
                )
            }

            4 -> {
                numStars = 4
                binding.mood.setImageResource(R.drawable.good)
                binding.title.setTextColor(
                    this.resources
                        .getColor(R.color.green)
                )
            }

            5 -> {
                numStars = 5
                binding.mood.setImageResource(R.drawable.excellent)
                binding.title.setTextColor(
                    this.resources
                        .getColor(R.color.blue)
                )
            }
        }
        binding.title.text = title
        // Recording the star here lets onStarClicked skip a repeat tap on the same star, so the
        // animation does not replay.
        selectedStarIndex = starId
    }

    /**
     * starView is not used here. updateStarState finds every star again by its id name.
     */
    private fun onStarClicked(starId: Int, starView: ImageView, title: String, index: Int) {
        // Tapping the already selected star is ignored.
        if (starId != selectedStarIndex) {
            updateStarState(starId, title, index)
        }
    }

    override fun onServiceResponse(requestCode: Int, response: Response<ResponseBody>?) {
        if (requestCode == 141) {
            // body().string() reads the network stream, so it runs on the executor, and every UI
            // step is posted back through mainHandler.
            executor.execute {
                try {
                    var softBanner: String? = ""
                    var hardBanner: String? = ""
                    var aisCount = 0
                    val s = response!!.body()!!.string()
                    val jsonObject = JSONObject(s)
                    // The reply must be an object with a "Table" array. The loop reads SoftBanner,
                    // hardBanner and Ais140Count from the array's first entry, and a missing key
                    // throws JSONException.
                    val jsonArray = jsonObject.getJSONArray("Table")
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject1 = jsonArray.getJSONObject(0)
                        softBanner = jsonObject1.getString("SoftBanner")
                        hardBanner = jsonObject1.getString("hardBanner")
                        val ais140Count = jsonObject1.getString("Ais140Count")
                        aisCount = ais140Count.toInt()
                    }
                    // When the array is empty, aisCount stays 0 and "0" is stored.
                    CommonData.setAisCount(aisCount.toString())
                    // The soft banner is shown only if the user has not chosen to skip it and
                    // SoftBanner is not "false". The hard banner's check below does not look at
                    // skip at all. For example, SoftBanner "false" with hardBanner "true" opens
                    // only the hard-banner screen.
                    if (CommonData.getSkip() != "yes" && softBanner != "false") {
                        mainHandler.post {
                            val intent =
                                Intent(
                                    this@RatingActivity,
                                    BillBanner::class.java
                                )
                            intent.putExtra("SoftBanner", softBanner)
                            intent.putExtra("hardBanner", hardBanner)
                            startActivity(intent)
                            finish()
                        }
                    }
                    if (hardBanner != "false") {
                        mainHandler.post {
                            val intent =
                                Intent(
                                    this@RatingActivity,
                                    BillBanner::class.java
                                )
                            intent.putExtra("SoftBanner", softBanner)
                            intent.putExtra("hardBanner", hardBanner)
                            startActivity(intent)
                            finish()
                        }
                    }
                } catch (_: JSONException) {
                } catch (_: IOException) {
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // reviewed is only true after a rating of 4 or 5 opened the store. This branch repeats the
        // back button's exit, including the request tagged 141.
        if (reviewed) {
            compositeDisposable.dispose()
            startActivity(Intent(this, DashboardActivity::class.java))
            finish()
            if (Network.isNetworkAvailable(this)) {
                val retro = Retrofit2(
                    this,
                    this, 141,
                    Constants.EXPIRE_ACCOUNT_DETAILS + "custid=" + CommonData.getCustIdFromDB()
                )
                retro.callService(false)
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {

        // Reads the saved language from the "settings" preferences and falls back to "en" when
        // nothing is stored.
        val lang = newBase.getSharedPreferences("settings", MODE_PRIVATE)
            .getString("language", "en") ?: "en"

        // The context returned by LocaleHelper.setLocale is attached in place of newBase, so this
        // activity resolves its resources through it.
        val context = LocaleHelper.setLocale(newBase, lang)

        super.attachBaseContext(context)
    }
}
