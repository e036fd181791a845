package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.app.baige.model.AppModel
import com.app.baige.model.JumpModel
import com.app.baige.view.AppActivity
import com.app.baige.view.ArticleActivity
import com.app.baige.view.BrowserActivity
import com.app.baige.view.ShareActivity
import com.google.gson.Gson

/**
 * 按跳转类型打开：0 外部打开链接，1 内置浏览器，2 文章页，3 应用详情（value 为 AppModel 的 JSON），4 分享页。
 */
object JumpRouter {
    fun open(context: Context, jump: JumpModel) {
        val intent = when (jump.type) {
            0 -> Intent(Intent.ACTION_VIEW, Uri.parse(jump.value))
            1 -> Intent(context, BrowserActivity::class.java)
                .putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jump.value)
            2 -> Intent(context, ArticleActivity::class.java)
                .putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jump.value)
            3 -> Intent(context, AppActivity::class.java)
                .putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                .putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Gson().fromJson(jump.value, AppModel::class.java))
            4 -> Intent(context, ShareActivity::class.java)
            else -> return
        }
        context.startActivity(intent)
    }

    fun navigate(context: Context, jump: JumpModel) = open(context, jump)

    fun openJump(context: Context, jump: JumpModel) = open(context, jump)
}
