package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.baige.model.DataResponse
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.gson.responseObject

/**
 * 应用配置：启动时从配置地址读取一次，之后各页面与下载流程共用。
 */
object ConfigRepository {
    private val config = MutableLiveData<DataResponse>()

    val dataResponse: LiveData<DataResponse> get() = config

    fun getConfig(): DataResponse? = config.value

    fun load(url: String) {
        Fuel.get(url).responseObject<DataResponse> { _, _, result ->
            result.fold({ config.postValue(it) }, { it.printStackTrace() })
        }
    }
}

/** 页面读取配置的 ViewModel；各名称都是同一个 LiveData */
class ConfigViewModel : ViewModel() {
    val dataResponse: LiveData<DataResponse> get() = ConfigRepository.dataResponse

    fun dataResponse(): LiveData<DataResponse> = dataResponse

    val appConfig: LiveData<DataResponse> get() = dataResponse

    val shopData: LiveData<DataResponse> get() = dataResponse
}
