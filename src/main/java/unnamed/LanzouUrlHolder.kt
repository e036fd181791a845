package unnamed

/** 文件主机的基础地址（FastestHostFinder 选出后写入，列表、搜索请求读取） */
object LanzouUrlHolder {
    var url: String = ""
}
