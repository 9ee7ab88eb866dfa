/*
 * Drives school selection through three spinners: district, blocks and schools. onCreate wires the
 * header back button, hides the skip link in edit and add modes, and attaches one
 * SpinnerItemSelectedListener per spinner, each told apart by an index. It also requests the
 * district list asynchronously with a DistrictsCallback holding the activity. The next and skip
 * controls share SchoolSearchClickListener, again told apart by an index, and SchoolAdapter
 * renders JSON items by their name.
 */
package com.fenroza.app.features.search

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.ViewIds
import app.common.listeners.BaseLocationActivity
import app.search.DistrictsCallback
import app.util.AppUtils
import com.jaredrummler.materialspinner.MaterialSpinnerAdapter
import com.fenroza.app.custom.widgets.SchoolSpinner
import com.fenroza.app.custom.widgets.theme.ThemeImageView
import com.fenroza.app.custom.widgets.theme.ThemeTextView
import com.fenroza.app.network.ServiceManager
import com.fenroza.moschool.R
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.jaredrummler.materialspinner.MaterialSpinner
import unnamed.SchoolSearchClickListener
import unnamed.SpinnerItemSelectedListener

class SearchSchoolActivity : BaseLocationActivity() {
    /**
     * Starts as an empty object rather than null, so code reading it before any selection sees no
     * members.
     */
    var selectedSchoolJson: JsonObject = JsonObject()
    var schoolAdapter: SchoolAdapter? = null

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity.
     */
    val mainHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_search)

        val viewType = intent.getStringExtra("VIEW_TYPE")
        // A missing extra gives null, which matches neither mode, so the skip link stays visible.
        val isEdit = viewType == "VIEW_EDIT" || viewType == "VIEW_ADD"
        if (isEdit) {
            findViewById<TextView>(ViewIds.tv_skip).visibility = View.GONE
        }

        findViewById<ThemeImageView>(ViewIds.header_back_button).setOnClickListener { view -> onBackPressed() }
        findViewById<ThemeTextView>(ViewIds.header_text).text = getString(R.string.find_your_school)

        // The index tells the shared listener which spinner fired: 0 for district, 1 for blocks, 2
        // for schools.
        findViewById<MaterialSpinner>(ViewIds.spinner_district).setOnItemSelectedListener(SpinnerItemSelectedListener(0, this))
        findViewById<MaterialSpinner>(ViewIds.spinner_blocks).setOnItemSelectedListener(SpinnerItemSelectedListener(1, this))
        findViewById<SchoolSpinner>(ViewIds.spinner_schools).setOnItemSelectedListener(SpinnerItemSelectedListener(2, this))

        val api = ServiceManager.fenrozaServices
        val schoolsCall = api.getSchoolDistricts()
        schoolsCall.enqueue(DistrictsCallback(this))

        AppUtils.tintView(findViewById<LinearLayout>(ViewIds.ll_next_action))

        // Index 0 marks the next action and index 1 the skip link.
        findViewById<LinearLayout>(ViewIds.ll_next_action).setOnClickListener(SchoolSearchClickListener(0, this))
        findViewById<TextView>(ViewIds.tv_skip).setOnClickListener(SchoolSearchClickListener(1, this))
    }

    /**
     * Each item must be a JSON object with a string "name" member, or the asJsonObject and
     * asString calls throw.
     */
    class SchoolAdapter(context: Context, schools: List<JsonElement>) : MaterialSpinnerAdapter<JsonElement>(context, schools) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            val item = getItem(position)
            var tv: TextView? = null
            var view = convertView
            // Recycles convertView when given; a new row is inflated with attachToRoot false so
            // the spinner adds it itself.
            if (view == null) {
                view = LayoutInflater.from(parent?.context).inflate(R.layout.layout_spinner_item, parent, false)
                tv = view?.findViewById(R.id.tv_tinted_spinner)
            } else {
                tv = view.findViewById(R.id.tv_tinted_spinner)
            }

            // If the row layout lacks the text view, the row keeps its layout's default text.
            if (tv != null) {
                tv.text = item.asJsonObject.get("name").asString
            }

            return view
        }
    }
}
