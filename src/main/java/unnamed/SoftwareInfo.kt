package unnamed

/** 分享文本里的软件信息 */
data class SoftwareInfo(
    val name: String,
    val size: String,
    val url: String,
    val desc: String
)
