// Stand-in for the Kotlin Android Extensions' generated kotlinx.android.synthetic.main.activity_connnect_house_service_list (the plugin is gone):
// each view of layout activity_connnect_house_service_list by its id, looked up in the activity's content view.
@file:Suppress("unused", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
package kotlinx.android.synthetic.main.activity_connnect_house_service_list

import android.app.Activity
import com.norleria.butler.R

val Activity.multiple_state_layout: com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout get() = findViewById(R.id.multiple_state_layout)
val Activity.rv_container: android.support.v7.widget.RecyclerView get() = findViewById(R.id.rv_container)
val Activity.srf_layout: android.support.v4.widget.SwipeRefreshLayout get() = findViewById(R.id.srf_layout)
val Activity.title_bar_back_arrow: android.widget.ImageView get() = findViewById(R.id.title_bar_back_arrow)
val Activity.title_bar_name: android.widget.TextView get() = findViewById(R.id.title_bar_name)
