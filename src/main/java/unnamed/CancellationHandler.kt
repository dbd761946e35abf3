package unnamed

/** A job's completion handler (called with the cause, null when it completed normally), as ResumeOnCancel extends it. */
abstract class CancellationHandler : (Throwable?) -> Unit
