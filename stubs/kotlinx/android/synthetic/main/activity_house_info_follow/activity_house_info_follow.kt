// Stand-in for the Kotlin Android Extensions' generated kotlinx.android.synthetic.main.activity_house_info_follow (the plugin is gone):
// each view of layout activity_house_info_follow by its id, looked up in the activity's content view.
@file:Suppress("unused", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
package kotlinx.android.synthetic.main.activity_house_info_follow

import android.app.Activity
import com.norleria.butler.R

val Activity.btn_return: android.widget.TextView get() = findViewById(R.id.btn_return)
val Activity.btn_submit: android.widget.TextView get() = findViewById(R.id.btn_submit)
val Activity.edt_remark: android.widget.EditText get() = findViewById(R.id.edt_remark)
val Activity.flow_layout: com.norleria.butler.common.widget.tabview.FlowLayout get() = findViewById(R.id.flow_layout)
val Activity.recycleView: android.support.v7.widget.RecyclerView get() = findViewById(R.id.recycleView)
val Activity.swipe_refresh_layout: android.support.v4.widget.SwipeRefreshLayout get() = findViewById(R.id.swipe_refresh_layout)
val Activity.title_bar_back_arrow: android.widget.ImageView get() = findViewById(R.id.title_bar_back_arrow)
val Activity.title_bar_name: android.widget.TextView get() = findViewById(R.id.title_bar_name)
val Activity.tv_location: android.widget.TextView get() = findViewById(R.id.tv_location)
val Activity.tv_word_count: android.widget.TextView get() = findViewById(R.id.tv_word_count)
