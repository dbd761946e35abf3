/*
 * Runs history table work in a new coroutine scope on the IO dispatcher and sends each outcome to
 * a callback on the main dispatcher. Clear and save report true on success and false on any
 * exception. The query reports the rows it finds, or an empty list on failure. Callers get no job
 * to cancel or wait on.
 */
package unnamed

import com.welveno.wallpaper.db.HistoryBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object HistoryUtils {

	fun clearHistoryDb(backResult: ((Boolean) -> Unit)) {
		CoroutineScope(CoroutineDispatchers.io()).launch {
			try {
				AppDatabase.getInstance().getDatabase().getHistoryDao().clearAll()
				launch(CoroutineDispatchers.main()) { backResult.invoke(true) }
			} catch (e: Exception) {
				e.printStackTrace()
				launch(CoroutineDispatchers.main()) { backResult.invoke(false) }
			}
		}
	}

	fun saveHistoryDb(data: HistoryBean, backResult: ((Boolean) -> Unit)) {
		CoroutineScope(CoroutineDispatchers.io()).launch {
			try {
				AppDatabase.getInstance().getDatabase().getHistoryDao().apply {
					// Removes rows with the same url before inserting, so saving a url again
					// replaces its entry instead of adding another.
					if (countByUrl(data.url) > 0) {
						deleteByUrl(data.url)
					}
					insert(data)
				}.also {
					launch(CoroutineDispatchers.main()) { backResult.invoke(true) }
				}
			} catch (e: Exception) {
				e.printStackTrace()
				launch(CoroutineDispatchers.main()) { backResult.invoke(false) }
			}
		}
	}

	fun getHistoryDb(type: Int, backResult: ((List<HistoryBean>) -> Unit)) {
		CoroutineScope(CoroutineDispatchers.io()).launch {
			// With the swap setting on, types 3 and 4 trade places, so a request for 3 queries 4.
			// Other types pass through unchanged.
			val finalType = if (DisplaySettings.shouldSwap()) {
				when (type) {
					3 -> 4
					4 -> 3
					else -> type
				}
			} else {
				type
			}
			try {
				AppDatabase.getInstance()
					.getDatabase()
					.getHistoryDao()
					.queryByType(finalType)
					.also {
						launch(CoroutineDispatchers.main()) { backResult.invoke(it) }
					}
			} catch (e: Exception) {
				e.printStackTrace()
				launch(CoroutineDispatchers.main()) { backResult.invoke(arrayListOf()) }
			}
		}
	}

}
