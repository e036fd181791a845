package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.app.baige.App
import com.app.baige.model.AppModel
import com.app.baige.view.BaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

private val Context.settingsStore by preferencesDataStore(name = "settings")

/**
 * 设置与收藏（DataStore）：下载标签与模式、开关、任务答案、收藏的应用（JSON）。
 */
object SettingsRepository {
    val NETWORK_KEY = booleanPreferencesKey("network")
    val DEFAULT_ON_KEY = booleanPreferencesKey("default_on")
    val DEFAULT_OFF_KEY = booleanPreferencesKey("default_off")
    val DISPLAY_KEY = booleanPreferencesKey("display")
    private val LABEL_KEY = stringPreferencesKey("label")
    private val MODE_KEY = stringPreferencesKey("mode")
    private val ANSWER_KEY = stringPreferencesKey("answer")
    private val APPS_KEY = stringPreferencesKey("apps")

    /** 默认保存位置：存储根目录占位 + 下载文件夹（DownUtils 把占位换成存储路径） */
    val DEFAULT_LABEL = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "白鸽/下载管理/"
    val DEFAULT_MODE = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val gson = Gson()
    private val store get() = App.appContext().settingsStore

    fun collectedApps(): Flow<List<AppModel>> = store.data.map { prefs ->
        prefs[APPS_KEY]?.let { gson.fromJson<List<AppModel>>(it, object : TypeToken<List<AppModel>>() {}.type) }
            ?: emptyList()
    }

    suspend fun saveApps(list: List<AppModel>) {
        store.edit { it[APPS_KEY] = gson.toJson(list) }
    }

    fun labelFlow(): Flow<String> = store.data.map { it[LABEL_KEY] ?: DEFAULT_LABEL }

    fun modeFlow(): Flow<String> = store.data.map { it[MODE_KEY] ?: DEFAULT_MODE }

    suspend fun putMode(mode: String) {
        store.edit { it[MODE_KEY] = mode }
        BaseActivity.downloadMode = mode
    }

    fun booleanFlow(key: Preferences.Key<Boolean>, default: Boolean): Flow<Boolean> =
        store.data.map { it[key] ?: default }

    suspend fun putBoolean(key: Preferences.Key<Boolean>, value: Boolean) {
        store.edit { it[key] = value }
    }

    suspend fun submitAnswer(answer: String) {
        store.edit { it[ANSWER_KEY] = answer }
        BaseActivity.taskAnswer = answer
    }

    /** 启动时把已保存的标签、模式和答案交给下载流程 */
    suspend fun restore() {
        val prefs = store.data.first()
        BaseActivity.saveDirTemplate = prefs[LABEL_KEY] ?: DEFAULT_LABEL
        BaseActivity.downloadMode = prefs[MODE_KEY] ?: DEFAULT_MODE
        BaseActivity.taskAnswer = prefs[ANSWER_KEY] ?: ""
    }
}
