package com.fensalio.blackbox.ui.data.models

/**
 * The driving-behaviour comparison of two drivers over a month (DrToDrComparisonView); nothing
 * present reads its fields.
 */
class DriverToDriverCompModel
