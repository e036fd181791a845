// Stand-in for ToothyProgress (com.github.TalbotGooday:ToothyProgress, package com.goodayapps.widget),
// which no registry here serves: the platform's horizontal ProgressBar, indeterminate when `type` says so.
package com.goodayapps.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class ToothyProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    var type: Type = Type.DETERMINATE
        set(value) {
            field = value
            isIndeterminate = value == Type.INDETERMINATE
        }

    enum class Type { DETERMINATE, INDETERMINATE }
}
