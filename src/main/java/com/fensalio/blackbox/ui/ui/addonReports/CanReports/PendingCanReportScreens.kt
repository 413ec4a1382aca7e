package com.fensalio.blackbox.ui.ui.addonReports.CanReports

import androidx.appcompat.app.AppCompatActivity

// Stand-ins, until they are built, for the CAN report screens behind the gate (their own files in
// this folder stay out of the build): the gate and the purchase screen open them by class.

class CanFuelDashBoard : AppCompatActivity()

class EngineTempratureReport : AppCompatActivity()

class CanWorkingHoursReport : AppCompatActivity()
