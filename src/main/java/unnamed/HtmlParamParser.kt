package unnamed

import org.jsoup.Jsoup

/** 文件夹页面里提交给 filemoreajax.php 的表单字段（form#filemore 的 input） */
object HtmlParamParser {
    fun parse(html: String): Map<String, String> =
        Jsoup.parse(html).select("form#filemore input[name]").associate { it.attr("name") to it.attr("value") }
}
