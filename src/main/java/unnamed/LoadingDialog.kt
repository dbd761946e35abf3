/*
 * Gives the platform's deprecated progress dialog a local name.
 */
package unnamed

@Suppress("DEPRECATION")
typealias LoadingDialog = android.app.ProgressDialog
