/*
 * Shows a five-page swipeable walkthrough of report types, where each page comes from a demoData
 * entry holding a tag, an image and two localized strings. A page-change callback restyles the
 * screen by the selected item's tag, setting the background, Next text, dots and selected dot
 * colours, and swaps Next for Done on the last page. Next advances the pager and Done closes the
 * activity. attachBaseContext applies the saved language before onCreate, so the getString calls
 * there return text in that language.
 */
package com.fensalio.blackbox.ui.ui.addonReports.CanReports

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivityDemoCanActivtyBinding
import com.fensalio.blackbox.ui.Utility.ImagePagerAdapter
import com.fensalio.blackbox.ui.Utility.LocaleHelper
import com.fensalio.blackbox.ui.data.models.demoData

class DemoCanActivty : AppCompatActivity() {

    /**
     * Set from binding.main in onCreate before the page callback is registered, because that
     * callback reads it on every page selection.
     */
    lateinit var layoutMain: RelativeLayout
    /**
     * Inflated on first access, which is setContentView in onCreate, after the activity is
     * attached and layoutInflater is usable.
     */
    val binding: ActivityDemoCanActivtyBinding by lazy {
        ActivityDemoCanActivtyBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the window draw beyond the normal screen bounds, so each page's background colour
        // can fill the whole display.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        setContentView(binding.root)
        layoutMain = binding.main
        // Array order is page order and each tag equals its position, "0" to "4"; the when block
        // in onPageSelected relies on these exact tags.
        val demoDatas = arrayOf(
            demoData(
                "0",
                R.drawable.day_wise,
                getString(R.string.day_wise_monthly_report),
                getString(R.string.get_the_detailed_fuel_consumption_report)
            ),
            demoData(
                "1",
                R.drawable.fuel_distance_mileage,
                getString(R.string.fuel_distance_and_mileage_report),
                getString(R.string.track_and_analyze_your)
            ),
            demoData(
                "2",
                R.drawable.graph_route,
                getString(R.string.graphical_routr_playback_history),
                getString(R.string.Visualize_your_fleets_routes)
            ),
            demoData(
                "3",
                R.drawable.eng_working,
                getString(R.string.engine_working_hour),
                getString(R.string.monitor_the_operational_hour)
            ),
            demoData(
                "4",
                R.drawable.eng_temp,
                getString(R.string.engine_temp_report),
                getString(R.string.keep_a_close_eye_)
            )
        )
        // The same list feeds the adapter and the callback, so a pager position indexes the
        // matching entry.
        val items = listOf<demoData>(*demoDatas)
        binding.next.setOnClickListener {
            val currentIem = binding.viewPager.currentItem
            // 4 is the last index of the five pages and is hard-coded; adding a page means
            // changing this bound and the when branches. For example, on page 2 a tap moves to
            // page 3, while on page 4 it only swaps Next for Done.
            if (currentIem < 4) {
                binding.done.visibility = View.GONE
                binding.next.visibility = View.VISIBLE
                binding.viewPager.setCurrentItem(currentIem + 1, true)
            } else {
                binding.done.visibility = View.VISIBLE
                binding.next.visibility = View.GONE
            }
        }
        binding.done.setOnClickListener {
            finish()
        }
        // Runs on every selection, whether from a swipe or from the Next button's setCurrentItem,
        // so colours and buttons always follow the current page.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Assumes the adapter shows exactly these items, so position stays within the
                // list.
                val item = items[position]
                when (item.tag) {
                    "0" -> {
                        layoutMain.setBackgroundColor(getColor(R.color.blue))
                        binding.next.setTextColor(getColor(R.color.blue))
                        binding.dotsIndicator.setDotsColor(getColor(R.color.blue))
                        // The selected dot takes a literal colour while the other dots take the
                        // page's resource colour.
                        binding.dotsIndicator.setSelectedDotColor(Color.parseColor("#D1D9E8"))
                        binding.next.visibility = View.VISIBLE
                        binding.done.visibility = View.GONE
                    }

                    "1"->{
                        layoutMain.setBackgroundColor(getColor(R.color.primary_main_orange))
                        binding.next.setTextColor(getColor(R.color.primary_main_orange))
                        binding.dotsIndicator.setDotsColor(getColor(R.color.primary_main_orange))
                        binding.dotsIndicator.setSelectedDotColor(Color.parseColor("#EEC5B3"))
                        binding.next.visibility = View.VISIBLE
                        binding.done.visibility = View.GONE
                    }
                    "2" -> {
                        layoutMain.setBackgroundColor(getColor(R.color.green))
                        binding.dotsIndicator.setDotsColor(getColor(R.color.green))
                        binding.next.setTextColor(getColor(R.color.green))
                        binding.dotsIndicator.setSelectedDotColor(Color.parseColor("#EAEFD8"))
                        binding.next.visibility = View.VISIBLE
                        binding.done.visibility = View.GONE
                    }

                    "3"->{
                        layoutMain.setBackgroundColor(getColor(R.color.yellow))
                        binding.dotsIndicator.setDotsColor(getColor(R.color.yellow))
                        binding.next.setTextColor(getColor(R.color.yellow))
                        binding.dotsIndicator.setSelectedDotColor(Color.parseColor("#E4DCB6"))
                        binding.next.visibility = View.VISIBLE
                        binding.done.visibility = View.GONE
                    }
                    "4"->{
                        // On the last page the accent colour goes to Done instead of Next, since
                        // Done becomes the only visible button.
                        layoutMain.setBackgroundColor(getColor(R.color.red_alpha))
                        binding.dotsIndicator.setDotsColor(getColor(R.color.red_alpha))
                        binding.done.setTextColor(getColor(R.color.red_alpha))
                        binding.dotsIndicator.setSelectedDotColor(Color.parseColor("#C3DAB1B1"))
                        binding.next.visibility = View.GONE
                        binding.done.visibility = View.VISIBLE
                    }
                }
            }
        })
        // Receives the same items, so the adapter's positions line up with the indices used in
        // onPageSelected.
        val pagerAdapter = ImagePagerAdapter(this, items, object : ImagePagerAdapter.Change {
            override fun onChange(page: RelativeLayout) {

            }
        })
        binding.viewPager.adapter = pagerAdapter
        // Attached once the adapter is set, so the indicator follows the pager's pages and
        // position.
        binding.dotsIndicator.setViewPager2(binding.viewPager)

    }

    /**
     * Reads "language" from the private "settings" preferences, defaulting to "en", and wraps the
     * base context in that locale. The elvis fallback also covers a null stored value.
     */
    override fun attachBaseContext(newBase: Context) {
        val sharedPreferences = newBase.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val languageCode = sharedPreferences.getString("language", "en") ?: "en"

        val context = LocaleHelper.setLocale(newBase, languageCode)
        super.attachBaseContext(context)
    }
}
