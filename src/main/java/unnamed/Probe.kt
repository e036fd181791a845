package unnamed

import com.app.baige.App
import java.net.HttpURLConnection
import java.net.URL

/** 网络探测：对一个地址同步发一次 GET，得到 2xx 即为成功（相对地址以应用后端的配置地址为基准） */
class Probe private constructor(private val url: String) {

    fun execute(): Response = Response(
        try {
            val connection = URL(URL(App.appContext().getString(R.string.config_url)), url).openConnection() as HttpURLConnection
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            val code = connection.responseCode
            connection.disconnect()
            code in 200..299
        } catch (e: Exception) {
            false
        }
    )

    class Response(private val ok: Boolean) {
        fun isSuccess(): Boolean = ok
    }

    companion object {
        fun create(url: String): Probe = Probe(url)
    }
}
