package com.fensalio.blackbox.ui.data.models

/**
 * One row of the working hour page (WorkingHourDataResponse); nothing present reads its fields.
 */
class WorkingHourData
