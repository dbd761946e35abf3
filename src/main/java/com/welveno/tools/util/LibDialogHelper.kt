/*
 * Shows an explanatory dialog before asking for location access. The system permission request is
 * registered only after the positive button is tapped, and its launcher removes itself once it
 * answers.
 */
package com.welveno.tools.util

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

object LibDialogHelper {
    /** Explains why location is asked; on 去开启 asks Android for it and runs [onOk] once it is granted, else [onCancel]. */
    fun showPerMissionLocationDialog(fragment: Fragment, onCancel: () -> Unit, onOk: () -> Unit) {
        val activity = fragment.requireActivity()
        AlertDialog.Builder(activity)
            .setTitle("开启定位")
            .setMessage("获取您所在城市的天气需要定位权限")
            .setNegativeButton("取消") { _, _ -> onCancel() }
            .setPositiveButton("去开启") { _, _ ->
                lateinit var launcher: ActivityResultLauncher<Array<String>>
                // Registering on the activity's registry under a fixed key allows registration at
                // tap time, when registerForActivityResult could no longer be called.
                // Unregistering in the callback frees the key for the next tap.
                launcher = activity.activityResultRegistry.register(
                    "location_permission", ActivityResultContracts.RequestMultiplePermissions()
                ) { granted ->
                    launcher.unregister()
                    // Either permission is enough: {FINE=false, COARSE=true} still runs onOk.
                    if (granted.values.any { it }) onOk() else onCancel()
                }
                launcher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            }
            .show()
    }
}
