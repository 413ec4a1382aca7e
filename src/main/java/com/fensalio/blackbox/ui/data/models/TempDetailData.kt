package com.fensalio.blackbox.ui.data.models

/**
 * One row of the temperature detail page (TempDetailResponse); nothing present reads its fields.
 */
class TempDetailData
