/*
 * Lets the user edit one vehicle's name, display order, alert mobile number and vehicle type, then
 * sends the edit to the server. Launch extras supply the current values, which are shown as hints.
 * The type dropdown is filled from MyApplication.vehicleTypeList, and picking an entry stores its
 * id and name in vehicleId and vehicleName. Submit runs Validation, which needs at least one field
 * filled, then updateBoxInfo. On a successful response that method opens VehicleSettingsActivity
 * and closes this screen.
 */
package com.fensalio.blackbox.ui.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.widget.Toast
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivityChnageVehicleDetailsBinding
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.Utility.LocaleHelper
import com.fensalio.blackbox.ui.Utility.PhoneNumberInputFilter
import com.fensalio.blackbox.ui.adapters.SearchableAdapter
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.data.models.VehicleType
import com.fensalio.blackbox.ui.retofit.ApiCaller
import com.fensalio.blackbox.ui.retofit.NetworkService
import com.fensalio.blackbox.ui.retofit.NewRetrofitClient
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.utils.Constants

class ChnageVehicleDetailsActivity : BaseActivity() {
    /**
     * Lazy, so inflation waits until onCreate first reads it, when layoutInflater is ready.
     */
    val binding by lazy {
        ActivityChnageVehicleDetailsBinding.inflate(layoutInflater)
    }
    /**
     * Holds names in the same order as MyApplication.vehicleTypeList, so a position here is also
     * an index into that list.
     */
    var vehicleList:ArrayList<String> = ArrayList()
    /**
     * Stays empty until a dropdown item is picked, and the empty string is what the request then
     * sends.
     */
    var vehicleId:String = ""
    var vehicleName:String = ""
    var bbid:String = ""
    var selectedVehicleType:String = ""
    var selectedVehicleName:String = ""
    var selectedVehicleMobile:String = ""
    var selectedVehicleOrder:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        views()

    }

    private fun views() {
        binding.toolbar.tvTitle.text = getString(R.string.edit_vehicle_detail)
        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBack.visibility = View.VISIBLE
        binding.toolbar.ivBell.visibility = View.GONE
        binding.toolbar.ivSort.visibility = View.GONE
        binding.toolbar.ivBack.setOnClickListener {
            finish()
        }


        // With an empty global list the range 0..-1 is empty and nothing is added.
        for(i in 0..(MyApplication.vehicleTypeList.size -1)){
            vehicleList.add(MyApplication.vehicleTypeList[i].name)
        }

        // hasExtra guards each read, so a field keeps its empty default when its extra is absent.
        if (intent.hasExtra("vehicleType")) {
            selectedVehicleType = intent.getStringExtra("vehicleType").toString()
        }
        if (intent.hasExtra("vehicleName")) {
            selectedVehicleName = intent.getStringExtra("vehicleName").toString()
        }
        if (intent.hasExtra("mobNumberForAlert")) {
            selectedVehicleMobile = intent.getStringExtra("mobNumberForAlert").toString()
        }
        if (intent.hasExtra("vehOrder")) {
            selectedVehicleOrder = intent.getStringExtra("vehOrder").toString()
        }
        if (intent.hasExtra("bbid")) {
            bbid = intent.getStringExtra("bbid").toString()
        }


        // Current values go into hints, not text, so any field the user leaves untouched submits
        // an empty string.
        binding.etVehName.hint = selectedVehicleName
        binding.etAlertMobile.filters = arrayOf<InputFilter>(PhoneNumberInputFilter(10))
        binding.etAlertMobile.hint = selectedVehicleMobile
        binding.etOrder.hint = selectedVehicleOrder

        // Parses the vehicleType extra as an Int and finds the type with that id; with no match
        // the hint is null.
        binding.spVehicles.setHint(getVehicleNameFromTypeId(MyApplication.vehicleTypeList, selectedVehicleType.toInt()))

        spinVehicles()


        binding.tvSubmit.setOnClickListener {
            if (Validation())
            updateBoxInfo()
        }
    }

    private fun updateBoxInfo() {
        val service = NewRetrofitClient.instance.create(NetworkService::class.java)
        // Logs the launch values, while the request below sends the edited text.
        Log.e("api data", "vehicleName -> "+selectedVehicleName +", etOrder-> "+ selectedVehicleOrder
        +", etAlertMobile-> " + selectedVehicleMobile +", vehicleId-> "+ vehicleId + ", custid -> "+ CommonData.custIdFromDB
            + ", bbid-> " + bbid)
        // Sends each field's typed text plus the vehicleId picked in the dropdown.
        val call = service.updateBoxInfo(bbid = bbid, vehicleName =  binding.etVehName.text.toString(), etOrder = binding.etOrder.text.toString(),
            etAlertMobile = binding.etAlertMobile.text.toString(),
            vehicleId = vehicleId, custId = CommonData.custIdFromDB)

        // A response that arrives but is not successful shows nothing and leaves the screen open.
        ApiCaller.makeApiCall(this, call, true,
            {
                if (it.isSuccessful) {
                    Toast.makeText(this, "Updated successfully.", Toast.LENGTH_SHORT).show()
                    var intent = Intent(
                        this, VehicleSettingsActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            },{ }, {
                // Only an "IOException" message gets the network text; every other message gets
                // the general one.
                it.errorMessage?.let {
                    Log.e("Exception", it)
                    if (it == "IOException") {
                        Constants.alertDialog(this, "Network issue detected.")
                    } else if (it == "CancellationException") {
                        Constants.alertDialog(this, "Something went wrong.")
                    } else {
                        Constants.alertDialog(this, "Something went wrong.")
                    }
                }
            })
    }

    /**
     * Returns the name of the first type whose id matches, or null when none does.
     */
    private fun getVehicleNameFromTypeId(vehicleTypes: List<VehicleType>, typeId: Int): String? {
        return vehicleTypes.find { it.id == typeId }?.name
    }


    private fun spinVehicles() {
        val adapter = SearchableAdapter(this, vehicleList)
        binding.spVehicles.setAdapter(adapter)
        // The position is in the adapter's shown list, so getOriginalPosition maps it back to the
        // full list.
        binding.spVehicles.setOnItemClickListener { parent, view, position, id ->
            val selectedItem = adapter.originalData[position]

            // Use getOriginalPosition to map to the original list
            val originalPosition = adapter.getOriginalPosition(position)
            // When getOriginalPosition returns -1, vehicleId and vehicleName keep their earlier
            // values.
            if (originalPosition != -1) {
                // Remember the selected vehicle type from the original list
                vehicleId = MyApplication.vehicleTypeList[originalPosition].id.toString()
                vehicleName = MyApplication.vehicleTypeList[originalPosition].name

            }


        }

        // Show dropdown list on focus
        binding.spVehicles.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.spVehicles.showDropDown()
            }
        }

        // Show dropdown list when the AutoCompleteTextView is clicked
        binding.spVehicles.setOnTouchListener { _, _ ->
            binding.spVehicles.showDropDown()
            // Returning false lets the view still handle the touch normally after the dropdown
            // opens.
            false
        }
    }

    /**
     * For example, if only a type was picked, vehicleName is non-empty and this returns true even
     * with all three text fields empty.
     */
    private fun Validation():Boolean{
        if (binding.etVehName.text.toString().length > 0 || binding.etOrder.text.toString().length > 0
            || vehicleName.length > 0 ||  binding.etAlertMobile.text.toString().length > 0)
            return true
        else
            Constants.alertDialog(this, "Please select at least one field.")
        return false
    }


    override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate, so the language read here, "en" by default, applies to every
        // string this screen loads.
        val prefs = newBase.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val languageCode = prefs.getString("language", "en") ?: "en"
        val update = LocaleHelper.setLocale(newBase, languageCode)
        super.attachBaseContext(update)
    }

}
