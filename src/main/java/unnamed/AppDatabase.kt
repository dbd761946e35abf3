/*
 * Opens the app's SQLite file at version 1, holding one history table of url and type, and exposes
 * a HistoryDao over it. Callers go through getInstance() or helper and call init once. After that,
 * getDatabase().getHistoryDao() gives the DAO. Calling getDatabase before init throws, because the
 * lateinit field is still unset. HistoryDao asks for the readable or writable database on each
 * call.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.welveno.wallpaper.db.HistoryBean

/** The app's local SQLite database; [Manager.init] opens it once per process. */
class AppDatabase private constructor(context: Context) : SQLiteOpenHelper(context, "app.db", null, 1) {
    private val historyDao = HistoryDao(this)

    fun getHistoryDao(): HistoryDao = historyDao

    override fun onCreate(db: SQLiteDatabase) {
        // This runs only when the database file does not exist yet.
        db.execSQL("CREATE TABLE history (url TEXT NOT NULL, type INTEGER NOT NULL)")
    }

    /**
     * With version 1, nothing needs migrating.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    class Manager {
        private lateinit var database: AppDatabase

        fun getManager(): Manager = this

        @Synchronized
        fun init(context: Context) {
            // The check and the assignment are synchronized together, so concurrent calls build a
            // single helper. Using the application context avoids holding an activity.
            if (!::database.isInitialized) database = AppDatabase(context.applicationContext)
        }

        fun getDatabase(): AppDatabase = database
    }

    companion object {
        val helper = Manager()

        fun getInstance(): Manager = helper
    }
}

/** Browsing history, newest first. */
class HistoryDao(private val helper: SQLiteOpenHelper) {
    fun clearAll() {
        helper.writableDatabase.delete("history", null, null)
    }

    /**
     * insert does not dedupe, so the count can exceed one for the same url.
     */
    fun countByUrl(url: String): Int =
        DatabaseUtils.longForQuery(helper.readableDatabase, "SELECT COUNT(*) FROM history WHERE url = ?", arrayOf(url)).toInt()

    /**
     * This removes every row with this url, duplicates included.
     */
    fun deleteByUrl(url: String) {
        helper.writableDatabase.delete("history", "url = ?", arrayOf(url))
    }

    fun insert(bean: HistoryBean) {
        helper.writableDatabase.insert("history", null, ContentValues().apply {
            put("url", bean.url)
            put("type", bean.type)
        })
    }

    /**
     * Ordering by rowid DESC returns the latest insert first. No matching rows yields an empty
     * list.
     */
    fun queryByType(type: Int): List<HistoryBean> =
        helper.readableDatabase.rawQuery(
            "SELECT url, type FROM history WHERE type = ? ORDER BY rowid DESC", arrayOf(type.toString())
        ).use { c ->
            List(c.count) { c.moveToPosition(it); HistoryBean(c.getString(0), c.getInt(1)) }
        }
}
