// Stand-in for the Kotlin Android Extensions' generated kotlinx.android.synthetic.main.kt_client_order_list (the plugin is gone):
// each view of layout kt_client_order_list by its id, looked up in the activity's content view.
@file:Suppress("unused", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
package kotlinx.android.synthetic.main.kt_client_order_list

import android.app.Activity
import com.norleria.butler.R

val Activity.lv_order_list: com.norleria.butler.common.widget.pull.PullFreshListView get() = findViewById(R.id.lv_order_list)
val Activity.title_bar_back_arrow: android.widget.ImageView get() = findViewById(R.id.title_bar_back_arrow)
val Activity.title_bar_name: android.widget.TextView get() = findViewById(R.id.title_bar_name)
