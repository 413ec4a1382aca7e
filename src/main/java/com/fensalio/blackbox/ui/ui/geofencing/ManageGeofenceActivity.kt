package com.fensalio.blackbox.ui.ui.geofencing

import com.fensalio.blackbox.ui.ui.BaseActivity

/**
 * The fence management screen, opened by the geofencing hub and after a fence is saved or copied.
 * Its code is not part of this program: it only opens.
 */
class ManageGeofenceActivity : BaseActivity()
