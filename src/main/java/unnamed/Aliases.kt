package unnamed

// Other names the callers use for one definition: each name is kept as a one-line delegate to it.

/** = [LanzouUrlHolder.url] */
object HostConfig { fun baseUrl(): String = LanzouUrlHolder.url }

/** = [LanzouUrlHolder.url] */
object ApiConfig { val baseUrl: String get() = LanzouUrlHolder.url }

/** = [LocalStore.put] */
object DataCache { fun put(key: String, value: String) = LocalStore.put(key, value) }

/** = [LocalStore.put] */
object LocalCache { fun put(key: String, value: String) = LocalStore.put(key, value) }

/** = [JumpRouter.open] */
object JumpHandler { fun jump(context: android.content.Context, jump: com.app.baige.model.JumpModel) = JumpRouter.open(context, jump) }

/** = [DirectLinkResolver.resolve] */
object DownUrlParser { suspend fun url_down(url: String): String? = DirectLinkResolver.resolve(url) }
