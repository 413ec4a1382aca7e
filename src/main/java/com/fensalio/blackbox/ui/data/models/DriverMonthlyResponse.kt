package com.fensalio.blackbox.ui.data.models

/**
 * A driver's driving-behaviour comparison month by month (DriverMonthlyComparisonView); nothing
 * present reads its fields.
 */
class DriverMonthlyResponse
