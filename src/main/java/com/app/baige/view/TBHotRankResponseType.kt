/*
 * Captures TBResponse as a runtime type through a TypeToken subclass, for Gson parsing.
 */
package com.app.baige.view

import com.app.baige.hdk.hotrank.TBResponse
import com.google.gson.reflect.TypeToken

internal class TBHotRankResponseType : TypeToken<TBResponse?>()
