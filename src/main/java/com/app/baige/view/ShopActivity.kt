package com.app.baige.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.baige.hdk.search.TBSearchResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppToast
import unnamed.LocalCache
import unnamed.StringDecoder
import unnamed.gl6
import unnamed.hideLoading
import unnamed.lj6
import unnamed.mm2
import unnamed.nl6
import unnamed.nm2
import unnamed.qt7
import unnamed.showTip
import unnamed.vj1

class ShopActivity : BaseActivity(R.layout.activity_home) {
    
    private class DrawableBackgroundTarget(private val view: View) : qt7 {
        override fun j(p0: Drawable?) {}
        override fun g(result: Drawable) {
            view.background = result
        }
        override fun l(p0: Drawable?) {}
    }
    
    private class LoadMoreScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val lm = recyclerView.layoutManager as LinearLayoutManager
            if(lm.itemCount == lm.findLastCompletelyVisibleItemPosition() + 1){//如果当前滑到了最后一个，弹出提示
                showTip(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }
    
    private class SearchResponseType : TypeToken<TBSearchResponse>()
    
    private class GsonDeserializer(private val gson: Gson) : gl6<TBSearchResponse> {
        override fun deserialize(reader: Reader): TBSearchResponse? {
            return gson.fromJson(reader, SearchResponseType().type)
        }
    }
    
    private suspend fun fetchTBSuperSearch(attestation:String, activity: ShopActivity, pid:String, token:String){
        try {
            val response = lj6.a.a_2.f(mm2.c, attestation)
            val gson = Gson()
            val c = vj1.k(response, GsonDeserializer(gson)).c()
            when (c) {
                is nl6.c -> {
                    val data = c.e() as TBSearchResponse // 已经自动解析，不需要再用 gson.fromJson
                    // 切回主线程处理结果
                    CoroutineScope(Dispatchers.Main).launch {
                        if (data.code == 0 && data.data.isEmpty()) {
                            // 空数据直接报错
                            hideLoading()
                            AppToast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        } else{
                            // 数据保存到本地，然后跳转到一个预加载了本地数据的新界面
                            LocalCache.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Gson().toJson(data.data))
                            val intent = Intent(activity, GoodsActivity::class.java)
                            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            hideLoading()
                            activity.startActivity(intent)
                        }
                    }
                }
                is nl6.b -> {
                    // 获取不到网络数据报错
                    val reason = c.f() as nm2
                    CoroutineScope(Dispatchers.Main).launch {
                        activity.showSearchResults(pid, token)
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                activity.showSearchResults(pid, token)
            }
        }
    }
}
