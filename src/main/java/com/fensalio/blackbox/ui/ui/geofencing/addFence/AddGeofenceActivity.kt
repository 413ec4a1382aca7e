package com.fensalio.blackbox.ui.ui.geofencing.addFence

import com.fensalio.blackbox.ui.ui.BaseActivity

/**
 * The add-fence screen, opened by the geofencing hub. Its code is not part of this program: it
 * only opens.
 */
class AddGeofenceActivity : BaseActivity()
