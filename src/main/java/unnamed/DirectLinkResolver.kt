package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup

/** 分享链接 → 直链：读取文件页，取下载按钮（a#download）的地址；失败时为 null */
object DirectLinkResolver {
    suspend fun resolve(url: String): String? = withContext(Dispatchers.IO) {
        runCatching { Jsoup.connect(url).get().selectFirst("a#download")?.attr("abs:href") }.getOrNull()
    }
}
