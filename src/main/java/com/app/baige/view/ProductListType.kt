/*
 * Captures the ArrayList<TBSearchProduct> type so Gson can deserialize stored product lists.
 */
package com.app.baige.view

import com.app.baige.hdk.search.TBSearchProduct
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class ProductListType : TypeToken<ArrayList<TBSearchProduct>>() {
}
